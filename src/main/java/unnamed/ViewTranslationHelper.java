/*
 * Static helpers for two Android framework builders: one stores a translation value under a view
 * translation request's text key, the other returns a new playback state event builder.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

/**
 * Small helpers around framework builder classes.
 */
public final class ViewTranslationHelper {
	public static void setTranslationValue(ViewTranslationRequest.Builder builder,
	                                TranslationRequestValue value) {
		// The key is the string the framework uses for a view's text.
		builder.setValue("android:text", value);
	}

	public static PlaybackStateEvent.Builder newPlaybackStateBuilder() {
		return new PlaybackStateEvent.Builder();
	}
}
