package unnamed

/**
 * Holds the BankID endpoints that LoginHelper calls.
 */
internal class DataStore(val api: BankIdApi)
