/*
 * Drives a playback bar for one of two player back ends, chosen by setAliPlayer: a play/pause
 * toggle, 15-second skip buttons, a percent seek bar and elapsed/total time labels, with the
 * subclass supplying the inflated layout. The constructor inflates through getContentView, then
 * bindView copies the shared widgets out of whichever binding the subclass holds. Once a player is
 * handed in through setAliMediaPlayer or setMediaPlayer, a single ProgressRunnable polls it every
 * second on the view's Handler and refreshes the icon, bar and labels. Drag events on the bar are
 * mirrored to an optional OnSeekDragListener, and the final position is applied on release.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alivc.player.AliVcMediaPlayer;
import com.pili.pldroid.player.IMediaController;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewMediaCtrlViewFullBinding;
import com.brimevex.dese.databinding.ViewMediaCtrlViewNarrowBinding;

import java.util.Locale;

public abstract class MediaCtrlBaseView<V extends ViewBinding> extends RelativeLayout implements IMediaController, View.OnClickListener {

    /**
     * When false, the elapsed-time label gets a trailing slash so that it and the total label read
     * as one pair; it defaults to true.
     */
    protected boolean isInFullState=true;
    public void setInFullState(boolean fullState){
        isInFullState=fullState;
    }

    /**
     * Every constructor funnels here, so init runs once per instance, before any subclass field
     * initializers; subclasses must therefore create their binding inside getContentView rather
     * than in their own constructors.
     */
    public MediaCtrlBaseView(@NonNull Context context,@Nullable AttributeSet attrs,int defstyle) {
        super(context, attrs, defstyle);
        init(context);
    }
    public MediaCtrlBaseView(@NonNull Context context) {
        this(context, null);
    }

    public MediaCtrlBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Shared widgets, filled by bindView from whichever binding the subclass returns; they all
     * stay null if the binding is of neither known type.
     */
    RelativeLayout rl_pause_or_play;
    ImageView iv_pause_or_play;
    SeekBar seek_bar;
    TextView tv_progress;
    TextView tv_total_time;
    ImageView iv_fast_forward;
    ImageView iv_rewind;

    private OnSeekDragListener onSeekDragListener;
    private Handler handler;
    private AliVcMediaPlayer aliMediaPlayer;
    private MediaPlayerControl mediaPlayerControl;
    /**
     * Selects which of the two player fields the handlers read; only that one is checked for null,
     * and the other is ignored.
     */
    private boolean isAliPlayer;
    /**
     * Set between touch start and release on the seek bar; ProgressRunnable skips its refresh
     * while this is true, so polling does not pull the thumb back.
     */
    private boolean isDragging;
    private boolean canPauseOrPlay = true;
    private final ProgressRunnable progressRunnable = new ProgressRunnable();
    /**
     * Time of the last accepted skip on the non-Ali path, shared by fast forward and rewind;
     * starting at 0 lets the first click always pass.
     */
    private long beforeFastClick=0;
    public void setAliPlayer(boolean isAli){
        isAliPlayer = isAli;
    }

    public void setOnSeekDragListener(OnSeekDragListener onSeekDragListener) {
        this.onSeekDragListener = onSeekDragListener;
    }

    /**
     * Each call restarts the single self-reposting ProgressRunnable; the play icon is synced once
     * here and then every second by that loop.
     */
    public void setAliMediaPlayer(AliVcMediaPlayer aliMediaPlayer) {
        this.aliMediaPlayer = aliMediaPlayer;
        //暂停播放监听
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        iv_pause_or_play.setImageResource(aliMediaPlayer.isPlaying()?R.drawable.media_controller_pause:R.drawable.media_controller_play);
    }

    private void init(Context context){
        // The no-argument Handler binds to the Looper of the constructing thread, so these views
        // must be built on a thread that has one, normally the main thread.
        handler = new Handler();
        View contentView=  getContentView(context);

        // removeAllViews is needed because a subclass may already have attached the inflated root
        // to this view (the full layout does); adding a view that still has a parent would throw.
        removeAllViews();
        addView(contentView);
        // bindView must follow getContentView, since it reads the binding that call creates.
        bindView();

        seek_bar.setOnSeekBarChangeListener(new SeekBarStateListener());
    }
    private void bindView(){
        // Both generated layouts expose the same widget ids, so the same fields are filled from
        // either one; a new layout type needs its own branch here.
        if(getmBinding() instanceof ViewMediaCtrlViewNarrowBinding){
            rl_pause_or_play = ((ViewMediaCtrlViewNarrowBinding)getmBinding()).rlPauseOrPlay;
            iv_pause_or_play = ((ViewMediaCtrlViewNarrowBinding)getmBinding()).ivPauseOrPlay;
            seek_bar = ((ViewMediaCtrlViewNarrowBinding)getmBinding()).seekBar;
            tv_progress = ((ViewMediaCtrlViewNarrowBinding)getmBinding()).tvProgress;
            tv_total_time = ((ViewMediaCtrlViewNarrowBinding)getmBinding()).tvTotalTime;

            iv_fast_forward = ((ViewMediaCtrlViewNarrowBinding)getmBinding()).ivFastForward;
            iv_rewind = ((ViewMediaCtrlViewNarrowBinding)getmBinding()).ivRewind;
        }else if(getmBinding() instanceof ViewMediaCtrlViewFullBinding){
            rl_pause_or_play = ((ViewMediaCtrlViewFullBinding)getmBinding()).rlPauseOrPlay;
            iv_pause_or_play = ((ViewMediaCtrlViewFullBinding)getmBinding()).ivPauseOrPlay;
            seek_bar = ((ViewMediaCtrlViewFullBinding)getmBinding()).seekBar;
            tv_progress = ((ViewMediaCtrlViewFullBinding)getmBinding()).tvProgress;
            tv_total_time = ((ViewMediaCtrlViewFullBinding)getmBinding()).tvTotalTime;

            iv_fast_forward = ((ViewMediaCtrlViewFullBinding)getmBinding()).ivFastForward;
            iv_rewind = ((ViewMediaCtrlViewFullBinding)getmBinding()).ivRewind;
        }


        // Passing this rather than a new listener means subclass onClick overrides see these
        // clicks after calling super.
        rl_pause_or_play.setOnClickListener(this);


        iv_fast_forward.setOnClickListener(this);
        iv_rewind.setOnClickListener(this);

    }

    protected abstract View getContentView(Context context);
    /**
     * The returned binding decides which branch of bindView runs, so it must already be set when
     * getContentView returns.
     */
    public abstract V getmBinding();


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_pause_or_play:
                // canPauseOrPlay starts true; while it is false the play/pause button does nothing.
                if(!canPauseOrPlay){
                    return;
                }
                if(isAliPlayer){
                    if(aliMediaPlayer==null)return;
                    if(aliMediaPlayer.isPlaying()){
                        aliMediaPlayer.pause();
                        iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
                    }else{
                        aliMediaPlayer.play();
                        iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);
                    }
                }else{
                    if(mediaPlayerControl==null)return;
                    if(mediaPlayerControl.isPlaying()){
                        mediaPlayerControl.pause();
                        iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
                    }else{
                        mediaPlayerControl.start();
                        iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);
                    }
                }

                break;
            case R.id.iv_fast_forward:
                // The null check follows isAliPlayer, so a skip with no active player is ignored
                // without touching the other player.
                if(isAliPlayer ? aliMediaPlayer==null : mediaPlayerControl==null) break;
                if(isAliPlayer){
                    // The Ali path seeks 15 000 ms ahead with no click throttle and no clamping of
                    // the target.
                    aliMediaPlayer.seekTo(aliMediaPlayer.getCurrentPosition()+15*1000);

                }else{
                    //防止快进过快
                    if(System.currentTimeMillis() - beforeFastClick < 500){
                        break;
                    }
                    beforeFastClick = System.currentTimeMillis();
                    // Pausing before the seek and starting after it means a skip also resumes
                    // playback that was paused.
                    mediaPlayerControl.pause();
                    mediaPlayerControl.seekTo(mediaPlayerControl.getCurrentPosition()+15*1000);
                    mediaPlayerControl.start();
                }
                // Refreshes the bar and labels at once instead of waiting up to a second for the
                // next poll.
                updaeSeekBarView();
                break;
            case R.id.iv_rewind:
                if(isAliPlayer ? aliMediaPlayer==null : mediaPlayerControl==null) break;
                if(isAliPlayer){
                    aliMediaPlayer.seekTo(aliMediaPlayer.getCurrentPosition()-15*1000);
                }else{
                    //防止快进过快
                    if(System.currentTimeMillis() - beforeFastClick < 500){
                        break;
                    }
                    beforeFastClick = System.currentTimeMillis();
                    mediaPlayerControl.pause();
                    mediaPlayerControl.seekTo(mediaPlayerControl.getCurrentPosition()-15*1000);
                    mediaPlayerControl.start();
                }
                updaeSeekBarView();
                break;
        }
    }

    /**
     * Precondition: the player selected by isAliPlayer is non-null; in this class only onClick
     * calls it, after its null check. Progress is a percentage of the duration, e.g. 30 000 of 120
     * 000 ms gives 25 on the bar.
     */
    public void  updaeSeekBarView(){
        if(isAliPlayer){
            long progress=  aliMediaPlayer.getCurrentPosition();
            long max=  aliMediaPlayer.getDuration();
            seek_bar.setProgress((int) (progress*100f/max));

            //设置文字 进度/总时长
            setTimeStrFromMillis(progress,max);
        }else{
            long progress=  mediaPlayerControl.getCurrentPosition();
            long max=  mediaPlayerControl.getDuration();
            seek_bar.setProgress((int) (progress*100f/max));

            //设置文字 进度/总时长
            setTimeStrFromMillis(progress,max);
        }
    }


    /**
     * Same restart-and-sync as setAliMediaPlayer; isAliPlayer defaults to false, so this player is
     * used unless setAliPlayer(true) was called.
     */
    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
        this.mediaPlayerControl = mediaPlayerControl;

        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        iv_pause_or_play.setImageResource(mediaPlayerControl.isPlaying()?R.drawable.media_controller_pause:R.drawable.media_controller_play);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts polling only if a player was already set, since onDetachedFromWindow stopped
        // it; with no player, the setters start it instead.
        if(aliMediaPlayer!=null || mediaPlayerControl!=null){
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the loop would keep reposting itself and keep this view referenced from
        // the message queue after it left the window.
        handler.removeCallbacks(progressRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * The IMediaController show and hide hooks are no-ops, and isShowing always reports true: this
     * controller stays in its layout and shows or hides only through normal View visibility.
     */
    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void show(int timeout) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public boolean isShowing() {
        return true;
    }


    /**
     * This overrides View.setEnabled as well as the controller hook; with an empty body, calls
     * never change the view's enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {

    }

    /**
     * Once posted it reschedules itself every second, including while dragging, while no player is
     * set and while paused; it is removed when the view detaches from the window and restarted when
     * it attaches again. While dragging it skips
     * updates so the thumb and the text follow the finger.
     */
    private class ProgressRunnable implements Runnable {

        @Override
        public void run()
        {
            if(isDragging){
                handler.postDelayed(this,1000);
                return;
            }
            if(isAliPlayer){
                if(aliMediaPlayer==null){
                    handler.postDelayed(this,1000);
                    return;
                }
                if(!aliMediaPlayer.isPlaying()){

                    iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
                    handler.postDelayed(this,1000);
                    return;
                }
                iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);

                // Ali positions are read as int; e.g. 45 000 of 180 000 ms gives 25 on the 0 to
                // 100 bar.
                int progress=    aliMediaPlayer.getCurrentPosition();
                int max=    aliMediaPlayer.getDuration();
                seek_bar.setProgress((int) (progress*100f/max));

                //设置文字 进度/总时长
                setTimeStrFromMillis(progress,max);

                handler.postDelayed(this,1000);
            }else{
                if(mediaPlayerControl==null){
                    handler.postDelayed(this,1000);
                    return;
                }
                // A paused player only flips the icon; the bar and labels keep their last values
                // until playback resumes or a skip refreshes them.
                if(!mediaPlayerControl.isPlaying()){

                    iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
                    handler.postDelayed(this,1000);
                    return;
                }
                iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);

                long progress=    mediaPlayerControl.getCurrentPosition();
                long max=    mediaPlayerControl.getDuration();
                seek_bar.setProgress((int) (progress*100f/max));

                //设置文字 进度/总时长
                setTimeStrFromMillis(progress,max);

                handler.postDelayed(this,1000);
            }


        }
    }

    private class SeekBarStateListener implements SeekBar.OnSeekBarChangeListener{

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags are handled; the setProgress calls from polling also fire this
            // callback and would otherwise reach the drag listener.
            if(!fromUser) return;
            String timeStr="";
            if(isAliPlayer){
                if(aliMediaPlayer == null){
                    return;
                }
                // Converts the percent back to milliseconds and, through setTimeStrFromMillis,
                // updates both labels while dragging; e.g. progress 40 of a 200 000 ms duration
                // gives 80 000 ms and the text "01:20/03:20".
                timeStr=    setTimeStrFromMillis((aliMediaPlayer.getDuration()*progress/100),aliMediaPlayer.getDuration());
            }else{
                if(mediaPlayerControl == null){
                    return;
                }
                timeStr=    setTimeStrFromMillis((mediaPlayerControl.getDuration()*progress/100),mediaPlayerControl.getDuration());
            }
            if(onSeekDragListener!=null){
                onSeekDragListener.onSeekDragging(progress,timeStr);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isDragging = true;
            if(onSeekDragListener!=null){
                onSeekDragListener.onStartDrag();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Cleared first so that the next poll resumes updating from the newly sought position.
            isDragging = false;
            if(isAliPlayer){
                if(aliMediaPlayer != null){
                    // The seek target is the progress percent of the duration; the Ali path also
                    // resumes playback if it was paused, while the other path only seeks.
                    aliMediaPlayer.seekTo(aliMediaPlayer.getDuration()*seekBar.getProgress()/100);
                    if(!aliMediaPlayer.isPlaying()){
                        aliMediaPlayer.play();
                    }
                }
            }else{
                if(mediaPlayerControl != null){
                    mediaPlayerControl.seekTo(mediaPlayerControl.getDuration()*seekBar.getProgress()/100);
                }
            }
            if(onSeekDragListener!=null){
                onSeekDragListener.onStopDrag();
            }
        }
    }

    /**
     * Writes both labels and returns the combined current/total text; times under an hour use
     * mm:ss and longer ones hh:mm:ss. For example, 3 725 000 ms gives 3725 s, hour 1, mm 2, ss 5
     * and "01:02:05", while 65 000 ms gives "01:05". Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    private String setTimeStrFromMillis(long currentMilliSeconds,long totalMilliSeconds){

        //设置文字 进度/总时长
        int currentTime= (int) (currentMilliSeconds/1000);
        int hour=currentTime/(3600);
        int mm=currentTime/(60)%60;
        int ss=currentTime%(60);
        String currentTimeStr;
        if(hour>0){
            currentTimeStr =String.format(Locale.US, "%02d:%02d:%02d", hour,mm,ss);
        }else{
            currentTimeStr =String.format(Locale.US, "%02d:%02d", mm,ss);
        }

        int alltime= (int) (totalMilliSeconds/1000);
        int allhour=alltime/(3600);
        int allmm=alltime/(60)%60;
        int allss=alltime%(60);
        String allTimeStr;
        if(allhour>0){
            allTimeStr = String.format(Locale.US, "%02d:%02d:%02d", allhour,allmm,allss);
        }else{
            allTimeStr = String.format(Locale.US, "%02d:%02d", allmm,allss);
        }

        //非全屏时在进度后加斜杠,与总时长拼接显示
        tv_progress.setText(currentTimeStr + (!isInFullState ? "/" : ""));
        tv_total_time.setText(allTimeStr);
        // The returned text always uses a slash, whatever isInFullState is; that flag only affects
        // the label.
        return currentTimeStr + "/" + allTimeStr;
    }


    /**
     * Callbacks arrive in this order: onStartDrag on touch; onSeekDragging for each user-driven
     * change, with the percent and the current/total text (skipped when no active player is set);
     * then onStopDrag after the seek is issued.
     */
    public interface OnSeekDragListener{
        void onStartDrag();
        void onSeekDragging(int progress,String time);
        void onStopDrag();
    }



}
