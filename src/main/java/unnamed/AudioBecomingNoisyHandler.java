/*
 * Pauses playback when Android broadcasts that audio is about to become noisy. NoisyReceiver
 * reacts only to ACTION_AUDIO_BECOMING_NOISY and posts itself to the given Handler. The real work
 * therefore runs on that handler's thread, and only while the outer registered flag is still true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioBecomingNoisyHandler {

    public final NoisyReceiver receiver;
    public final Context context;
    public boolean registered;

    public AudioBecomingNoisyHandler(Context context, Handler eventHandler, VolumePlayer.VolumeCallback noisyListener) {
        // Holding the application context keeps the receiver tied to the app rather than to a
        // shorter-lived component such as an Activity.
        this.context = context.getApplicationContext();
        this.receiver = new NoisyReceiver(eventHandler, noisyListener);
    }

    public final void unregister() {
        // The flag guard matters because unregisterReceiver throws IllegalArgumentException for a
        // receiver that isn't registered.
        if (this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {

        public final Handler handler;
        /**
         * The constructor stores a VolumePlayer.VolumeCallback here, so that type must implement
         * NoisyListener, and run() casts it back.
         */
        public final NoisyListener listener;

        public NoisyReceiver(Handler handler, VolumePlayer.VolumeCallback listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                // Posting defers the pause to the handler's thread instead of running it inside
                // the broadcast callback.
                handler.post(this);
            }
        }

        @Override
        public final void run() {
            // This check is repeated on the handler thread so that a broadcast queued just before
            // unregister() does nothing.
            if (AudioBecomingNoisyHandler.this.registered) {
                VolumePlayer player = ((VolumePlayer.VolumeCallback) listener).volumePlayer;
                player.updatePlayWhenReady(-1, 3, false);
            }
        }
    }

    public interface NoisyListener {

    }
}
