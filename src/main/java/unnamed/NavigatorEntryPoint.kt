package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Hands composables the activity's navigator. The type is left broad: each caller checks for the
 * navigator type it needs.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface NavigatorEntryPoint {
    fun navigator(): Any
}
