package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
            val carealot = get<CarealotImpl>()
            MaintenanceEarlyViewModel(carealot, get())
    }

    // factory builds a new ErrorMapper on every injection.
    factory {
        ErrorMapper()
    }
}
