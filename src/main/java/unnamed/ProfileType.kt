package unnamed

/**
 * Whether a listed profile is the account holder's own (ACCOUNT) or a child profile (PROFILE).
 */
enum class ProfileType {
    ACCOUNT,
    PROFILE,
}
