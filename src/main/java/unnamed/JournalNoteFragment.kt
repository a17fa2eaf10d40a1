package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer

/**
 * The journal note that the timeline (JournalScreen) opens with the note under "journalNote" (the
 * argument JournalNoteViewModel reads). Its content is the lambda that
 * ComposableLambdas.SCREEN_CONTENT wraps: the note screen in the patient theme.
 */
class JournalNoteFragment : InjectedFragment() {

    override val screen: Route3 = ScreenDestinations.Default

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            ScaffoldContentLambda.INSTANCE.invoke(currentComposer, 0)
        }
}
