/*
 * Two tables of single-instance providers for a Koin container: one concurrent and keyed by
 * string, one plain and keyed by integer.
 */
package unnamed

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin

internal class InstanceRegistry2(val _koin: Koin) {

    val instances: ConcurrentHashMap<String, SingleInstanceProvider2<*>> = ConcurrentHashMap()
    val definitions: HashMap<Int, SingleInstanceProvider2<*>> = HashMap()
}
