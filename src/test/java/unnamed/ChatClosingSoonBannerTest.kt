package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import host.AppHost
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.elnefen.carealot.internal.data.service.entity.BusinessHoursEntity
import se.elnefen.carealot.internal.data.service.entity.HoursEntity

/**
 * The chat SDK's banner host, for an app that turns the closing-soon banner on: while a closed
 * period starts within ten minutes, the closing-soon banner shows the period's start and end.
 */
@RunWith(RobolectricTestRunner::class)
internal class ChatClosingSoonBannerTest {
    private val flags = ReleaseFeatureValueProvider(FeatureFlags.booking to false, FeatureFlags.chatFunctionV2 to false)

    @After
    fun tearDown() {
        stopKoin()
        FeatureFlags.providers.remove(flags)
    }

    @Test
    fun theBannerHostShowsTheClosingSoonBannerBeforeAClosedPeriod() {
        FeatureFlags.providers.add(flags)
        val config = DoktorConfiguration().toCarealotConfig().copy(legacy = CarealotConfig.Legacy(isClosingSoonEnabled = true))
        CarealotSdk.initialise(RuntimeEnvironment.getApplication(), config, Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        // The business hours as the server would give them: closed from five minutes ahead
        val from = ZonedDateTime.now().plusMinutes(5)
        val to = from.plusHours(2)
        val hoursApi = object : BusinessHoursApi {
            override suspend fun fetchBusinessHours(): Result2<BusinessHoursEntity> =
                Result2.Success(BusinessHoursEntity(listOf(HoursEntity(from.toString(), to.toString(), "closed", "night")), "Open 8-22"))
        }
        koin.loadModules(listOf(module { single<BusinessHoursApi> { hoursApi } }), allowOverride = true)
        val bannerManager = koin.get<BannerManager>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(koin) {
                PatientTheme {
                    BannerHost(bannerManager = bannerManager)
                }
            }
        }
        AppHost.settleUntil { BannerManager.Banner.ClosingSoon in bannerManager.banners }
        // The socket's banner outranks it until the socket connects, which takes it down
        bannerManager.removeBanner(BannerManager.Banner.SocketConnection)
        AppHost.settle()

        val texts = AppHost.visibleTexts(activity.window.decorView)
        val expected = listOf(DateFormatUtils.formatTime(from), DateFormatUtils.formatTime(to))
        assertTrue(texts.toString(), texts.any { text -> expected.all { it in text } })
    }
}
