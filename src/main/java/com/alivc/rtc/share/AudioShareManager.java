/*
 * Captures other apps' media playback through a MediaProjection and hands it to a listener as
 * 16-bit mono little-endian PCM. startAudioCapture tries a list of sample rates until an
 * AudioRecord builds, enables echo cancellation on its session, builds a volume table, starts
 * recording and posts a runnable on mHandler. That runnable reads one buffer, scales it by the
 * music stream volume, packs it to bytes, delivers it and reposts itself every 10 ms.
 * stopAudioCapture removes pending posts and releases the recorder and echo canceller; mStarted
 * makes a repeated start or stop return at once.
 */
package com.alivc.rtc.share;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;

import org.webrtc.ali.ContextUtils;
import org.webrtc.utils.AlivcLog;

/**
 * Playback capture via AudioPlaybackCaptureConfiguration exists only from API 29, so the class
 * targets that level.
 */
@TargetApi(Build.VERSION_CODES.Q)
public class AudioShareManager {
    private static final String TAG = "AudioShareManager";

    private AudioRecord mAudioRecord = null;
    private AudioShareManager.AudioFrameListener mAudioFrameListener = null;

    /**
     * Byte size of each read, reset for every sample rate tried; the runnable reads half this many
     * shorts.
     */
    private int mMinBufferSize = BUFFER_SIZE_IN_BYTES;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper and the
     * read loop runs on that thread.
     */
    private Handler mHandler = new Handler();
    private boolean mStarted = false;
    private Context mContext = null;

    public static final int AUDIO_CHANNEL_NUM = 1;
    public static final int BYTES_PER_SAMPLE = 2;

    public static final int AUDIO_DEFAULT_SAMPLE_RATE = 44100;
    /**
     * 44100 / 50 = 882 samples, i.e. 20 ms of audio, giving 1764 bytes below.
     */
    public static final int NUM_SAMPLES_PER_READ = AUDIO_DEFAULT_SAMPLE_RATE/50;
    /**
     * Fallback read size used when AudioRecord.getMinBufferSize reports an error.
     */
    public static final int BUFFER_SIZE_IN_BYTES = NUM_SAMPLES_PER_READ * BYTES_PER_SAMPLE;
    private static final int AUDIO_RECORD_DELAY_TIME_MS = 500;

    // dB协议之间的换算
    private double[] mVolStep = null;


    private AudioManager mAudioManager = null;

    /**
     * mSampleRate is the preferred rate tried first; mRecSampleRate is the rate the recorder was
     * actually built with and is reported to the listener.
     */
    private int mRecSampleRate = AUDIO_DEFAULT_SAMPLE_RATE;
    private int mSampleRate = AUDIO_DEFAULT_SAMPLE_RATE;

    // AEC
    private AcousticEchoCanceler mEchoCanceler = null;

    public AudioShareManager() {
        mContext = ContextUtils.getApplicationContext();
        mAudioManager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
        // Defaults to the device's native output rate, or 8000 on the emulator.
        mSampleRate = getNativeRecommendSampleRate();
        mRecSampleRate = mSampleRate;
    }

    public void setAudioFrameListener(AudioShareManager.AudioFrameListener listener) {
        mAudioFrameListener = listener;
    }

    public void setSampleRate(int sampleRate) {
        AlivcLog.i(TAG, "[audio]::setSampleRate, sampleRate: " + sampleRate);
        mSampleRate = sampleRate;
        mRecSampleRate = sampleRate;
    }

