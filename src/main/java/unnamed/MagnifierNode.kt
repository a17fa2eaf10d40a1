/*
 * Drives a platform magnifier from a Compose node, anchored to the host view. scheduleUpdate runs
 * updateMagnifier inside observeReads. updateMagnifier offsets the center from zoomEnabledState by
 * the node's root position, which dispatch supplies; it creates the magnifier through
 * magnifierFactory when first needed, pushes positions to it and reports content size changes to
 * emitter. After onAttach, a coroutine waits on a channel that draw signals after each redraw,
 * then waits one frame and calls onFinish on the live magnifier. onDetach dismisses the magnifier
 * and drops it.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class MagnifierNode(
    var zoomEnabledState: (Density) -> Dimensions,
    var objectName: ((Density) -> Dimensions)?,
    var emitter: ((DpSize) -> Unit)?,
    var zoomEnabled: Float,
    var useDefaultStyle: Boolean,
    var magnifierSize: Long,
    var cornerRadius: Float,
    var elevation: Float,
    var clippingEnabled: Boolean,
    var magnifierFactory: MagnifierStyle,
) : Modifier.Node(), Dispatcher, NodeLifecycle, SemanticsNode, DrawNode {
    /** The view to which the magnifier will anchor */
    private var anchor: View? = null
    /**
     * Read from the node coordinator only while null, then reused for every later creation and
     * update.
     */
    private var anchorDensity: Density? = null

    private var magnifier: TransferProgressListener? = null
    private var zoomSupport: ZoomSupport? = null
    /**
     * Last content size sent to emitter, so updateContentSize reports only changes.
     */
    private var objectSize: IntSize? = null
    /**
     * Written by dispatch; referential equality makes every new coordinates object a state change,
     * even one equal to the old.
     */
    private var sourceConnectivity: Connectivity? by mutableStateOf(null, referentialEqualityPolicy())
    private var channel: Channel<Unit>? = null

    // Packed value of an unspecified position.
    private var animatedZoomSize: Long = 9205357640488583168L

    override fun dispatch(coordinates: IntrinsicMeasureScope) {
        sourceConnectivity = coordinates
    }

    override fun onAttach() {
        scheduleUpdate()
        channel = Channel()
        coroutineScope.launch {
            channel?.receive()
            while (true) {
                if (magnifier != null) {
                    withFrameMillis { }
                    magnifier?.onFinish()
                }
                channel?.receive()
            }
        }
    }

    override fun onDetach() {
        magnifier?.dismiss()
        magnifier = null
    }

    /**
     * Returns the current zoom center of the magnifier.
     */
    private fun getCurrentZoomCenter(): Dimensions {
        // Created once; it reads sourceConnectivity, so its value follows dispatch, and it stays
        // unspecified before the first dispatch.
        if (zoomSupport == null) {
            zoomSupport = createSimpleMemoized {
                sourceConnectivity
                    ?.localToRoot(Dimensions(0L))
                    ?: Dimensions(9205357640488583168L)
            }
        }
        return zoomSupport?.value ?: Dimensions(9205357640488583168L)
    }

    /**
     * Any previous instance is dismissed first so only one platform magnifier is live; the anchor
     * view is resolved once and reused.
     */
    private fun showMagnifier() {
        // Perform the actual platform View call to create a magnifier.
        magnifier?.dismiss()
        val containerView = anchor ?: viewOf(this)
        anchor = containerView
        val density = anchorDensity ?: requireNodeCoordinator().density
        anchorDensity = density
        magnifier =
            magnifierFactory.create(
                containerView,
                useDefaultStyle,
                magnifierSize,
                cornerRadius,
                elevation,
                clippingEnabled,
                density,
                zoomEnabled
            )
        updateContentSize()
    }

    /**
     * Updates the current state of the system magnifier to match this Modifier.Node's
     * properties.
     */
    private fun updateMagnifier() {
        val density = anchorDensity ?: requireNodeCoordinator().density.also { anchorDensity = it }
        val center = zoomEnabledState(density)
        var zoomSize = Dimensions(9205357640488583168L)
        // Both the computed center and the root offset must be specified; otherwise the position
        // resets to unspecified and the magnifier is hidden.
        if (center.isSpecified && getCurrentZoomCenter().isSpecified) {
            animatedZoomSize = (getCurrentZoomCenter() + center).packedValue
            // A null or unspecified object size leaves zoomSize unspecified when it is passed to
            // update.
            val objectSize = objectName?.invoke(density)?.takeIf { it.isSpecified }
            if (objectSize != null) {
                zoomSize = getCurrentZoomCenter() + objectSize
            }
            if (magnifier == null) showMagnifier()
            magnifier?.update(animatedZoomSize, zoomSize.packedValue, zoomEnabled)
            updateContentSize()
            return
        }
        animatedZoomSize = 9205357640488583168L
        // The instance is dismissed but kept, so a later specified center updates it without
        // calling showMagnifier.
        magnifier?.dismiss()
    }

    /**
     * Notifies the magnifier of a new content size if there was a change.
     */
    private fun updateContentSize() {
        val magnifier = magnifier ?: return
        val density = anchorDensity ?: return
        if (magnifier.getTotal() != objectSize) {
            emitter?.invoke(density.toDpSize(magnifier.getTotal().toSize()))
            objectSize = magnifier.getTotal()
        }
    }

    override fun scheduleUpdate() = observeReads(this) { updateMagnifier() }

    override fun applySemantics(semantics: SemanticsPropertyReceiver) {
        // The lambda reads the field when queried, so semantics report the latest position.
        semantics[MagnifierSemanticsKey] = { Dimensions(animatedZoomSize) }
    }

    /**
     * Channel() has no buffer, so trySend succeeds only while the loop waits in receive; redraws
     * during its frame wait are dropped.
     */
    override fun draw(scope: ContentDrawScope) {
        scope.drawContent()

        // Wake the update loop started in onAttach after each redraw.
        channel?.trySend(Unit)
    }
}
