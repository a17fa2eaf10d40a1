package unnamed

class LanguageInterceptor(val languageProvider: LanguageProvider) : Interceptor {

    override fun intercept(chain: InterceptorChain): HttpResponse {
        // Read on every request, so a language change applies to the next call.
        val language = languageProvider.get()
        val newRequest = chain.request.newBuilder()
        newRequest.header("Accept-Language", language)
        return chain.proceed(newRequest.build())
    }
}
