/*
 * Reports a range whose start comes from the device clock and whose end is the NTP sample's time,
 * falling back to device time when no sample exists.
 */
package unnamed

class FallbackNtpClock(
    ntpService: NtpServiceImpl,
    fallbackClock: DeviceClock
) : Range {
    @JvmField
    val ntpService: NtpService = ntpService

    @JvmField
    val fallbackClock: Range = fallbackClock

    override fun getStart() = fallbackClock.getStart()
    override fun getEnd(): Long = timeSample.time

    val timeSample: KronosTime
        get() = ntpService.getTimeSample()
            ?: KronosTime(fallbackClock.getEnd(), null)
}
