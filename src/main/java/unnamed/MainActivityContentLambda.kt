/*
 * Draws DoktorSignupContent for the held activity, and skips when the composer reports that
 * nothing changed.
 */
package unnamed

import kotlin.jvm.functions.Function2
import se.elnefen.main.DoktorMainActivity

class MainActivityContentLambda(
    val activityHolder: ActivityHolder
) : Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): kotlin.Unit {
        // The activity must be a DoktorMainActivity, because the cast throws otherwise.
        if (((changed and 0b1011) == 0b0010 && composer.skipping) ) composer.skipToGroupEnd() else DoktorSignupContent((activityHolder.activity as DoktorMainActivity), null, null, null, composer, 8, 14) }
}
