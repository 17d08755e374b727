// Stand-in for the Qiniu PLDroidPlayer SDK: the playback controller the app implements, and the player control it drives.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();
    }
}
