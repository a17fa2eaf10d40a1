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
     * The location of the file stored under [fileName] (its callers open it as a URL), or null
     * when there is none.
     */
    fun get(fileName: String): String?

    fun termsUrl(): String

    /**
     * The location of the privacy policy text shown from the login screen's policy link.
     */
    fun policy(): String
}
