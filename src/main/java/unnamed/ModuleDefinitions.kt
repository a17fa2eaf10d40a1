package unnamed

import org.koin.core.qualifier.named
import org.koin.dsl.module

val networkModule = module {
    factory { ChatMessageFactory }
}

val messagingModule = module {
    // One shared instance, unlike the factory entries built anew per lookup.
    single { IsTypingRepository(get(), get(named("IO_DISPATCHER"))) }
}

val actionsModule = module {
    factory{ FeedbackCommentUseCase(get(),get()) }
}
