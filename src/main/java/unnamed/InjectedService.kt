package unnamed

/**
 * A service the composition root hands the application setup; nothing reads it yet.
 */
interface InjectedService
