/*
 * A two-argument function whose `kind` picks the job. Kind 0 maps an OverviewItem to its model.
 * Kind 1 builds a FactoryComponent. Any other kind builds a ContextBoundComponent from scope
 * lookups.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceModuleBinding(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
		when (kind) {
			0 -> {
				val eg: OverviewItem;
				eg = p2 as OverviewItem;
				(p1 as Number).toInt();
				return eg.toModel()
			}
			1 -> {
				p1 as Scope
				p2 as ParametersHolder
				return FactoryComponent()
			}
			else -> {
				val scope = p1 as Scope
				p2 as ParametersHolder
				// Both lookups need matching definitions in the Koin scope.
				val context = scope.get<Context>()
				val dependency = scope.get<ComponentDependency>()
				return ContextBoundComponent(context, dependency)
			}
		}
	}

    companion object {
        /**
         * Shared instance with kind 0, the item mapper.
         */
        val ITEM_MAPPER: ServiceModuleBinding = ServiceModuleBinding(2, 0)
    }
}
