/*
 * Stand-in for the microphone MP3 recorder com.kubility.demo.MP3Recorder, a device library that no
 * registry the build reaches serves. It has no microphone: between start() and stop() it writes a
 * silent MP3 (MPEG-1 Layer III, 44.1 kHz mono, 32 kbit/s) at filePath, as long as the recording
 * lasted, and reports the volume of that silence (0 on the 0..10 scale) to the listener on the main
 * thread about ten times a second. If the file cannot be written it reports OnErrorNoVoice, as the
 * recorder does when it gets no sound.
 */
package com.kubility.demo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {

    /**
     * Where the next start() writes; set it before each start.
     */
    public String filePath;

    public interface OnVolumeChangeListener {
        /**
         * Volume from 0 (silence) to 10.
         */
        void OnVolumeChange(int volume);

        void OnErrorNoVoice();
    }

    /** One MPEG frame: 1152 samples at 44100 Hz. */
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;
    /** 144 * 32000 / 44100 bytes, without padding. */
    private static final int FRAME_BYTES = 104;
    private static final int VOLUME_MILLIS = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnVolumeChangeListener onVolumeChangeListener;
    private Handler handler;
    private volatile boolean isRecording = false;
    private Thread recordThread;

    public void SetOnVolumeChangeListener(OnVolumeChangeListener onVolumeChangeListener) {
        this.onVolumeChangeListener = onVolumeChangeListener;
    }

    /**
     * Keeps the caller's handler; this stand-in has no recorder events to send it.
     */
    public void setHandle(Handler handler) {
        this.handler = handler;
    }

    public void start() {
        if (isRecording) {
            return;
        }
        final File file = new File(filePath);
        isRecording = true;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(file);
            }
        }, "MP3Recorder");
        recordThread.start();
    }

    /**
     * Ends the recording; the file is complete when this returns.
     */
    public void stop() {
        isRecording = false;
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
    }

    private void record(File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] frame = silentFrame();
            long begin = System.currentTimeMillis();
            long lastVolume = 0;
            long frames = 0;
            boolean recording = true;
            while (recording) {
                recording = isRecording;
                long elapsed = System.currentTimeMillis() - begin;
                for (; frames < elapsed / FRAME_MILLIS; frames++) {
                    out.write(frame);
                }
                if (elapsed - lastVolume >= VOLUME_MILLIS) {
                    lastVolume = elapsed;
                    postVolume(0);
                }
                if (recording) {
                    Thread.sleep(20);
                }
            }
        } catch (IOException e) {
            isRecording = false;
            postError();
        } catch (InterruptedException e) {
            isRecording = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * A frame header (sync, MPEG-1, Layer III, no CRC, 32 kbit/s, 44.1 kHz, mono) followed by
     * zeroed side information and data, which decodes to silence.
     */
    private static byte[] silentFrame() {
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x10;
        frame[3] = (byte) 0xC0;
        return frame;
    }

    private void postVolume(final int volume) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A report still queued when stop() ran is dropped.
                if (isRecording && onVolumeChangeListener != null) {
                    onVolumeChangeListener.OnVolumeChange(volume);
                }
            }
        });
    }

    private void postError() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onVolumeChangeListener != null) {
                    onVolumeChangeListener.OnErrorNoVoice();
                }
            }
        });
    }
}
