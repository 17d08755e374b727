// Stand-in for the EpMedia trimming screen: choose a start point, cut at most 15 s with MediaExtractor/MediaMuxer, return it as "video_path".
package com.joe.epmedia.Activity;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.joe.epmedia.Utils.VideoFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

public class CutTimeActivity extends android.app.Activity {

    private static final long MAX_CUT_MS = 15000;
    private String videoPath;
    private long durationMs;
    private SeekBar seekBar;
    private TextView range;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("video_path");
        if (videoPath == null || !new File(videoPath).exists()) {
            finish();
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout thumbs = new LinearLayout(this);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = d == null ? 0 : Long.parseLong(d);
            File dir = new File(VideoFileUtil.getCreateFileDir("cut_thumbs"));
            for (int i = 0; i < 5; i++) {
                Bitmap frame = retriever.getFrameAtTime(durationMs * 1000 * i / 5);
                if (frame == null) continue;
                try (FileOutputStream os = new FileOutputStream(new File(dir, "thumb_" + i + ".jpg"))) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, os);
                } catch (Exception ignored) {
                    // thumbnails are only shown, a failed write loses nothing
                }
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(frame);
                thumbs.addView(image, new LinearLayout.LayoutParams(0, pad * 5, 1));
            }
        } catch (RuntimeException ignored) {
            // unreadable file: the whole of it is offered from 0
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        root.addView(thumbs);
        seekBar = new SeekBar(this);
        seekBar.setMax((int) Math.max(0, durationMs - MAX_CUT_MS));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        root.addView(seekBar);
        range = new TextView(this);
        range.setGravity(Gravity.CENTER);
        root.addView(range);
        LinearLayout buttons = new LinearLayout(this);
        TextView cancel = new TextView(this);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> finish());
        TextView ok = new TextView(this);
        ok.setText(android.R.string.ok);
        ok.setPadding(pad, pad, pad, pad);
        ok.setGravity(Gravity.END);
        ok.setOnClickListener(v -> {
            ok.setEnabled(false);
            long start = seekBar.getProgress();
            new Thread(() -> {
                String out = cut(start);
                runOnUiThread(() -> {
                    if (out != null) setResult(RESULT_OK, new android.content.Intent().putExtra("video_path", out));
                    finish();
                });
            }).start();
        });
        buttons.addView(cancel);
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        showRange();
    }

    private void showRange() {
        long start = seekBar.getProgress();
        range.setText(time(start) + " - " + time(Math.min(durationMs, start + MAX_CUT_MS)));
    }

    private static String time(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Copies the samples of [startMs, startMs + 15 s) into a new MP4; null when the file cannot be cut. */
    private String cut(long startMs) {
        File out = new File(VideoFileUtil.getCreateFileDir("cut_video"), "cut_" + System.currentTimeMillis() + ".mp4");
        if (!out.getParentFile().isDirectory()) out = new File(getCacheDir(), out.getName());
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(videoPath);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            long startUs = startMs * 1000, endUs = startUs + MAX_CUT_MS * 1000, firstUs = -1;
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (size < 0 || timeUs >= endUs) break;
                if (firstUs < 0) firstUs = timeUs;
                int track = tracks[extractor.getSampleTrackIndex()];
                int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                info.set(0, size, Math.max(0, timeUs - firstUs), flags);
                if (track >= 0) muxer.writeSampleData(track, buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
