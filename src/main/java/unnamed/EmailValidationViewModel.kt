package unnamed

class EmailValidationViewModel(
    val useCase: EmailValidationUseCase,
    val analytics: EmailValidationAnalytics
) : CloseableViewModel() {

    /**
     * Defaults describe idle: not validating, email counted valid, and no failures.
     */
    data class State(
        val isValidating: Boolean = false,
        val validEmail: Boolean = true,
        val sendingEmailFailure: Throwable? = null,
        val networkFailure: Throwable? = null,
    )

    init {
        PM.o(gz.Code(-1, 6, null))
        PM.V(bw.Code(State()))
    }
}
