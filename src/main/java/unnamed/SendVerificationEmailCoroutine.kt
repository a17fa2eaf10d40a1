/*
 * After a one-second pause, sends the SendVerificationEmail effect and then emits an event update
 * with status RESEND.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun sendVerificationEmail(viewModel: EmailVerificationViewModel) {
    delay(1_000)
    viewModel.effects.send(EmailVerificationViewModel.Effect.SendVerificationEmail)
    viewModel.emit(
        EmailVerificationViewModel.Update.Event(
            status = EmailVerificationViewModel.EmailStatus.RESEND
        )
    )
}
