package unnamed

/**
 * The signed-in user's account as EmailVerificationViewModel gets it, over the profile manager
 * that keeps the selected profile.
 */
class AccountHolder(val profileManager: UserProfileManager)
