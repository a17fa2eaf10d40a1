/*
 * Creates the consent-store worker for the work scheduler. On each createWorker call it fetches
 * two dependencies from the app component's providers, wraps the preference service in a new
 * PreferencesHolder, takes the IO dispatcher, and passes all of them to the worker along with the
 * context and parameters. The component holder is the only state kept between calls.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import se.elnefen.consents.CommonConsentStoreWorker;

public final class ConsentWorkerFactory implements WorkerProvider<ListenableWorker> {

    public final AppComponent.Holder component;

    public ConsentWorkerFactory(AppComponent.Holder component)
    {
        this.component = component;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, WorkerParameters params)
    {
        AppComponent.Holder component = this.component;

        AnalyticsPermissions analyticsPermissions = component.appComponent.tokenProvider.get();
        PreferenceService preferenceService = component.appComponent.pdfApiProvider.get();
        // A new holder is built on every call, so no two workers built here share a holder.
        PreferencesHolder preferencesHolder = new PreferencesHolder(preferenceService);

        CoroutineDispatcher appInfo = Dispatchers.getIO();
        // Stops here if the shared dispatcher is still null, before any worker is built.
        Preconditions.checkNotNull(appInfo);

        return new CommonConsentStoreWorker(appContext, params, analyticsPermissions, preferencesHolder, appInfo);
    }
}
