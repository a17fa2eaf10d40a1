package unnamed

/**
 * The chat SDK's debug options. Its holders (the business-hours repository, the session service)
 * read none of them yet, so it declares no members.
 */
class SdkSettings
