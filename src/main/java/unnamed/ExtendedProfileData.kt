package unnamed

/**
 * Base of the profile data a profile edit sends (DoktorEditProfileData).
 */
abstract class ExtendedProfileData
