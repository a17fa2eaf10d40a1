package unnamed

import com.amplitude.android.Amplitude

class AmplitudeResetAction(
    private val amplitude: Amplitude
) {
    /**
     * Suspending, so it must be called from a coroutine; the three steps run in order.
     */
    suspend fun reset() {
        amplitude.d.j()

        val identityState = amplitude.S().Code
        identityState.V(
            EB0(identityState.Code().Code, null),
            NB0.Updated
        )

        amplitude.androidContextPlugin.D(amplitude.Code_4)
    }
}
