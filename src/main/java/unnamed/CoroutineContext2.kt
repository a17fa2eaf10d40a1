package unnamed

/** Koin's container under the name the code gives it (the registries' _koin, LogHelper's logger). */
typealias CoroutineContext2 = org.koin.core.Koin
