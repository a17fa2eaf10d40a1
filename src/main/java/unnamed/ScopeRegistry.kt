package unnamed

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.qualifier.StringQualifier

class ScopeRegistry(_koin: CoroutineContext2) {

    companion object { val ROOT = StringQualifier("_root_") }

    val rootScope: Scope2

    // Set of registered Scope ids
    private val ids = HashSet<StringQualifier>()

    init {
        // Map of all registered Scope instances
        val map = ConcurrentHashMap<String, Scope2>()
        // Every registry creates exactly one root scope, under the fixed ROOT qualifier.
        rootScope = Scope2(ROOT, "_root_", true, _koin)
        ids.add(ROOT)
        map["_root_"] = rootScope
    }

}