    public void startAudioCapture(MediaProjection mediaProjection) {
        if (mediaProjection == null || mStarted) {
            return;
        }
        try {
            AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .build();

            // The preferred rate comes first, then fixed fallbacks; a duplicate such as 44100 is
            // simply tried again.
            int[] sampleRates = {mSampleRate, 48000, 44100, 32000, 16000, 8000};

            for (int sampleRate : sampleRates) {
                AudioFormat audioFormat = new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(sampleRate)
                        .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                        .build();

                int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                AlivcLog.i(TAG, "[audio]::startAudioCapture, minBufferSize: " + minBufferSize);
                // getMinBufferSize returns a negative error code for an unsupported configuration,
                // so the 1764-byte default is used instead.
                if (minBufferSize > 0) {
                    mMinBufferSize = minBufferSize;
                } else {
                    mMinBufferSize = BUFFER_SIZE_IN_BYTES;
                }

                try {
                    mAudioRecord = new AudioRecord.Builder()
                            .setAudioFormat(audioFormat)
                            .setBufferSizeInBytes(mMinBufferSize * 2)
                            .setAudioPlaybackCaptureConfig(config)
                            .build();
                } catch (Exception e) {
                    AlivcLog.e(TAG, "[audio]::startAudioCapture, sampleRate " + sampleRate + " error: " + e);
                    mAudioRecord = null;
                    // A build failure moves on to the next rate; if every rate fails, mAudioRecord
                    // stays null and capture does not start.
                    continue;
                }
                if (mAudioRecord != null) {
                    initAEC(mAudioRecord.getAudioSessionId());
                    mRecSampleRate = sampleRate;
                    initVolStep();
                    AlivcLog.i(TAG, "[audio]::startAudioCapture success, minBufferSize: "
                            + minBufferSize + ", mRecSampleRate: " + mRecSampleRate);
                    break;
                }
            }

            // The current mode is saved so it can be restored once recording has started in
            // MODE_NORMAL.
            int audioMode = getAudioMode();
            if (mAudioRecord != null) {
                // 以MODE_NORMAL启动录制
                setAudioMode(AudioManager.MODE_NORMAL);
                mAudioRecord.startRecording();
                // 恢复AUDIO_MODE
                setAudioMode(audioMode);
                if (mHandler != null) {
                    // The first read is delayed 500 ms; later reads are scheduled by the runnable
                    // itself.
                    mHandler.postDelayed(mAudioRecordRunnable, AUDIO_RECORD_DELAY_TIME_MS);
                }
                mStarted = true;
            } else {
                AlivcLog.e(TAG, "[audio]::startAudioCapture, create audio record error");
            }

        } catch (Exception e) {
            AlivcLog.e(TAG, "[audio]::startAudioCapture error: " + e);
        }
    }


    public void stopAudioCapture() {
        if (!mStarted) {
            return;
        }

        if (mHandler != null) {
            // Passing null removes every pending post, ending the self-reposting read loop.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mAudioRecord != null) {
            mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
        }

        releaseAEC();
        mStarted = false;
    }

    public interface AudioFrameListener {
        /**
         * Returns a status: 0 means delivered, 17236225 makes the caller retry, and any other
         * value drops the frame.
         */
        int onAudioFrame(byte[] data, long timestamp, int samplerrate, int channel);
    }

    private Runnable mAudioRecordRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here, or at any early return below, does not repost, so the loop ends
            // until the next start.
            if (mAudioRecord == null || !mStarted || mAudioFrameListener == null) {
                AlivcLog.e(TAG, "[audio]::AudioShareRecord is null!");
                return;
            }
            short[] value = new short[mMinBufferSize/2];
            int bufferReadResult = mAudioRecord.read(value, 0, mMinBufferSize/2);
            // read returns a count of shorts, doubled here to bytes; negative error codes stay
            // negative and stop the loop.
            bufferReadResult = bufferReadResult * 2;
            if (bufferReadResult <= 0) {
                return;
            }

            int volume = getPlayoutVolume();
            // Samples are divided by the step for the current volume: volume 0 mutes, the maximum
            // volume divides by 1, and a volume beyond the table leaves samples unchanged. With
            // volMax 15 and volume 10 the divisor is 10^(10/20) ≈ 3.16, so a sample of 1000
            // becomes 316.
            if (mVolStep != null && volume >= 0) {
                for (int i = 0; i < bufferReadResult / 2; i++) {
                    if (volume <= 0) {
                        value[i] = 0;
                    } else if (volume <= mVolStep.length - 1){
                        if (mVolStep[volume] != 0) {
                            value[i] = (short) (value[i] / mVolStep[volume]);
                        }
                    }
                }
            }

            // Sized to the full read, so after a short read the tail stays zero; each short is
            // written low byte first.
            byte[] valuebuffer = new byte[mMinBufferSize];
            for (int i = 0; i < bufferReadResult / 2; i++) {
                valuebuffer[i * 2] = (byte) (value[i] & 0xff);
                valuebuffer[i * 2 + 1] = (byte) (value[i] >> 8);
            }

