/*
 * A single adapter that implements four callback interfaces, and each one casts target to a
 * different type. An instance therefore works only through the interface whose cast matches the
 * object it was built with; any other call throws ClassCastException. The methods pass a native
 * component, a task result, a player error or a video frame on to that target.
 */
package unnamed;

import android.util.Log;

import com.vonage.webrtc.VideoFrame;
import com.vonage.webrtc.VideoSink;
import com.vonage.webrtc.VideoSource;

public final class CrashlyticsListener implements DeferredComponent.Handler, Updater.Event, TaskContinuation, VideoSink {

    public final Object target;

    public CrashlyticsListener(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.DeferredComponent.Handler
    public void handle(Provider3 provider3) {
        NativeComponentProxy nativeComponentProxy = (NativeComponentProxy) this.target;
        // getClass on a null target throws NullPointerException before anything is logged.
        nativeComponentProxy.getClass();
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeComponentProxy.availableComponent.set((NativeComponent) provider3.get());
    }

    @Override // unnamed.TaskContinuation
    public Object then(Task task) {
        // A successful result or an exception is passed to the callback through trySet, so a
        // callback that is already complete is not overwritten. A failed task with no exception
        // sets nothing.
        boolean successful = task.isSuccessful();
        DeliveryCallback deliveryCallback = (DeliveryCallback) this.target;
        if (successful) {
            deliveryCallback.trySetResult(task.getResult());
            return null;
        }
        if (task.getException() != null) {
            deliveryCallback.trySetException(task.getException());
            return null;
        }
        return null;
    }

    @Override // unnamed.Updater.Event
    public void invoke(Object obj) {
        // Passes the snapshot's error field to the listener's onDeviceInfoChanged.
        PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) this.target;
        ((PlayerInterface.PlayerListener) obj).onDeviceInfoChanged(playbackSnapshot.error);
    }

    @Override // com.vonage.webrtc.VideoSink
    public void onFrame(VideoFrame videoFrame) {
        // Each frame goes straight to VideoSource.I, together with the target source.
        VideoSource.I((VideoSource) this.target, videoFrame);
    }
}
