package unnamed

/**
 * Supplies booking information to the SDK; carried in CarealotConfig.
 */
interface BookingInformationProvider
