/*
 * Stores Koin instance factories, keyed by type, qualifier and scope. A random per-instance id
 * serves as the registry's identity.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier

class FactoryRegistry(val debug: Boolean = false) {

    val instanceId =
        UUID.randomUUID().toString()

    /**
     * Held apart from the keyed map and filled only through addInstanceFactory.
     */
    val instanceFactories =
        HashSet<SingleInstanceFactory<*>>()

    val factoriesByKey =
        HashMap<String, InstanceFactory<*>>()

    val observers =
        HashSet<Qualifier>()

    val pendingItems =
        ArrayList<Any?>()

    /**
     * A factory with the same type, qualifier and scope key replaces the earlier entry without
     * warning.
     */
    fun addFactory(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        val mapping = indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)
        factoriesByKey[mapping] = instanceFactory
    }

    fun addInstanceFactory(instanceFactory: SingleInstanceFactory<*>) {
        instanceFactories += instanceFactory
    }

    /**
     * Equality and hashing use instanceId alone, so two registries with identical contents are
     * still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != this.javaClass) {
            return false
        }
        val holder = other as FactoryRegistry
        return this.instanceId == holder.instanceId
    }

    override fun hashCode(): Int {
        return this.instanceId.hashCode()
    }
}
