/*
 * Starts the chat SDK's Koin graph and replaces its CategoryApi with a stub that returns one
 * category with id 7. It runs the session's resource fetch and then reads the categories through
 * CarealotImpl.instance, the object the app's screens use.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.elnefen.carealot.internal.data.service.entity.CategoryEntity

/** The session's fetch of its resources refreshes the care categories that the app's screens read. */
@RunWith(RobolectricTestRunner::class)
internal class SessionCategoriesTest : ChatSdkTest() {
    @Test
    fun theSessionFetchLoadsTheCategories() {
        val sdk = startChatSdk()
        // allowOverride = true lets this stub replace the CategoryApi definition that the started
        // graph already holds.
        sdk.declare<CategoryApi>(object : CategoryApi {
            override suspend fun getCategories(cacheControl: String) =
                Result2.Success(listOf(CategoryEntity(7, "Skin", priority = 0, staffOnly = false, disabled = false)))
        }, allowOverride = true)

        runBlocking { sdk.get<SessionService>().fetchAllResources(false) }

        // The first value of the categories flow can be null, which ?.map passes through, and a
        // null then fails the comparison with listOf(7).
        assertEquals(listOf(7), runBlocking { CarealotImpl.instance.categories().first() }?.map { it.id })
    }
}
