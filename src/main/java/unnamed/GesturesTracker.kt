/*
 * Installs and removes a touch-tracking wrapper around an Android window's callback. attach builds
 * a GesturesListener and a TouchGestureHandler, then replaces the window's callback with a
 * GesturesWindowCallback that forwards to whatever callback was there before. configure reverses
 * that swap, and only when the current callback is that wrapper. equals and hashCode compare the
 * attribute providers by content and the predicate only by its class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.SdkCore
import com.datadog.android.rum.internal.instrumentation.gestures.GesturesListener
import com.datadog.android.rum.tracking.InteractionPredicate
import com.datadog.android.rum.tracking.ViewAttributesProvider
import android.app.Activity
import android.content.Context
import android.view.Window
import java.lang.ref.WeakReference

class GesturesTracker(
    @JvmField val targetAttributesProviders: Array<ViewAttributesProvider>,
    @JvmField val interactionPredicate: InteractionPredicate,
    @JvmField val internalLogger: InternalLogger
) : WindowAttacher {

    /**
     * A null window is ignored. A second call wraps the existing wrapper again, because the
     * current callback is always taken as the delegate.
     */
    override fun attach(window: Window?, context: Activity, sdkCore: SdkCore) {
        window ?: return

        // When the window has no callback, a placeholder stands in as the delegate. configure can
        // then tell that nothing was there and restore null.
        val delegate = window.callback ?: EmptyWindowCallback()
        // Weak references let the listener reach the window and activity without keeping them
        // alive.
        val gesturesTrackerContext = GesturesListener(
            sdkCore = sdkCore,
            windowReference = WeakReference(window),
            attributesProviders = targetAttributesProviders,
            interactionPredicate = interactionPredicate,
            contextRef = WeakReference(context),
            internalLogger = internalLogger
        )
        val touchGestureHandler = TouchGestureHandler(context, gesturesTrackerContext)
        window.callback = GesturesWindowCallback(
            window,
            sdkCore,
            delegate,
            touchGestureHandler,
            interactionPredicate,
            targetAttributesProviders,
            internalLogger
        )
    }

    override fun configure(
        context: Context,
        window: Window?
    ) {
        window ?: return

        val callback = window.callback

        // Any other callback is left untouched, so a window that was never wrapped stays as it is.
        if (callback is GesturesWindowCallback) {
            (callback.delegate as? EmptyWindowCallback)?.run {
                window.callback = null
            } ?: run {
                window.callback = callback.delegate
            }
        }
    }

    /**
     * The internal logger is not compared, so two trackers that differ only in their logger are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GesturesTracker
        if (!targetAttributesProviders.contentEquals(other.targetAttributesProviders)
        ) {
            return false
        }
        if (interactionPredicate::class.java != other.interactionPredicate::class.java) return false
        return true
    }

    /**
     * Uses the same two inputs as equals, the provider contents and the predicate class, so equal
     * trackers hash alike.
     */
    override fun hashCode(): Int {
        var result = targetAttributesProviders.contentHashCode() + 544
        result = 32 * result + interactionPredicate::class.java.hashCode()
        return result
    }

    override fun toString(): String {
        return "DatadogGesturesTracker(${targetAttributesProviders.joinToString()})"
    }
}