            // 回调：返回0表示发送成功，17236225表示发送过于频繁，需稍后重试
            if (mAudioFrameListener != null) {
                int ret = -1;
                // Retries while the listener returns the code named above, blocking the handler's
                // thread meanwhile. It sleeps 20 ms before each retry; any other non-zero result
                // drops the frame.
                while (ret != 0) {
                    // The byte count is passed in the listener's timestamp position.
                    ret = mAudioFrameListener.onAudioFrame(valuebuffer, bufferReadResult, mRecSampleRate, AUDIO_CHANNEL_NUM);
                    if (17236225 == ret) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else if (ret != 0) {
                        break;
                    }
                }
            }
            if (mHandler != null) {
                // Reposting after 10 ms keeps reads flowing while capture is started.
                mHandler.postDelayed(mAudioRecordRunnable, 10);
            }
        }
    };

    private int getNativeRecommendSampleRate() {
        // An emulator is recognised by its hardware name and brand prefix, and is given 8000 Hz.
        if (android.os.Build.HARDWARE.equals("goldfish") && android.os.Build.BRAND.startsWith("generic_")) {
            AlivcLog.i(TAG, "[audio]::Running emulator, overriding sample rate to 8 kHz.");
            return 8000;
        }
        String sampleRateString = mAudioManager.getProperty(
                AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        // A missing property falls back to 44100.
        int nativeSampleRate = (sampleRateString == null)
                ? AUDIO_DEFAULT_SAMPLE_RATE
                : Integer.parseInt(sampleRateString);

        AlivcLog.i(TAG, "[audio]::Sample rate is set to " + nativeSampleRate + " Hz");
        return nativeSampleRate;
    }

    private int getAudioMode() {
        if (mContext == null || mAudioManager == null) {
            return AudioManager.MODE_NORMAL;
        }
        return mAudioManager.getMode();
    }

    private void setAudioMode(int mode) {
        if (mContext == null || mAudioManager == null) {
            return;
        }
        try {
            mAudioManager.setMode(mode);
        } catch (Exception e) {
            // Failures to change the mode are ignored.
        }
    }

    private int getPlayoutMaxVolume() {
        if (mContext == null || mAudioManager == null) {
            // -1 signals no AudioManager; it only makes initVolStep skip building the table.
            return -1;
        }
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private int getPlayoutVolume() {
        if (mContext == null || mAudioManager == null) {
            // -1 makes the runnable skip volume scaling entirely.
            return -1;
        }
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private void initVolStep() {
        int volMax = getPlayoutMaxVolume();
        if (volMax <= 0) {
            return;
        }
        AlivcLog.i(TAG, "[audio]::PlayoutMaxVolume = " + volMax);
        // One divisor per volume index, from 0 to the maximum.
        mVolStep = new double[volMax + 1];

        // Integer division spreads about 36 dB across the range: volMax 15 gives 2 dB per step, so
        // index 1 divides by 10^(28/20) ≈ 25.1. A volMax above 36 gives a step of 0 and every
        // divisor becomes 1.
        int dBStep = 36 / volMax;
        for (int i = 0; i <= volMax; i++) {
            mVolStep[volMax - i] =  Math.pow(10, i*dBStep/20.0);
        }
    }

    /**
     * Returns early while a canceller exists, so only the first session's canceller is kept until
     * releaseAEC runs; any failure is only logged and capture continues without it.
     */
    public void initAEC(int audioSessionId) {
        if (mEchoCanceler != null) {
            return;
        }
        if (!AcousticEchoCanceler.isAvailable()) {
            AlivcLog.i(TAG, "[audio]::initAEC, AcousticEchoCanceler.isAvailable() false");
            return;
        }

        try {
            mEchoCanceler = AcousticEchoCanceler.create(audioSessionId);
            if (mEchoCanceler == null) {
                AlivcLog.i(TAG, "[audio]::initAEC, AcousticEchoCanceler create fail");
                return;
            }
            mEchoCanceler.setEnabled(true);
            AlivcLog.i(TAG, "[audio]::initAEC, AcousticEchoCanceler Enabled = " + mEchoCanceler.getEnabled());
        } catch (Exception e) {
            AlivcLog.i(TAG, "[audio]::initAEC, AcousticEchoCanceler Enabled failed, error: " + e.getMessage());
        }
    }

    /**
     * Called from stopAudioCapture, so the next start creates a canceller for the new recorder's
     * session.
     */
    public void releaseAEC() {
        if (mEchoCanceler != null) {
            mEchoCanceler.setEnabled(false);
            mEchoCanceler.release();
            mEchoCanceler = null;
        }
    }
}
