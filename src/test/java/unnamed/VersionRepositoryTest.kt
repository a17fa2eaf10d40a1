/*
 * Checks VersionRepository.isSupportedVersion against a fake VersionApi that returns a fixed
 * Result2 as the server's minimum version.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.elnefen.carealot.internal.data.service.version.VersionEntity

class VersionRepositoryTest {
    private fun supported(minimum: Result2<VersionEntity>, current: String) = runBlocking {
        VersionRepository(object : VersionApi { override suspend fun fetchMinVersion() = minimum }, current).isSupportedVersion()
    }
    /**
     * The cast fails the test whenever the check answers with a Failure instead of a Success.
     */
    private fun supported(minimum: String, current: String) =
        (supported(Result2.Success(VersionEntity(minimum)), current) as Result2.Success).value

    @Test
    fun appIsSupportedFromTheServersMinimumVersionOn() {
        // The parts compare as numbers: compared as text, "2.9.1" would sort after "2.10.0".
        assertTrue(supported("2.9.1", "2.10.0"))
        // A shorter minimum that equals the current version's leading parts counts as met.
        assertTrue(supported("2.10", "2.10.0"))
        assertEquals(false, supported("3.0.0", "2.10.0"))
    }

    @Test
    fun unreadableOrUnavailableMinimumIsAFailure() {
        assertTrue(supported(Result2.Success(VersionEntity("3.x")), "2.10.0") is Result2.Failure)
        assertTrue(supported(Result2.Failure("offline"), "2.10.0") is Result2.Failure)
    }
}
