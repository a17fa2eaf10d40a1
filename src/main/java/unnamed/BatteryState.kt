package unnamed

/**
 * Last known battery and power-save state. level is a percentage, -1 while unknown.
 */
internal data class BatteryState(
    val level: Int = -1,
    val charging: Boolean = false,
    val plugged: Boolean = false,
    val powerSave: Boolean = false,
) {
    enum class Status {
        UNKNOWN,
        CHARGING,
        DISCHARGING,
        NOT_CHARGING,
        FULL,
    }
}
