package unnamed

import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.flowOf
import se.elnefen.carealot.CarealotSex

/** The chat SDK's client as an account holder with one child profile ("child-1", Lisa Berg). */
internal fun accountHolderWithChild(): CarealotClient =
    Proxy.newProxyInstance(CarealotClient::class.java.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
        if (method.name == "observeAccount") flowOf(
            CarealotAccount(
                "acc-1", ZonedDateTime.now(), "anna@example.org", "Anna Berg", "Anna", "Berg", "Anna", null, null, null,
                true, listOf(Profile("child-1", "Lisa Berg", "child", "{}")), null, null, null, CarealotSex.FEMALE, null, null, true, emptyList(), null,
            ),
        ) else TODO()
    } as CarealotClient
