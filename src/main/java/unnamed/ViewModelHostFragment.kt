package unnamed

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * A screen the fragment component injects: the base pair and the app graph's view model factory.
 */
abstract class ViewModelHostFragment : BankIdFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
