/*
 * Pairs a Koin module with an instance factory as an immutable value whose equality and hash both
 * depend on the two fields together.
 */
package unnamed

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

class KoinDefinition<R> {

    @JvmField
    val module: Module
    @JvmField
    val factory: InstanceFactory<R>

    constructor(module: Module, factory: InstanceFactory<R>) {
        this.module = module
        this.factory = factory
    }

    override fun toString(): String {
        return "KoinDefinition(module=$module, factory=$factory)"
    }

    override fun hashCode(): Int {
        // Combines the field hashes as module * 31 + factory, so hashes 2 and 5 give 67.
        return module.hashCode() * 31 + factory.hashCode()
    }

    /**
     * R is erased at runtime, so two definitions compare equal whenever module and factory match,
     * whatever their type argument.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is KoinDefinition<*>) {
            return false
        }
        val otherDefinition = other as KoinDefinition<*>
        if (module != otherDefinition.module) {
            return false
        }
        return if (factory != otherDefinition.factory) {
            false
        } else true
    }
}
