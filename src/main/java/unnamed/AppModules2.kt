package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

object AppModules2 {
   val modules: List<Module> = listOf(
       module {
           // One SharedStore instance is shared across the app. ContentFormatter and
           // ResourceResolver are built anew on each request.
           single { SharedStore() }
           factoryOf(::ContentFormatter)
           factory { ResourceResolver() }
       },
       messagingModule,
       conversationModule,
       bookingModule,
       paymentModule,
       videoCallModule,
       profileModule,
       notificationModule,
       settingsModule,
       questionnaireModule,
       documentModule,
       prescriptionModule,
       referralModule,
       bannerModule,
       analyticsModule,
   )
}
