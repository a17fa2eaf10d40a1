/*
 * Builds the root Koin scope once, at construction, under the ROOT qualifier and id "_root_", and
 * records that qualifier in the private id set.
 */
package unnamed

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ScopeRegistry(_koin: Koin) {

    companion object { val ROOT = StringQualifier("_root_") }

    val rootScope: Scope

    // Set of registered Scope ids
    private val ids = HashSet<StringQualifier>()

    init {
        // Map of all registered Scope instances
        val map = ConcurrentHashMap<String, Scope>()
        rootScope = Scope(ROOT, "_root_", true, _koin)
        ids.add(ROOT)
        map["_root_"] = rootScope
    }

}
