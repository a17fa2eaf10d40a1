package unnamed

import androidx.compose.foundation.gestures.animateScrollBy

/**
 * With value 70 and maxValue 100, this scrolls by 30 using a spring.
 */
public suspend fun DraggableSliderState.UnlistedNoClinicLoader() {
    // Animates by the remaining distance, up to the maximum value.
    animateScrollBy(
        maxValue - value,
        SpringAnimation(),
    )
}
