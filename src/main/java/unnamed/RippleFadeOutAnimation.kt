package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Fade-out step of a ripple, the counterpart of RippleFadeInAnimation: holds the animator and
 * the scope it runs in.
 */
internal class RippleFadeOutAnimation(
    val animator: RippleAnimator,
    val coroutineScope: CoroutineScope
)
