package unnamed

/**
 * The kinds of consent the user gives; login grants TRACKING.
 */
enum class ConsentCategory {
    TRACKING,
}
