package unnamed

/**
 * The kinds of consent the user gives; login grants TRACKING, the consent synchronizer reports
 * MARKETING and TRACKING.
 */
enum class ConsentCategory {
    TRACKING,
    MARKETING,
}
