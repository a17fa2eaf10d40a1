/*
 * Function object that always returns the fragment it was built with.
 */
package unnamed

import androidx.fragment.app.Fragment

internal class OwnerProviderLambda(private val fragment: Fragment) : Function0<Fragment> { override operator fun invoke(): Fragment = fragment  }
