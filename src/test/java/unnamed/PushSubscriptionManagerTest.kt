/*
 * Checks which account API calls PushSubscriptionManager makes as the signed-in account changes.
 * The API is a reflective proxy that records each call, while the device id storage and
 * preferences are real ones on the Robolectric application. Only deleteDevice gives back a
 * configurable answer, and every other call fails with "offline". The test subscribes three times
 * and compares the recorded calls in order.
 */
package unnamed

import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Sex

@RunWith(RobolectricTestRunner::class)
class PushSubscriptionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    private var deleteAnswer: Result2<Unit> = Result2.Success(Unit)
    /**
     * Records "name:args" with each call's last argument left out, giving entries such as
     * "registerDeviceToken:<device>,t1,firebase". deleteDevice answers with deleteAnswer and every
     * other method answers with a Failure.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountApi::class.java)) { _, method, args ->
        calls += method.name + ":" + args.dropLast(1).joinToString(",")
        if (method.name == "deleteDevice") deleteAnswer else Result2.Failure("offline")
    } as AccountApi
    private val storage = DeviceIdStorage(context)
    /**
     * The manager shares this storage, so the id the test reads matches the id the manager sends.
     */
    private val manager = PushSubscriptionManager(storage, api, SdkPreferences(context, AppInfo2(context)))

    private fun account(id: String) = AccountEntity(
        id, ZonedDateTime.now(), "A", "A B", "A", "B", true, "a@b.example", languages = listOf("sv"), sex = Sex.MALE,
        currentEmailVerified = true,
    )

    @Test
    fun deviceIsUnregisteredOnlyWhenAnotherAccountHeldIt() = runBlocking {
        val device = storage.getDeviceId()
        deleteAnswer = Result2.Failure("offline")
        manager.subscribeToPushNotifications(account("1"), "t1")
        manager.subscribeToPushNotifications(account("1"), "t2")
        manager.subscribeToPushNotifications(account("2"), "t3")
        assertEquals(
            listOf(
                "deleteDevice:$device", "registerDeviceToken:$device,t1,firebase",
                "registerDeviceToken:$device,t2,firebase",
                "deleteDevice:$device", "registerDeviceToken:$device,t3,firebase",
            ),
            calls,
        )
    }
}
