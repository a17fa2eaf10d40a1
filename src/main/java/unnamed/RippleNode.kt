/*
 * A node draws press ripples through RippleView children of one host view that it finds or adds in
 * the parent ViewGroup. addRipple pairs the node with a view: the one it already holds, a recycled
 * one from the host's item list, a new one, or the next view in round-robin order taken from its
 * current node. The pairing sits in two maps in host.layoutState, onClickState from node to view
 * and viewList from view to node. drawIndication records the size and radius passed to later
 * ripples, and removeRipple breaks the pairing and returns the view for reuse.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.interaction.PressInteraction

internal class RippleNode(
  private val bounded: Boolean,
  private val radius: Float,
  private val colorState: ObservableState<Color>,
  private val rippleAlphaState: ObservableState<RippleAlpha>,
  private val parentView: ViewGroup
) : RippleBase(
  bounded = bounded, rippleAlphaState
),
  ActivityCallbacks {

  private var rippleHost: PagerView? = null
  private val currentRipple = mutableStateOf<RippleView?>(null)
  private val visible = mutableStateOf(true)
  /**
   * Set from scope.getSize() on every draw and passed to startRipple.
   */
  private var startTime: Long = 0
  /**
   * A ripple started before the first draw gets -1.
   */
  private var rippleSize = -1 // this will be calculated when we actually draw ripples
  private val onInvalidate = Invalidatable(0, this)

  override fun addRipple(interaction: PressInteraction, scope: CoroutineScope) {
    // Reusing the first PagerView child lets every node under the same parent share one host.
    if (rippleHost == null) {
      for (i in 0 until parentView.childCount) {
        val child = parentView.getChildAt(i)
        if (child is PagerView) {
          rippleHost = child
          break
        }
      }
      if (rippleHost == null) {
        val newHost = PagerView(parentView.context)
        parentView.addView(newHost)
        rippleHost = newHost
      }
    }
    val host = rippleHost!!

    var ripple = host.layoutState.onClickState[this]
    if (ripple == null) {
      if (host.itemList.isNotEmpty()) {
        ripple = host.itemList.removeAt(0)
      }

      val viewList = host.layoutState.viewList
      val onClickState = host.layoutState.onClickState
      if (ripple == null) {
        // An index past the last created view means fewer views exist than the cycle needs, so a
        // new one is created and appended.
        if (host.currentIndex > host.viewList.lastIndex) {
          ripple = RippleView(host.context)
          host.addView(ripple)
          host.viewList.add(ripple)
        } else {
          ripple = host.viewList[host.currentIndex]
          // A view taken from another node is first detached from it: that node's current ripple
          // is cleared, both map entries are removed and the view is closed.
          viewList[ripple]?.let {
            it.currentRipple.value = null
            onClickState[it]?.let { pagerItem ->
              viewList.remove(pagerItem)
            }
            onClickState.remove(it)
            ripple.onClose()
          }
        }
        // The index wraps before maxItems; with maxItems 3 it runs 0, 1, 2, 0, so once three views
        // exist the fourth press takes the view at 0.
        if (host.currentIndex < host.maxItems - 1) {
          host.currentIndex++
        } else {
          host.currentIndex = 0
        }
      }
      onClickState[this] = ripple
      viewList[ripple] = this
    }

    ripple.startRipple(
      interaction,
      bounded,
      startTime,
      rippleSize,
      colorState.value.value,
      rippleAlphaState.value.pressedAlpha,
      onInvalidate
    )
    currentRipple.value = ripple
  }

  override fun drawIndication(scope: ContentDrawScope) {
    startTime = scope.getSize()
    // A NaN radius means the size is derived from the bounds through endRadius and rounded;
    // otherwise the given radius is converted to pixels.
    rippleSize = if (radius.isNaN()) {
      MathUtils.roundToInt(RippleRadius.endRadius(scope, bounded, scope.getSize()))
    } else {
      scope.roundToPx(radius)
    }
    val color = colorState.value.value
    val alpha = rippleAlphaState.value.pressedAlpha
    scope.drawContent()
    drawStateLayer(scope, radius, color)
    val canvas = scope.getDrawContext().getCanvas()
    // only read, the value itself is not used
    visible.value
    // Because currentRipple is read in draw, setting it in addRipple or clearing it in
    // removeRipple triggers a redraw.
    currentRipple.value?.let {
      it.updateProperties(alpha, rippleSize, scope.getSize(), color)
      it.draw(CanvasUtils.nativeCanvas(canvas))
    }
  }

  override fun onDrawFrame(interaction: PressInteraction) {
    currentRipple.value?.endRipple()
  }

  /**
   * Pausing and resuming both release the paired view.
   */
  override fun onResume() {
    removeRipple()
  }

  override fun onPause() {
    removeRipple()
  }

  override fun onClose() {
    // nothing to do
  }

  /**
   * This does nothing if no host was ever found or created. The released view goes to the host's
   * item list, where the next addRipple of any node picks it up first.
   */
  fun removeRipple() {
    rippleHost?.let {
      currentRipple.value = null
      val ripple = it.layoutState.onClickState[this]
      ripple?.run {
        onClose()
        it.layoutState.onClickState[this@RippleNode]?.let { node ->
          it.layoutState.viewList.remove(node)
        }

        it.layoutState.onClickState.remove(this@RippleNode)
        it.itemList.add(this)
      }

    }

  }
}
