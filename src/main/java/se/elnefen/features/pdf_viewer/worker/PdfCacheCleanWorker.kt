package se.elnefen.features.pdf_viewer.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.PdfFileHelper

/**
 * a [CoroutineWorker] class that uses a [PdfFileHelper] instance to clean cached files asynchronously
 */
internal class PdfCacheCleanWorker(
    context: Context,
    params: WorkerParameters,
    private val pdfFileHelper: PdfFileHelper
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val result = pdfFileHelper.cleanCachedFiles()

        // If cleaning returns false, the work ends as failed and is not retried.
        return if (result) Result.success() else Result.failure()
    }
}
