package unnamed

/**
 * Texts and files the app ships for every market.
 */
interface CommonAssets {
    /**
     * Location of the FAQ json, as a file or android_asset URI.
     */
    val faqFileLoc: String

    /**
     * The text stored under [fileName], or null when there is none.
     */
    fun get(fileName: String): String?

    fun termsUrl(): String
}
