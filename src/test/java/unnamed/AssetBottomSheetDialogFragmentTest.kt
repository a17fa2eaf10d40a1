/*
 * Starts the app's main activity under Robolectric, opens the my-clinic screen, then writes a
 * listing file and a manifest that lists it into the app's resources folder. It clears the storage
 * helper's cache and only then calls the clinic's read-more handler. The test finds the sheet the
 * handler adds, searches its dialog's view tree for a web view, and compares the path that view
 * last loaded with the written file.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * My clinic's "read more" link in the started app: the asset sheet opens on the listing text the
 * resource sync stored, in its web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AssetBottomSheetDialogFragmentTest : StartedAppTest() {
    @Test
    fun readMoreShowsTheSyncedListingText() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        (activity.appNavigator as AppNavigator2).openMyClinic()
        AppHost.settle()
        val clinic = activity.supportFragmentManager.findFragmentById(R.id.main_content) as MyClinicFragment

        // The resource sync's result: the listing text in the language the started app speaks, listed in the stored manifest.
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        // The key embeds the configured language code, so the manifest entry matches whatever
        // language the app runs in.
        val name = "text/${component.commonConfig.get().language.code}/listing_more"
        // mkdirs creates the nested text and language folders first. writeText fails when the
        // parent folder does not exist.
        val file = File(app.filesDir, "resources/$name").apply { parentFile!!.mkdirs(); writeText("<p>Listing</p>") }
        File(app.filesDir, "resources/manifest.json").writeText(
            """{"resources":{"$name":{"name":"listing_more","url":"http://localhost/listing_more","filename":"listing_more","sha1":"1","size":14}},"sha1":"a"}""",
        )
        // Runs only after both files exist, so anything the helper reads next comes from this
        // manifest.
        runBlocking { component.assetsStorageHelperProvider.get().invalidateCache() }

        ListingMoreUrlHandler(clinic).invoke("https://app/listing_more")
        AppHost.settle()
        // single() also asserts that the handler added exactly one child fragment.
        val sheet = clinic.childFragmentManager.fragments.single() as AssetBottomSheetDialogFragment
        val root = sheet.requireDialog().window!!.decorView
        // The web view can appear in the dialog only after further looper work, so the test keeps
        // settling until one is found.
        AppHost.settleUntil { webViews(root).isNotEmpty() }
        val webView = webViews(root).single()
        // Only URI paths are compared, so the loaded URL's scheme and query do not matter.
        assertEquals(file.toURI().path, java.net.URI(shadowOf(webView).lastLoadedUrl).path)
    }

    /**
     * Depth-first search of the view tree. A WebView is returned as it is, without looking into
     * its own children.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
