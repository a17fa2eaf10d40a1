package unnamed

/**
 * The banner kinds the view models queue in BannerQueue. Each holds its priority (an integer
 * resource, read by BannerQueue) and the colour the status bar takes while it is shown.
 */
enum class BannerTypes(override val priorityRes: Int, private val colorRes: Int) : Banner {
    MAINTENANCE(R.integer.banner_priority_maintenance, R.color.banner_status_bar),
    MAINTENANCE_SOON(R.integer.banner_priority_maintenance_soon, R.color.banner_status_bar),
    NOTIFICATIONS_DISABLED(R.integer.banner_priority_notifications_disabled, R.color.banner_status_bar),
    BUSINESS_HOURS(R.integer.banner_priority_business_hours, R.color.banner_status_bar),
    CLOSING_SOON(R.integer.banner_priority_closing_soon, R.color.banner_status_bar),
    EMERGENCY_CALL(R.integer.banner_priority_emergency_call, R.color.banner_status_bar),
    EMAIL_VERIFICATION(R.integer.banner_priority_email_verification, R.color.banner_status_bar);

    override fun getColorRes(): Int = colorRes
}
