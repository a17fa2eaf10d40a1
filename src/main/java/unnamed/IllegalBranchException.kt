package unnamed

/**
 * Thrown where a `when` over a closed set of cases meets a value none of its branches matches.
 * Callers pass 0.
 */
class IllegalBranchException(@Suppress("UNUSED_PARAMETER") code: Int) : NoWhenBranchMatchedException()
