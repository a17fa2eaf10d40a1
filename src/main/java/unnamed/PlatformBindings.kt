package unnamed

/**
 * Optional bindings the host app hands to the chat SDK (CarealotImpl.mutablePlatformBindings);
 * it may stay unset.
 */
interface PlatformBindings
