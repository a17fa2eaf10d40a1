package unnamed

/** Gives the language tag sent with requests, e.g. "sv". */
interface Tagged {
    val language: String
}
