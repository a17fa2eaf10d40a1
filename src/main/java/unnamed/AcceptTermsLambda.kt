/*
 * When invoked, posts an empty fragment result under the "terms_accepted" key from the host
 * fragment.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

internal class AcceptTermsLambda(
    val host: TermsFragment
) : Function0<Unit> {

    override operator fun invoke() {
        val result = Bundle.EMPTY
        host.setFragmentResult("terms_accepted", result)
    }
}
