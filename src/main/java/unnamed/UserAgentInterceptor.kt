/*
 * Each request passes through intercept, which builds a copy with a new User-Agent and hands the
 * copy down the chain.
 */
package unnamed

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the User-Agent header with one that describes the app, the device and the SDK versions.
 */
class UserAgentInterceptor(
    private val appInfoProvider: ApplicationInfoProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder().apply {
            removeHeader("User-Agent")

            val packageName = appInfoProvider.context.packageName
            val version = "${appInfoProvider.versionName}+${appInfoProvider.versionCode}"

            // The language is taken from the app's own chosen locales, or from the system default
            // list when none are set. Only the first entry is used.
            val locale = AppCompatDelegate.getApplicationLocales().let { if (it.isEmpty) LocaleListCompat.getDefault() else it }[0]!!
            val language = locale.language

            // Formatting with Locale.US keeps the header text the same whatever the device locale.
            val userAgent = String.format(
                Locale.US,
                "%s/%s (Android %s; %s; %s %s; %s) Carealot/%s TokBox/%s",
                packageName,
                version,
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.BRAND,
                Build.DEVICE,
                language,
                "2.5.0-SNAPSHOT",
                "2.25.1",
            )

            header("User-Agent", userAgent)
        }.build()

        // The response of the rewritten request is returned unchanged.
        return chain.proceed(newRequest)
    }
}
