/*
 * Worker provider that builds a new PdfCacheCleanWorker on every createWorker call. It passes the
 * context and parameters through, plus a dependency made by AppComponent.createPdfWorkerFactory
 * from the held builder's component.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import se.elnefen.features.pdf_viewer.worker.PdfCacheCleanWorker;

public final class PdfCacheCleanWorkerFactory implements WorkerProvider<ListenableWorker> {
    public final AppComponent.Builder builder;

    public PdfCacheCleanWorkerFactory(AppComponent.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        return new PdfCacheCleanWorker(context, workerParameters, AppComponent.createPdfWorkerFactory(this.builder.component));
    }
}
