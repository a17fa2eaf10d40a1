package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import androidx.lifecycle.SavedStateHandle
import java.time.ZonedDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The in-app review after a good rating: the first chat's thumb up is sent and tells the app, the
 * patient has no listing to offer (GET v1/listing), so the review flow starts; where the store's
 * review flow can't be had (no store here), the app's store page is opened instead. Runs in its
 * own process: the graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class InAppReviewTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line -> "200 OK" to (if (line.startsWith("GET /v1/listing ")) """{"patients":[]}""" else "[]") }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun aGoodRatingOpensTheStorePageWhereTheReviewFlowFails() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        signInStartedSdk()
        // The thumb up on the first chat's rating row (the rating goes to POST /conversations/c-1/rating)
        val chat = ChatKoinContext.get().get<ChatViewModel> {
            parametersOf(SavedStateHandle(mapOf("conversationId" to "c-1", "isNewConversation" to false)))
        }
        AppHost.settle()
        chat.messages.addMessage(ViewRatingMessage(null, null, RatingType.REQUEST, 4, "c-1", ZonedDateTime.now()))
        ChatActionHandler(chat, chat.messages).onRatingClicked(chat.messages.visibleMessages.filterIsInstance<RatingWidgetModel>().single(), true)
        AppHost.settleUntil { shadowOf(activity).peekNextStartedActivity()?.data != null }
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
