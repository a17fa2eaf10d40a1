/*
 * Koin factory that takes an OkHttpClient builder from the scope, adds interceptors for user
 * agent, logging and language header, applies the debug network options, adds the authorization
 * interceptor, sets the authenticator and builds the client.
 */
package unnamed

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object NetworkModule : (Scope, ParametersHolder) -> OkHttpClient
{
	override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient
	{
		val moduleBuilder: okhttp3.OkHttpClient.Builder = scope.get()
		// OkHttp calls interceptors in the order they are added, so moving these lines changes
		// what each one sees of the request.
		moduleBuilder.addInterceptor(scope.get<Interceptor>(named("USER_AGENT_INTERCEPTOR")))
		moduleBuilder.addInterceptor(scope.get<Interceptor>(named("LOGGING_INTERCEPTOR")))
		moduleBuilder.addInterceptor(scope.get<Interceptor>(named("LANGUAGE_HEADER_INTERCEPTOR")))
		val debugOptions = scope.get<DebugNetworkOptions>(named("DEBUG_NETWORK_OPTIONS"))
		debugOptions.applyTo(moduleBuilder)
		moduleBuilder.addInterceptor(scope.get<Interceptor>(named("AUTHORIZATION_INTERCEPTOR")))
		val authenticator = scope.get<Authenticator>()
		moduleBuilder.authenticator(authenticator)
		return moduleBuilder.build()
	}
}
