package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DiModuleHolder {

    /**
     * Each viewModel block builds its model when requested. Every get() supplies one constructor
     * argument, resolved by that parameter's type (or from the parameters the caller hands in), so
     * each type must be available in the container or creation fails at runtime.
     */
    val module = module {
        viewModel {
            // ChatViewModel and ChatV2ViewModel (ConversationsViewModelFactory) take the chat's
            // dependencies. A parameter added to one should be checked against the other.
            ChatViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel(definition = ConversationViewModelFactory)
        viewModel(definition = ConversationsViewModelFactory)
        viewModel {
            MissedCallViewModel(get(), get(), get(), get(), get())
        }
        viewModel {
            BookingViewModel(get(), get(), get())
        }
        viewModel {
            ConversationListModel(get(), get(), get(), get())
        }

        viewModel {
            BusinessHoursWarningViewModel(get(), get(), get())
        }
        viewModel {
            // The closing-soon banner's view model: the SDK instance, the banner manager and the
            // analytics.
            ClosingSoonViewModel(get(), get(), get())
        }
        viewModel {
            MaintenanceEarlyViewModel(get(), get())
        }
        viewModel {
            // this.get() resolves the same way as a bare get(); only the receiver is written out.
            MaintenanceSoonWarningViewModel(
                this.get(),
                this.get(),
            )
        }
        viewModel {
            SocketConnectionViewModel(get(), get())
        }
        viewModel {
            NetworkWarningViewModel(get(), get(), get())
        }
        viewModel {
            SettingsViewModel(get())
        }
    }
}
