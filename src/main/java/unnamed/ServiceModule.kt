/*
 * A Koin module that binds the chat mappers and the parser as factories, so each lookup builds a
 * new instance.
 */
package unnamed

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import se.elnefen.carealot.internal.data.models.messages.SocketMessageParser

val serviceModule = module {
    factoryOf(::ChatMessageMapper)
    factoryOf(::FactoryResult)
    // The ChatMessageFactory reference itself is returned on every lookup.
    factory { ChatMessageFactory }
    factoryOf(::SocketMessageParser)
    factoryOf(::UiStateMapper)
}
