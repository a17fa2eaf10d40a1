package unnamed

import kotlin.Result

class ClinicDetailLoader(
    private val viewModel: ClinicDetailViewModel,
    private val clinicId: String
) {
    /**
     * Consumes an already finished result. A success updates the clinic data and a failure shows
     * the dialog, never both.
     */
    suspend operator fun invoke(result: Result<ClinicDetail>) {
        yieldExecution()
        result
            .onSuccess { clinic ->
                viewModel.updateState {
                    it.copy(clinicData = clinic)
                }
            }
            .onFailure { throwable ->
                Logger.error(throwable, "Failed to load clinic detail with id ($clinicId)")
                // On failure, clinicData is left unchanged, so earlier data stays visible behind
                // the retry or cancel dialog.
                viewModel.updateState {
                    it.copy(
                        errorDialog = CommonDialogData(
                            positiveButtonText = ResourceText(R.string.try_again),
                            negativeButtonText = ResourceText(R.string.cancel),
                        )
                    )
                }
            }
    }
}
