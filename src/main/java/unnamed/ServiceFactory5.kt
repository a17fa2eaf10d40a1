/*
 * Koin factory that builds ChatBotServiceImpl, resolving each of its five constructor arguments
 * from the scope by inferred type.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactory5 : (Scope, ParametersHolder) -> ChatBotServiceImpl {
  override fun invoke(scope: Scope, args: ParametersHolder): ChatBotServiceImpl {
    return ChatBotServiceImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
  }
}
