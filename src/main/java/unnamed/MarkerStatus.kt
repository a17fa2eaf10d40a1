package unnamed

/**
 * Drag status of a marker held in MarkerState; END is the status of a marker that is not being
 * dragged.
 */
enum class MarkerStatus {
    END,
}
