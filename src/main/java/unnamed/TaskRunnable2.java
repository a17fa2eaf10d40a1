/*
 * Runnable that does one of three jobs chosen by kind. Kinds 0 and 1 forward the target to a
 * static method. Any other kind runs an audio capture loop: it reads 10 ms chunks from AudioRecord
 * under a lock, copies them into a shared buffer, and writes them to the audio bus until the
 * capture's stopped flag is set.
 */
package unnamed;

import android.media.AudioRecord;
import android.util.Log;
import android.view.View;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.opentok.android.SubscriberKit;

import java.nio.Buffer;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InAppMessageImmersiveBaseView.V((View) this.target);
                return;
            case 1:
                SubscriberKit.r((SubscriberKit) this.target);
                return;
            default:
                AudioCapture audioCapture = (AudioCapture) this.target;
                // Sets the chunk size to one hundredth of a second. For example, 48000 Hz gives
                // 480 samples, and 960 bytes are read because each sample takes two bytes.
                int samplesPerRead = audioCapture.sampleRate / 100;
                try {
                    // The value -19 is Android's urgent-audio thread priority. A failure is only
                    // logged, and capture goes on at the default priority.
                    android.os.Process.setThreadPriority(-19);
                } catch (Exception e) {
                    Log.e("a", "android.os.Process.setThreadPriority(): " + e.getMessage());
                }
                // stopped is checked once per pass, including after await returns, so the loop
                // ends on the first pass that sees it set.
                while (!audioCapture.stopped) {
                    audioCapture.lock.lock();
                    int read;
                    try {
                        try {
                            if (audioCapture.recording) {
                                AudioRecord audioRecord = audioCapture.record;
                                if (audioRecord != null) {
                                    // The read and the copy into the shared buffer both happen
                                    // under the lock, so readers of buffer never see a partial
                                    // chunk.
                                    read = audioRecord.read(audioCapture.tempBuffer, 0, samplesPerRead << 1);
                                    if (read < 0) {
                                        // Negative results map to the AudioRecord error codes -3
                                        // and -2, and any other negative value gets a generic
                                        // message. The rethrow below keeps only the message text.
                                        if (read == -3) {
                                            throw new RuntimeException("captureThread(): AudioRecord.ERROR_INVALID_OPERATION");
                                        }
                                        if (read != -2) {
                                            throw new RuntimeException("captureThread(): AudioRecord.ERROR or default");
                                        }
                                        throw new RuntimeException("captureThread(): AudioRecord.ERROR_BAD_VALUE");
                                    }
                                    ((Buffer) audioCapture.buffer).rewind();
                                    audioCapture.buffer.put(audioCapture.tempBuffer);
                                } else {
                                    read = -1;
                                }
                            } else {
                                // While recording is off, await releases the lock and blocks until
                                // the condition is signalled. That pass then ends with no data.
                                audioCapture.condition.await();
                                read = -1;
                            }
                        } catch (Exception e4) {
                            throw new RuntimeException(e4.getMessage());
                        }
                    } catch (Throwable t) {
                        // The lock is released by hand before the exception leaves the loop. The
                        // normal path releases it just after the try.
                        audioCapture.lock.unlock();
                        throw t;
                    }
                    audioCapture.lock.unlock();
                    if (read < 0) {
                        // Nothing was captured in this pass.
                        continue;
                    }
                    // Bytes are halved to get 16-bit samples. The write to the audio bus happens
                    // outside the lock.
                    int samples = read >> 1;
                    audioCapture.getAudioBus().writeCaptureData(audioCapture.buffer, samples);
                    // For example, 480 samples at 48000 Hz gives 480 * 1000 / 48000 = 10 ms.
                    audioCapture.lastCaptureDurationMs = samples * 1000 / audioCapture.sampleRate;
                }
                return;
        }
    }
}
