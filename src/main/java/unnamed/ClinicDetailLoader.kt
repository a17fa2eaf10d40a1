/*
 * Applies the outcome of a clinic-detail load to the view model's state. On success the data is
 * stored in clinicDetailData. On failure the error is logged with the clinic id and an error
 * dialog with try-again and cancel buttons is set.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.yield

internal class ClinicDetailLoader(
    private val viewModel: ClinicDetailViewModel,
    private val clinicId: String
) {
    suspend operator fun invoke(result: Result<ClinicDetailUiData>) {
        // Suspension point before any state change, so a cancelled coroutine throws here and
        // leaves the state untouched.
        yield()
        result
            .onSuccess { clinic ->
                viewModel.updateState {
                    it.copy(clinicDetailData = clinic)
                }
            }
            .onFailure { throwable ->
                Logger.error(throwable, "Failed to load clinic detail with id ($clinicId)")
                // Only errorDialog is replaced, so any clinicDetailData already shown stays in
                // place behind the dialog.
                viewModel.updateState {
                    it.copy(
                        errorDialog = CommonDialogData(
                            title = ResourceText(R.string.service_error_title),
                            description = ResourceText(R.string.generic_error_message),
                            positiveButtonText = ResourceText(R.string.try_again),
                            negativeButtonText = ResourceText(R.string.cancel),
                        )
                    )
                }
            }
    }
}
