/*
 * Holds Amplitude plugins as a Java-visible field, reusing the given list.
 */
package unnamed

import com.amplitude.core.platform.Plugin

class PluginList (plugins: ArrayList<Plugin>) {
    @JvmField
    val plugins: List<Plugin> = plugins
}
