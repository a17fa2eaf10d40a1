package unnamed

import android.net.Uri
import kotlinx.coroutines.runBlocking

/**
 * The texts and files the app ships or has downloaded, found by name in the resource manifests:
 * a downloaded file wins over the bundled one. Names carry the current language, as
 * "text/sv/faq"; each answer is the file's location.
 */
class AssetStorage(
    private val assetsStorageHelper: AssetsStorageHelper,
    private val commonConfig: CommonConfig,
) : CommonAssets {

    /**
     * The location of the named file, or null when neither manifest lists it.
     */
    fun resolveUri(name: String): Uri? = runBlocking { assetsStorageHelper.resourceUriForName(name) }

    override val faqFileLoc: String
        get() = resolveUri("text/${commonConfig.language.code}/faq")?.toString().orEmpty()

    override fun get(fileName: String): String? = resolveUri(fileName)?.toString()

    override fun termsUrl(): String = get("text/${commonConfig.language.code}/terms").orEmpty()

    override fun policy(): String = get("text/${commonConfig.language.code}/privacy_policy_registered_users").orEmpty()
}
