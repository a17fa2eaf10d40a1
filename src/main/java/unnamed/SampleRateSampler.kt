/*
 * Decides on each call whether to keep a log entry, using a percentage rate read from the provider
 * every time, so the rate can change at runtime. Rates outside 0..100 are clamped, with a warning.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import java.security.SecureRandom

internal class SampleRateSampler(private val sampleRateProvider: () -> Float) : LogSampler {

    constructor(sampleRate: Float) : this({ sampleRate })

    /**
     * Created only when a rate strictly between 0 and 100 first needs a random draw.
     */
    private val secureRandom: SecureRandom by lazy { LazyValues.secureRandomFactory.invoke() as SecureRandom }

    /**
     * 0 and 100 short-circuit without a draw; otherwise a float in [0,1) is scaled to [0,100), so
     * a rate of 25 keeps roughly a quarter of calls. A NaN rate passes the clamp and never
     * samples.
     */
    override fun shouldSample(): Boolean {
        val rate = sampleRate()
        return when (rate) {
            0f -> false

            100f -> true

            else -> secureRandom.nextFloat().times(100) <= rate
        }
    }

    /**
     * Logs a warning on every call that finds the rate out of range, not just the first.
     */
    override fun sampleRate(): Float {
        val rate = sampleRateProvider()
        return when {
            rate < 0f -> {
                InternalLogger.UNBOUND.log(
                    InternalLogger.Level.WARN,
                    InternalLogger.Target.USER,
                    { "Sample rate value provided $rate is below 0, setting it to 0." },
                    null,
                    false
                )
                0f
            }

            rate > 100 -> {
                InternalLogger.UNBOUND.log(
                    InternalLogger.Level.WARN,
                    InternalLogger.Target.USER,
                    { "Sample rate value provided $rate is above 100, setting it to 100." },
                    null,
                    false
                )
                100f
            }

            else -> rate
        }
    }
}
