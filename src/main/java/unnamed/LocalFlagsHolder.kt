package unnamed

internal class LocalFlagsHolder(
    val localFlags: TimestampListener2,
) : BaseViewModel() {

    /**
     * Records the flags built from -1 once, when the holder is constructed.
     */
    init {
        ChannelFlows.record(
            FlagDefaults.create(-1)
        )
    }
}
