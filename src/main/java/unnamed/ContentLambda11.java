/*
 * Composable body that draws the clinic form listing screen. Two callbacks built from the same
 * captured fragment are passed in: one for redirects and one for a signed result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda11 extends Lambda implements Function2 {
    public final BankIdFragment3 body;

    public ContentLambda11(BankIdFragment3 bankIdFragment3) {
        super(2);
        this.body = bankIdFragment3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low change bits masked with 11 equal 2 when no argument is reported as changed. If
        // the composer also allows skipping, the previous output is kept.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BankIdFragment3 bankIdFragment = this.body;
            // Flags 0 report nothing as changed. The value 28 sets bits 2 to 4, which marks the
            // three null arguments as defaulted.
            FormListingScreenKt.ClinicFormListingScreen(new BankIdRedirectHandler(bankIdFragment), new ResultSignedCallback(bankIdFragment), null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }
}
