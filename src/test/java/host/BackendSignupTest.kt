package host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Account
import backend.BackendServer
import backend.Entity
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import se.elnefen.firebase.FirebaseMessageService
import se.elnefen.main.DoktorMainActivity
import unnamed.AppComponent
import unnamed.AppNavigator2
import unnamed.BaseApplication
import unnamed.ChatFragment
import unnamed.PermissionGroups2
import unnamed.LoginFragment
import unnamed.R
import unnamed.Result2
import unnamed.SignatureFragment
import unnamed.clickInWindows
import unnamed.semanticsNodes
import unnamed.textFields
import unnamed.type
import unnamed.windowTexts

/**
 * Log in with BankID from the started app against the backend stand-in (stubs/backend): a person the
 * stand-in doesn't know signs up with e-mail and phone and reaches the home screen; after logging
 * out, a second start logs the same person in without the sign-up form, and the app's own services
 * answer for that person. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class BackendSignupTest : BackendStandInTest() {
    @Test
    fun aNewPersonSignsUpAndASecondStartLogsIn() {
        val first = startAndSignUp()
        assertTrue(first.screen().toString(), first.screen() is SignatureFragment)
        val account = backend.state.accounts.values.single()
        assertEquals("199001012385", account.pnr)
        assertEquals("\"eva@example.org\"", account.fields["email"].toString())

        (first.appNavigator as AppNavigator2).openProfile()
        AppHost.settleUntil { windowTexts().contains("Log out") }
        clickInWindows("Log out")
        AppHost.settleUntil { windowTexts().contains("Yes") }
        clickInWindows("Yes")
        AppHost.settleUntil { first.screen() is LoginFragment }
        AppHost.closeActivities()

        val second = startAndLogIn()
        AppHost.settleUntil { second.screen() is SignatureFragment || windowTexts().contains("Phone number") }
        assertFalse(windowTexts().contains("Phone number"))
        assertTrue(second.screen().toString(), second.screen() is SignatureFragment)
        assertEquals(listOf(account), backend.state.accounts.values.toList())
        // The app's own services go out signed in, on the new session's client.
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val listing = runBlocking { component.dataSetProvider.get().getClinicClientAndProfile() }
        assertTrue(listing.toString(), listing is Result2.Success)
    }
}

/** Starts the app, presses "Log in with BankID" and comes back from the BankID app. */
internal fun startAndLogIn(): DoktorMainActivity {
    val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
    AppHost.settleUntil { windowTexts().contains("Log in with BankID") }
    clickInWindows("Log in with BankID")
    AppHost.settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val bankId = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(bankId.intent, Activity.RESULT_OK, null)
    return activity
}

/** Logs in as a person the backend doesn't know, who signs up with phone, e-mail and the terms and reaches home. */
internal fun startAndSignUp(): DoktorMainActivity {
    val activity = startAndLogIn()
    AppHost.settleUntil { windowTexts().contains("Phone number") }
    textFields()[0].type("0701234567")
    textFields()[1].type("eva@example.org")
    semanticsNodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
    AppHost.settle()
    clickInWindows("Continue")
    AppHost.settleUntil { activity.screen() is SignatureFragment }
    return activity
}

/**
 * Signs up as [startAndSignUp] does and accepts home's terms, back on home, for a walk into a chat: the chat's
 * media and phone permissions are granted, and frames come only as the looper's clock moves (the
 * chat's loading indicator animates for ever).
 */
internal fun startSignedUpForChat(): DoktorMainActivity {
    ShadowChoreographer.setPaused(true)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*(PermissionGroups2.mediaPermissions + PermissionGroups2.phonePermissions + "android.permission.BLUETOOTH_CONNECT").toTypedArray())
    val activity = startAndSignUp()
    AppHost.settleUntil { "I accept" in windowTexts() }
    clickInWindows("I accept")
    AppHost.settleUntil { "I accept" !in windowTexts() && "Seek care" in windowTexts() }
    return activity
}

/** Seeks care as a user does, home's "Seek care" and then [category], and waits for its chat's input. */
internal fun DoktorMainActivity.seekCareIn(category: String) {
    clickInWindows("Seek care")
    AppHost.settleUntil { category in windowTexts() }
    clickInWindows(category)
    AppHost.settleUntil { findViewById<View>(R.id.inputLayout) != null }
}

/** A phone's push token for [account]: its subscription stores the user's id, by which the chat tells the user's own messages. */
internal fun givePushToken(account: Account) {
    Robolectric.buildService(FirebaseMessageService::class.java).create().get().onNewToken("token-1")
    AppHost.settleUntil { account.devices.isNotEmpty() }
}

/** Back from a chat opened from home's card: home shows again with [card]. */
internal fun DoktorMainActivity.backToCard(card: String) {
    onBackPressedDispatcher.onBackPressed()
    AppHost.settleUntil { screen() is SignatureFragment && card in windowTexts() }
}

/** Back from a chat just sought in [category], through the category list: home shows again with its card. */
internal fun DoktorMainActivity.backHomeFromCategory(category: String) {
    onBackPressedDispatcher.onBackPressed()
    AppHost.settle()
    backToCard(category)
}

/** The messages of [type] that the stand-in stores in a conversation. */
internal fun Entity.messagesOf(type: String): List<JsonObject> =
    this["messages"]!!.jsonArray.map { it.jsonObject }.filter { it["type"]!!.jsonPrimitive.content == type }

/** The texts that the open chat's view shows. */
internal fun DoktorMainActivity.chatTexts(): List<String> = chatViews().flatMap(AppHost::visibleTexts)

/** A copy of the stand-in's reference data as [edit] changes it, for a stand-in on one's own data. */
internal fun referenceData(edit: (JsonObject) -> JsonObject): File = File.createTempFile("reference-data", ".json").apply {
    deleteOnExit()
    writeText(edit(Json.parseToJsonElement(File("stubs/backend/reference-data.json").readText()).jsonObject).toString())
}

internal fun DoktorMainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_content)

/** A started-app test against the backend stand-in, which its class starts on a free port and stops. */
abstract class BackendStandInTest : StartedAppTest() {
    companion object {
        val backend = BackendServer()

        @JvmStatic
        @BeforeClass
        fun serve() { System.setProperty("doktor.api.url", backend.start()) }

        @JvmStatic
        @AfterClass
        fun stop() { backend.shutdown(); System.clearProperty("doktor.api.url") }
    }
}

/** The open chat's view. */
internal fun DoktorMainActivity.chatViews(): List<View> = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
    .filterIsInstance<ChatFragment>().mapNotNull { it.view }

/** Taps the undo button (the one button with no text) of the chat's row that shows [text], once it shows, and settles. */
internal fun DoktorMainActivity.tapUndoOfRow(text: String) {
    fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    fun undo() = chatViews().flatMap { roots(it) }.filter { text in AppHost.visibleTexts(it.view) }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
        .singleOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
    AppHost.settleUntil { undo() != null }
    undo()!!.config[SemanticsActions.OnClick].action!!()
    AppHost.settle()
}
