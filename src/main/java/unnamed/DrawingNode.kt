/*
 * Compose modifier node that runs a user draw block once, keeps the callback that block leaves in
 * state.lastNode, and replays that callback on each draw until the result is cleared. The init
 * block links the shared state to this node and gives it a lazily built tracker bound to the
 * owner's graphics context. Reset, detach and dispose clear the stored result and request a
 * redraw.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.node.DrawModifierNode

class DrawingNode(
    val state: ComposeDensity,
    var drawBlock: ComposeDensity.() -> ScreenCallbackHolder
) : Modifier.Node(),
    DrawModifierNode,
    ObserverNode,
    DrawCacheParams {
    var cache: ContextTracker? = null
    var drawn = false

    init {
        state.localDensity = this
        state.contentProvider = {
            (cache ?: ContextTracker().also { cache = it })
                .also {
                    if (it.delegate == null) {
                        val owner = requireOwner()
                        val graphicsContext = owner.getGraphicsContext()
                        it.flushPending()
                        it.delegate = graphicsContext
                    }
                }
        }
    }

    override val density: Density
        get() = requireLayoutNode().density
    override val layoutDirection: LayoutDirection
        get() = requireLayoutNode().layoutDirection
    override val packedSize: Long
        get() = requireNodeCoordinator(128).measuredSize.pack()

    override fun DrawContentScope.draw() {
        if (!drawn) {
            state.lastNode = null
            state.layoutNode = this@draw
            // Running the block under observeReads tracks the state it reads, and the block must
            // leave state.lastNode set or the check below throws.
            observeReads(this@DrawingNode) {
                drawBlock.invoke(state)
            }
            if (state.lastNode == null) {
                throwIllegalStateWithMessage("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        state.lastNode!!.callback(this)
    }

    override fun onReset() {
        dispose()
    }

    override fun dispose() {
        cache?.flushPending()
        // Clearing drawn makes the next draw rerun the block instead of replaying the old
        // callback.
        drawn = false
        state.lastNode = null
        invalidateDraw(this)
    }

    override fun onDetach() {
        dispose()
    }

    override fun onClearCache() {
        cache?.flushPending()
    }
}
