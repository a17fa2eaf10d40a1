/*
 * Drives DoktorEditUserViewModel through its actions against a hand-written EditProfileUseCase
 * that records each deleted child id and returns a configurable result. Each action is followed by
 * draining the main looper, so work the view model posts there has run before its state is read.
 * The first test covers a successful delete, which clears the dialog and emits BackPressed. The
 * second covers a failed delete, which also clears the dialog and puts the failure in the state's
 * error.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.profile.edit.data.SaveChildData

/** Deleting a child from its edit screen: the dialog asks first, a confirm deletes and leaves. */
@RunWith(RobolectricTestRunner::class)
class DoktorEditUserViewModelTest {
    /**
     * Ids passed to deleteChild, in call order; a confirmed delete must add exactly one entry.
     */
    private val deleted = mutableListOf<String>()
    /**
     * What deleteChild returns: success by default, and a test sets it to a failure before
     * deleting.
     */
    private var deleteAnswer: kotlin.Result<Unit> = kotlin.Result.success(Unit)

    private val viewModel = DoktorEditUserViewModel(object : EditProfileUseCase {
        override fun getChild(childId: String) = emptyFlow<kotlin.Result<PersonInfo>>()
        override suspend fun saveChild(profileId: String, data: SaveChildData) = kotlin.Result.success(Unit)
        override suspend fun deleteChild(childId: String): kotlin.Result<Unit> { deleted += childId; return deleteAnswer }
        override suspend fun updateProfile(request: DuProfileUpdate): kotlin.Result<ValidationResult> = TODO()
    })

    /**
     * Sends one action, then runs the main looper until it is idle, so coroutines launched on the
     * main dispatcher finish before the next assertion.
     */
    private fun run(action: DoktorEditUserViewModel.Action) {
        viewModel.handleAction(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmedDeleteRemovesTheChildAndLeaves() = runBlocking {
        run(DoktorEditUserViewModel.Action.ShowDeleteChildDialog)
        assertNotNull(viewModel.uiState.value.dialogData)
        run(DoktorEditUserViewModel.Action.DeleteChild("child-1"))
        assertEquals(listOf("child-1"), deleted)
        assertNull(viewModel.uiState.value.dialogData)
        // first() suspends until an effect arrives, which is why this test body runs inside
        // runBlocking.
        assertEquals(DoktorEditUserViewModel.Effect.BackPressed, viewModel.effects.first())
    }

    @Test
    fun failedDeleteClosesTheDialogAndShowsTheError() {
        val error = IllegalStateException("offline")
        deleteAnswer = kotlin.Result.failure(error)
        run(DoktorEditUserViewModel.Action.ShowDeleteChildDialog)
        run(DoktorEditUserViewModel.Action.DeleteChild("child-1"))
        assertNull(viewModel.uiState.value.dialogData)
        assertEquals(error, viewModel.uiState.value.error)
    }
}
