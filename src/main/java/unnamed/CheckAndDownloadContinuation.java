/*
 * Holds the suspended state of the downloader's check-and-download call so it can be resumed: the
 * downloader it runs on, a label, the last result and a file name.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.rajat.pdfviewer.PdfDownloader", f = "PdfDownloader.kt", l = {64}, m = "checkAndDownload")
public final class CheckAndDownloadContinuation extends ContinuationImpl {
    public int label;
    public String fileName;
    public com.rajat.pdfviewer.PdfDownloader pdfViewer;
    public Object result;
    public final com.rajat.pdfviewer.PdfDownloader downloader;

    public CheckAndDownloadContinuation(com.rajat.pdfviewer.PdfDownloader v, Continuation<? super CheckAndDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.downloader = v;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        // On resume, stores the value, sets the highest bit of label, and re-enters the
        // downloader's static method with null as the second argument and this object as the
        // continuation.
        return com.rajat.pdfviewer.PdfDownloader.Code(this.downloader, null, this);
    }
}
