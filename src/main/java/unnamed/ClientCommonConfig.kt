package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The client's shared configuration, handed to the classes that read it. Members are added as
 * their callers come into the build.
 */
class ClientCommonConfig {

    private val keyPrefix = MutableStateFlow("common")

    /**
     * The prefix of the keys the client keeps its own read state under, such as
     * "<prefix>_last_timeline_read".
     */
    fun instrumentData(): StateFlow<String> = keyPrefix.asStateFlow()
}
