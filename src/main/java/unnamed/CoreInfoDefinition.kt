/*
 * Builds a VersionRepository from a Koin scope, passing the VersionApi and the SDK version string
 * bound under its named qualifier.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoreInfoDefinition: Function2<Scope, ParametersHolder, VersionRepository> {


    override fun invoke( single: Scope, it: ParametersHolder):  VersionRepository {
        return VersionRepository(single.get(VersionApi::class, null, null), single.get(String::class, LogHelper.newNamedDescriptor("CAREALOT_SDK_VERSION"), null))
    }
}
