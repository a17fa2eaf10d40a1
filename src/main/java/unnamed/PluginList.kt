package unnamed

import com.amplitude.core.platform.Plugin as EventPlugin

/**
 * Stores the passed list itself, so later changes to it show through.
 */
class PluginList (plugins: ArrayList<EventPlugin>) {
    @JvmField
    val plugins: List<EventPlugin> = plugins
}
