/*
 * Runs BankIdUriHandler over a Robolectric activity. opened() asserts that handle's return agrees
 * with whether an activity was started, and returns the data of the VIEW intent that was started.
 * A bankid scheme link and an app.bankid.com link with an autostarttoken are opened unchanged. The
 * same host without a token and another host with one are left alone.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BankIdUriHandlerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val handler = BankIdUriHandler(BankIdLauncher())

    private fun opened(link: String): Uri? {
        val handled = handler.handle(Uri.parse(link), activity)
        // nextStartedActivity also removes the intent it returns, so each call sees only its own
        // start.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(handled, started != null)
        return started?.also { assertEquals(Intent.ACTION_VIEW, it.action) }?.data
    }

    @Test
    fun bankIdLinksOpenTheBankIdAppOthersAreLeft() {
        assertEquals(Uri.parse("bankid:///?autostarttoken=t1&redirect=null"), opened("bankid:///?autostarttoken=t1&redirect=null"))
        assertEquals(Uri.parse("https://app.bankid.com/?autostarttoken=t2"), opened("https://app.bankid.com/?autostarttoken=t2"))
        // Without an autostarttoken nothing opens, even on the BankID host.
        assertNull(opened("https://app.bankid.com/"))
        // A token on another host is not enough.
        assertNull(opened("https://example.com/?autostarttoken=t3"))
    }

}
