/*
 * Builds a DetailDefinition from the Android context and from the CareApi, ServiceConfig and
 * DualCallback resolved in the given Koin scope, ignoring the definition parameters.
 */
package unnamed

import org.koin.core.scope.Scope

val ClinicServiceFactory: Function2<Scope, DefinitionParams, DetailDefinition> =
    {
        scope: Scope, _ ->
        DetailDefinition(
            ContextProvider.androidContext(scope),
            scope.get(ClassLookup.kotlinClass(CareApi::class.java), null, null) as CareApi,
            scope.get(ClassLookup.kotlinClass(ServiceConfig::class.java), null, null) as ServiceConfig,
            scope.get(ClassLookup.kotlinClass(DualCallback::class.java), null, null) as DualCallback,
        )
    }
