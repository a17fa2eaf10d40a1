/*
 * Drives AddChildrenViewModel through reflective proxies. The CarealotApi fake records each
 * addProfile body and refuses any body that contains the number in refused; the ListingRepository
 * fake records the name of every method called. register builds the view model, adds a second
 * child row, fills two names and numbers, sends them and drains the main looper so the adds run.
 * The tests then read the recorded bodies, the sync calls, the stored pop-up flag, and the view
 * model's state and events.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding children from the home pop-up: each child is added to the account and, all added, the
 * listings are synced and the listing offer follows; a child the account already has is marked
 * under its personal number while the other is kept as added.
 */
@RunWith(RobolectricTestRunner::class)
class AddChildrenViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val added = mutableListOf<String>()
    private val synced = mutableListOf<String>()
    private var refused: String? = null
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java)) { _, method, args ->
        check(method.name == "addProfile") { method.name }
        val body = args!![0] as String
        added += body
        // The match is on the raw body, so the refusal hits whichever child's number appears in
        // the JSON. The failure carries USER_ALREADY_EXISTS for the view model to map to its error
        // text.
        if (refused?.let { it in body } == true) ProfileResult.Failure(IllegalStateException("exists"), ValidationError.USER_ALREADY_EXISTS)
        else ProfileResult.Success(Profile("child-${added.size}", "Child", "child", "{}"))
    } as CarealotApi
    private val listings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
        synced += method.name
        // Every method returns Unit, and its name goes into synced so the tests can check what was
        // called.
        Unit
    } as ListingRepository
    private val storage = ChildRegistrationPreferences(context)

    /** As the graph builds it, opened from the pop-up, with two children filled in and sent. */
    private fun register(): AddChildrenViewModel {
        val viewModel = AddChildrenViewModel(
            AddProfileUseCase(ClientCommonConfig(), carealot, UserProfileManager(DataStorage(context)), Dispatchers.Main),
            listings, EventDispatcher(emptySet()), CreateProfileJsonBuilder(DebugOptionsStorage(context), Json),
            ErrorMapper3(ErrorMapper()), storage, SavedStateHandle(mapOf("params" to AddChildrenViewModel.Parameters(true))),
        )
        // This click creates the second row, so both indexes 0 and 1 exist when they are filled
        // below.
        viewModel.handleAction(AddChildrenViewModel.ProfileAction.AddChildClicked)
        listOf("201501011234", "201801011234").forEachIndexed { index, number ->
            viewModel.handleAction(AddChildrenViewModel.ProfileAction.FullNameUpdate(index, "Child $index"))
            viewModel.handleAction(AddChildrenViewModel.ProfileAction.PersonalNumberUpdate(index, number))
        }
        viewModel.handleAction(AddChildrenViewModel.ProfileAction.RegisterProfilesClicked)
        // The use case runs on Dispatchers.Main, so no add happens until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun addedChildrenSyncTheListingsAndGoOnToTheListingOffer() = runBlocking {
        val viewModel = register()
        assertEquals(2, added.size)
        assertTrue(added.all { "\"Child " in it })
        // The listings are synced once for the whole batch, after both children were added.
        assertEquals(listOf("syncListings"), synced)
        assertTrue(storage.preferences.getBoolean("child_registered_pop_up", false))
        assertTrue(viewModel.eventFlow.first() is AddChildrenViewModel.Event.NavigateToListing)
    }

    @Test
    fun aChildTheAccountHasIsMarkedAndTheOtherKeptAsAdded() {
        refused = "201801011234"
        val profiles = register().uiStateFlow.value.profiles
        // The accepted first child is marked registered and the refused second one is not.
        assertEquals(listOf(true, false), profiles.map { it.registered })
        assertEquals(ResourceText(R.string.add_child_user_already_exists), profiles[1].personalNumberErrorMessage)
        // A refusal in the batch stops before the listing sync.
        assertTrue(synced.isEmpty())
    }

    @Test
    fun aRetrySendsOnlyTheRefusedChildThenListsBoth() = runBlocking {
        refused = "201801011234"
        val viewModel = register()
        refused = null
        viewModel.handleAction(AddChildrenViewModel.ProfileAction.RegisterProfilesClicked)
        shadowOf(Looper.getMainLooper()).idle()
        // Three adds in all: two from the first send, and only the refused child on the retry.
        assertEquals(3, added.size)
        assertEquals(listOf("child-1", "child-3"), (viewModel.eventFlow.first() as AddChildrenViewModel.Event.NavigateToListing).registeredChildren)
    }
}
