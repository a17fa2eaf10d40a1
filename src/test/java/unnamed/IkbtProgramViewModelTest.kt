/*
 * Builds the program view model with no arguments and sends its read-more and open-program
 * actions. It idles the main looper, then reads two navigation events off eventFlow and expects
 * them in the order the actions were sent.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The iCBT program page: its read-more and program buttons open their web pages. */
@RunWith(RobolectricTestRunner::class)
class IkbtProgramViewModelTest {
    @Test
    fun theButtonsOpenTheirPages() = runBlocking {
        val viewModel = IkbtProgramViewModel()
        viewModel.handleAction(IkbtProgramViewModel.ProgramAction.ReadMore)
        viewModel.handleAction(IkbtProgramViewModel.ProgramAction.OpenProgram)
        // Lets the handling queued on the main looper run, so both events have been emitted before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The two first() calls expect different events, so each read takes the next one in order.
        assertEquals(IkbtProgramViewModel.ProgramEvent.NavigateToWeb("https://health.example/fakta-rad/IKBT/"), viewModel.eventFlow.first())
        assertEquals(IkbtProgramViewModel.ProgramEvent.NavigateToWeb("https://ikbt.health.example/"), viewModel.eventFlow.first())
    }
}
