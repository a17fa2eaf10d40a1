/*
 * Builds a MessageStore from nine MatchPredicate handlers, each fetched from a Koin scope by its
 * string qualifier. The object has the Function2<Scope, ParametersHolder, MessageStore> shape that
 * Koin uses for definition lambdas, so it can be passed where a factory definition is expected.
 * Every named handler must already be registered in the scope, because Koin's get throws when no
 * definition matches.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object HandlerRegistrationFactory : Function2<Scope, ParametersHolder, MessageStore> {
    /**
     * The ParametersHolder is not read, so any parameters supplied at injection time have no
     * effect.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): MessageStore {
        // The handlers are collected into a set, so two qualifiers that resolve to equal instances
        // end up as a single entry.
        return MessageStore(
            handlers = setOf(
                p1.get<MatchPredicate>(
                    named("BOOKING_HANDLER")
                ),
                p1.get<MatchPredicate>(
                    named(
                        "UPLOAD_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    named(
                        "RATING_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    named(
                        "CHOICE_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    named(
                        "PRESCRIPTION_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    named(
                        "TEXT_BOX_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    named(
                        "MULTIPLE_CHOICE_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    named(
                        "PROFILE_HANDLER"
                    )
                ),
                p1.get<MatchPredicate>(
                    named(
                        "ADDRESS_HANDLER"
                    )
                ),
            )
        )
    }
}
