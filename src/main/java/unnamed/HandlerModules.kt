package unnamed

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each handler is bound to MessageHandler under its own string qualifier, so a lookup must pass
 * the exact same name. Factory bindings build a new instance on every resolution.
 */
internal object HandlerModules {
    val modules = module {
        factory<MessageHandler>(named("BOOKING_HANDLER"), definition = BookingHandlerDefinition)
        factory<MessageHandler>(named("UPLOAD_HANDLER"), definition = UploadHandlerDefinition)
        factory<MessageHandler>(named("RATING_HANDLER"), definition = RatingHandlerDefinition)
        factory<MessageHandler>(named("CHOICE_HANDLER"), definition = ChoiceHandlerDefinition)
        factory<MessageHandler>(named("PRESCRIPTION_HANDLER"), definition = PrescriptionHandlerDefinition)
        factory<MessageHandler>(named("TEXT_BOX_HANDLER"), definition = TextBoxHandlerDefinition)
        factory<MessageHandler>(named("MULTIPLE_CHOICE_HANDLER"), definition = MultipleChoiceHandlerDefinition)
        factory<MessageHandler>(named("PROFILE_HANDLER"), definition = ProfileHandlerDefinition)
        factory<MessageHandler>(named("ADDRESS_HANDLER"), definition = AddressHandlerDefinition)
        // MessageStore is unqualified and also a factory, so each injection gets its own store.
        factory<MessageStore>(definition = MessageStoreDefinition)
    }
}
