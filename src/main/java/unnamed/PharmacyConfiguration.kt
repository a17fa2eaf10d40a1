package unnamed

/**
 * Where the pharmacy screen's web view starts: urls.url is loaded on each view creation.
 */
class PharmacyConfiguration(val urls: Urls) {

    class Urls(val url: String)
}
