package unnamed

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each handler is bound to MatchPredicate under its own string qualifier, so a lookup must pass
 * the exact same name. Factory bindings build a new instance on every resolution.
 */
internal object HandlerModules {
    val modules = module {
        factory<MatchPredicate>(named("BOOKING_HANDLER")) { OwnRowReplyHandler() }
        factory<MatchPredicate>(named("UPLOAD_HANDLER")) { OwnRowReplyHandler() }
        factory<MatchPredicate>(named("RATING_HANDLER")) { MessageListMerger() }
        factory<MatchPredicate>(named("CHOICE_HANDLER")) { ChatMessageUpdater() }
        factory<MatchPredicate>(named("PRESCRIPTION_HANDLER")) { PrescriptionReplyHandler() }
        factory<MatchPredicate>(named("TEXT_BOX_HANDLER")) { OwnRowReplyHandler() }
        factory<MatchPredicate>(named("MULTIPLE_CHOICE_HANDLER")) { MultipleChoiceReplyHandler() }
        factory<MatchPredicate>(named("PROFILE_HANDLER")) { ProfileReplyHandler() }
        factory<MatchPredicate>(named("ADDRESS_HANDLER")) { AddressReplyHandler() }
        // MessageStore is unqualified and also a factory, so each injection gets its own store.
        factory<MessageStore>(definition = HandlerRegistrationFactory)
    }
}
