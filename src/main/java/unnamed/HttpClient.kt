package unnamed

/** OkHttp's client under the second name the code gives it (see ClientConfig). */
typealias HttpClient = okhttp3.OkHttpClient
