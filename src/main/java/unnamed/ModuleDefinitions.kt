/*
 * Declares Koin modules binding chat networking, typing state and action use cases for injection.
 */
package unnamed

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val networkModule = module {
    factory { ChatMessageFactory }
}

val messagingModule = module {
    // single gives one shared repository; its second dependency is the binding qualified
    // "IO_DISPATCHER".
    single { IsTypingRepository(get(), get(named("IO_DISPATCHER"))) }
}

val actionsModule = module {
    // factory builds a new instance on every request.
    factory{ FeedbackCommentUseCase(get(),get()) }
    // The chat's other use cases, as ChatV2ViewModel and ChatViewModel take them.
    factoryOf(::RatingRepository)
    factoryOf(::RateConversationUseCase)
    factoryOf(::AttachmentWidgetUseCase)
    factoryOf(::ImageUploadUseCase)
    factoryOf(::SendTextUseCase)
}
