/*
 * Feeds URIs and intents to a resolver built on the test application. Targets are read from query
 * parameters: category wins over show, a show value can map to an action carrying the original
 * URI, and an unknown show yields null. Category ids resolve only when numeric. handleIntent
 * accepts only https view intents with a recognised parameter.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverTest {
    private val resolver = DeepLinkResolver(RuntimeEnvironment.getApplication())

    @Test
    fun linkLeadsToItsTargetAndCategoryOutranksLaterShowTargets() {
        assertEquals(DeepLinkTarget.Profile, resolver.resolveTarget(Uri.parse("https://app.example/?show=profile")))
        assertEquals(
            DeepLinkTarget.Category,
            resolver.resolveTarget(Uri.parse("https://app.example/?category=7&show=urgent_care_night"))
        )
        val details = Uri.parse("https://app.example/?show=urgent_care_details")
        // The action name gets an "open." prefix and carries the full URI.
        assertEquals(DeepLinkTarget.Action("open.urgent_care_details", details), resolver.resolveTarget(details))
        assertNull(resolver.resolveTarget(Uri.parse("https://app.example/?show=unknown")))
    }

    @Test
    fun categoryIdIsReadOnlyWhenNumeric() {
        assertEquals(CategoryFilter.Category(12), resolver.resolveInfo(Uri.parse("https://app.example/?category=12")))
        assertNull(resolver.resolveInfo(Uri.parse("https://app.example/?category=abc")))
    }

    @Test
    fun onlyHttpsViewIntentsWithAKnownParameterAreHandled() {
        fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        assertTrue(resolver.handleIntent(view("https://app.example/?show=assessment")))
        // The same parameter over http is rejected.
        assertFalse(resolver.handleIntent(view("http://app.example/?show=assessment")))
        // https alone is not enough without a known parameter.
        assertFalse(resolver.handleIntent(view("https://app.example/?other=1")))
    }
}
