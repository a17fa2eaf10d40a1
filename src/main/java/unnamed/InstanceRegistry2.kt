package unnamed

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * instances is concurrent, but definitions is a plain HashMap, so concurrent writes to it must be
 * coordinated by callers.
 */
internal class InstanceRegistry2(val _koin: CoroutineContext2) {

    val instances: ConcurrentHashMap<String, SingleInstanceProvider2<*>> = ConcurrentHashMap()
    val definitions: HashMap<Int, SingleInstanceProvider2<*>> = HashMap()
}
