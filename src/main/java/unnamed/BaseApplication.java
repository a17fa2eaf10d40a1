/*
 * Base Application that owns the app-wide dependency component. componentHolder builds one
 * AppComponent from a fixed set of modules the first time it is asked, and generatedComponent only
 * delegates to it. onCreate asks for that component once, casts it to AppInitializer2 to
 * initialize the app, and only then calls the platform onCreate, so initialization finishes before
 * any super work runs.
 */
package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import se.elnefen.DoktorApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean initialized = false;
    /**
     * The component is built on the first generatedComponent(), so every module below is created once per
     * application instance.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        public final AppComponent get() {
            // Plain modules are new objects per build, while NetworkModule, ChatHelpers2,
            // LogHelper and AppLocalesStorage are shared INSTANCE singletons reused by every
            // build.
            AppContextModule ctxModule = new AppContextModule(BaseApplication.this);
            AppStorageModule storageModule = new AppStorageModule();
            NetworkModule networkModule = NetworkModule.INSTANCE;
            HttpLoggingModule loggingModule = new HttpLoggingModule();
            CacheModule cacheModule = new CacheModule();
            EventModule eventModule = new EventModule();
            NotificationModule notificationModule = new NotificationModule();
            OkHttpModule okHttpModule = new OkHttpModule(11);
            ResourceModule resourceModule = new ResourceModule();
            CoroutineBuilders coroutineBuilders = new CoroutineBuilders();
            DefaultResponseModule defaultResponseModule = new DefaultResponseModule(11);
            // OkHttpModule and HttpLoggingModule each appear more than once as separate instances,
            // and each instance fills a different constructor slot, so swapping them changes what
            // gets wired where.
            OkHttpModule schedulerModule = new OkHttpModule(13);
            ChatHelpers2 jsonModule = ChatHelpers2.INSTANCE;
            ContextKeyModule contextKeyModule = new ContextKeyModule();
            HttpLoggingModule imageModule = new HttpLoggingModule();
            AccountModule accountModule = new AccountModule();
            OkHttpModule sessionModule = new OkHttpModule(14);
            SupportModule supportModule = new SupportModule();
            TrackingModule trackingModule = new TrackingModule();
            LogHelper logHelper = LogHelper.INSTANCE;
            AppLocalesStorage appLocalesStorage = AppLocalesStorage.INSTANCE;
            // Arguments are matched by position, and storageModule comes before ctxModule here,
            // unlike the creation order above.
            return new AppComponent(storageModule, ctxModule, networkModule, loggingModule, cacheModule, eventModule, notificationModule, okHttpModule, resourceModule, coroutineBuilders, defaultResponseModule, schedulerModule, jsonModule, contextKeyModule, imageModule, accountModule, sessionModule, supportModule, trackingModule, logHelper, appLocalesStorage);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            ((AppInitializer2) this.componentHolder.generatedComponent()).initialize((DoktorApplication) this);
        }
        super.onCreate();
    }
}
