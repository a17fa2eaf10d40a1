package unnamed

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * The app's base fragment: every screen reports the [screen] the analytics trackers know it by.
 */
abstract class BankIdFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    abstract val screen: Route3

    /**
     * Set by the fragment component for the screens that record activity; it observes this
     * fragment from onCreate.
     */
    @Inject
    lateinit var ownerLockHandler: OwnerLockHandler

    @Inject
    lateinit var settingsStore: EventDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Some screens are given no lock handler (the sheets and dialogs the component fills
        // without one); they record nothing.
        if (this::ownerLockHandler.isInitialized) {
            lifecycle.addObserver(ownerLockHandler)
        }
    }

    /**
     * Whether the screen counts as shown for the app lock; every screen does unless it says otherwise.
     */
    open val isReady: Boolean
        get() = true
}
