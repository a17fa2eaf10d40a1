/*
 * Hosts a Compose screen: onCreateView renders BankIdLinkComposable bound to this fragment, and
 * onViewCreated passes the fragment to bankIdHandler.launch before the superclass call. Both
 * navigator and bankIdHandler must be assigned by then, or reading the lateinit property throws.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer

class BankIdFragment4 : HiltBaseFragment4() {

    val destination: JournalCategory by lazy {
        // Throws on first read if arguments are absent or hold nothing under this key.
        arguments?.getParcelable("arg-destination")!!
    }

    lateinit var navigator: AppNavigator2
    lateinit var bankIdHandler: BankIdUriHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            ComposeWidget {
                BankIdLinkComposable(this@BankIdFragment4).invoke(currentComposer, 0)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        bankIdHandler.launch(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
