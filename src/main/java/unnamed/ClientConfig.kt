package unnamed

/** The app's HTTP client: OkHttp's client under the name the code uses. */
typealias ClientConfig = okhttp3.OkHttpClient
