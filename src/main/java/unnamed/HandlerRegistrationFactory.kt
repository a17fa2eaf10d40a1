package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a MessageStore from nine handlers, each looked up in the scope under its own name.
 */
object HandlerRegistrationFactory : Function2<Scope, ParametersHolder, MessageStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MessageStore {
        return MessageStore(
            handlers = setOf(
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor("BOOKING_HANDLER")
                ),
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor(
                        "UPLOAD_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor(
                        "RATING_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor(
                        "CHOICE_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor(
                        "PRESCRIPTION_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor(
                        "TEXT_BOX_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor(
                        "MULTIPLE_CHOICE_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor(
                        "PROFILE_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    DispatcherRegistry.newNamedDescriptor(
                        "ADDRESS_HANDLER"
                    )
                ),
            )
        )
    }
}
