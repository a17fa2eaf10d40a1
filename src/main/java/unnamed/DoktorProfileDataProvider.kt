package unnamed

/**
 * The profile data builder under the name PatientCarealotAbstraction gives it; the view models
 * that build profile JSON hold it as doktorProfileDataProvider.
 */
typealias DoktorProfileDataProvider = CreateProfileJsonBuilder
