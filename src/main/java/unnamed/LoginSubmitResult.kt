package unnamed

internal class LoginSubmitResult(private val sheet: LoginSheet) : (String, String) -> Unit {
    override fun invoke(email: String, password: String) {
        // The credentials reach the listener under RESULT_SUBMIT_LOGIN before sheet.k() runs.
        sheet.setFragmentResult(
            "RESULT_SUBMIT_LOGIN",
            BundleBuilder.bundleOf(
                "EXTRA_EMAIL" to email,
                "EXTRA_PASSWORD" to password,
            ),
        )
        sheet.k()
    }
}
