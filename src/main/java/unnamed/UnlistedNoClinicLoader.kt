package unnamed

/**
 * With value 70 and maxValue 100, this scrolls by 30 using a spring.
 */
public suspend fun DraggableSliderState.UnlistedNoClinicLoader() {
    // Animates by the remaining distance, up to the maximum value.
    AppTheme.animateScrollBy(
        this,
        maxValue - value,
        SpringAnimation(),
    )
}
