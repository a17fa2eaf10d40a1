package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The chat bot asks for the address in the started, signed-in app against a local backend: the
 * chat's edit request opens the address dialog over the account's address (its region as GET
 * /v2/account gives its code), and the edited address
 * is sent as the answer to the bot's question (POST /conversations/{id}/bot/address); the dialog
 * then closes. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AddressWalkTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line ->
            when {
                line.startsWith("POST /conversations/c-1/bot/address ") -> "200 OK" to """{"id":8,"created":"2024-03-01T10:15:30+01:00",""" +
                    """"created_by_id":"1","type":"address.reply","data":"{\"parent_id\":7,\"address\":\"Drottninggatan 5\",""" +
                    """\"zip\":\"11151\",\"city\":\"Stockholm\",\"region\":\"se\"}"}"""
                line.startsWith("GET /conversations ") -> "200 OK" to """{"conversations":[],"profiles":[]}"""
                // The account with its address in region "se"
                line.startsWith("GET /v2/account") -> "200 OK" to """{"id":"1","created":"2024-03-01T10:15:30+01:00","name":"Anna",""" +
                    """"first_name":"Anna","last_name":"Berg","tc_agreed":true,"email":"anna@example.org","languages":["sv"],""" +
                    """"address":"Sveavägen 2","zip":"11157","city":"Stockholm","region":"se"}"""
                else -> "200 OK" to "{}"
            }
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun theEditedAddressAnswersTheChatBot() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()
        val accounts = sdk.get<AccountRepository>()
        runBlocking { accounts.observeAccount(true).first() }
        AppHost.settle()

        // The chat's address widget asks its host to edit the address of question 7
        runBlocking { activity.carealot.dispatchEvent(ChatEvent.OnAddressUpdateRequested("c-1", 7)) }
        AppHost.settleUntil { "Sveavägen 2" in windowTexts() }
        textFields()[0].type("Drottninggatan 5")
        textFields()[2].type("11151")
        semanticsNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        AppHost.settleUntil { activity.supportFragmentManager.fragments.none { it is AddressDialogFragment } }

        assertTrue(backend.requests.toString(), backend.requests.any {
            it.startsWith("POST /conversations/c-1/bot/address ") &&
                listOf("\"parent_id\":7", "\"address\":\"Drottninggatan 5\"", "\"zip\":\"11151\"", "\"city\":\"Stockholm\"", "\"region\":\"se\"").all { part -> part in it }
        })
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<AddressDialogFragment>())
    }
}
