/*
 * Sets the Accept-Language header of each outgoing request to languageProvider's current language,
 * replacing any existing value, before the chain proceeds.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor(val languageProvider: LanguageProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val language = languageProvider.language
        val newRequest = chain.request().newBuilder()
        newRequest.header("Accept-Language", language)
        return chain.proceed(newRequest.build())
    }
}
