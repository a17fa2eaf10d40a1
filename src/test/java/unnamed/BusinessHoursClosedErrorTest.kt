package unnamed

import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.elnefen.core.network.retrofit.adapter.ErrorWrapper
import se.elnefen.network.json.api.models.json

/**
 * A conversation refused as closed carries the opening hours in its error's details (decoded as
 * the API client decodes error bodies); the business hours repository keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessHoursClosedErrorTest {
    @Test
    fun theClosedAnswersHoursAreKept() = runBlocking {
        val body = """{"error":{"code":"business_hours.closed","details":{"hours":{"text":"Open 8-22","closed":[]}}}}"""
        val error = json.decodeFromString(ErrorWrapper.serializer(), body).error
        // Any API call throws "not fetched", so the cached hours can only come from the error
        // passed in.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BusinessHoursApi::class.java)) { _, _, _ -> error("not fetched") } as BusinessHoursApi
        val context = RuntimeEnvironment.getApplication()
        // Every call on this provider returns the application context.
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApplicationInfoProvider::class.java)) { _, _, _ -> context } as ApplicationInfoProvider
        val repository = BusinessHoursRepository(api, Dispatchers.Unconfined, SdkSettings(), Json, SdkPreferences(context, info))

        // Status 403 and message "closed"; the code and details come from the decoded error, and
        // code is asserted non-null with !!.
        repository.updateBusinessHours(ServerError("closed", error.code!!, error.details, 403))
        // If nothing is cached within five seconds, withTimeoutOrNull yields null and the
        // assertion fails instead of hanging.
        assertEquals("Open 8-22", withTimeoutOrNull(5_000) { repository.getCachedBusinessHours() }?.text)
    }
}
