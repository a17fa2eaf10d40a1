/*
 * Starts the main activity, sends the main view model's update command, and checks that the
 * "InfoDialog" fragment appears with the update dialog's id and the force-update title resource in
 * its arguments.
 */
package se.elnefen

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import unnamed.BaseActivity
import unnamed.CommonDialogData
import unnamed.CommonInfoDialog
import unnamed.MainViewModel

/** A forced update: the main view model's update command puts the update dialog over the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AppStartUpdateDialogTest : StartedAppTest() {
    @Test
    fun theUpdateCommandShowsTheForcedUpdateDialog() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        // Checking that no dialog exists first shows that the dialog comes from the command, not
        // from the start itself.
        assertNull(activity.supportFragmentManager.findFragmentByTag("InfoDialog"))
        activity.mainViewModel.navigate(MainViewModel.NavigationCommand.NavigateToUpdateDialog)
        AppHost.settle()
        // The cast fails the test if the tag is missing or held by another fragment type.
        val dialog = activity.supportFragmentManager.findFragmentByTag("InfoDialog") as CommonInfoDialog
        val arguments = dialog.requireArguments()
        assertEquals(BaseActivity.UPDATE_DIALOG_ID, arguments.getInt("argDialogId"))
        // Bundle.get is deprecated, hence the suppression; the title must be a resource text, so a
        // literal string title fails the cast.
        @Suppress("DEPRECATION")
        assertEquals(unnamed.R.string.force_update_title, ((arguments.get("dialogData") as CommonDialogData).title as unnamed.UiText.ResourceText).resId)
    }
}
