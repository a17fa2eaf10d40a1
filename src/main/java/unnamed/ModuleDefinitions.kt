package unnamed

import org.koin.dsl.module

val networkModule = module {
    factory { MessageMapper() }
}

val messagingModule = module {
    // One shared instance, unlike the factory entries built anew per lookup.
    single { IsTypingRepository(get(), get()) }
}

val actionsModule = module {
    factory{ FeedbackCommentUseCase(get(),get()) }
}
