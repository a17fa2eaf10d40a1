/*
 * Continuation state for the suspending PdfViewerViewModel.loadPdf call. It keeps the resume
 * label, the last result and a saved view model between suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.features.pdf_viewer.PdfViewerViewModel", f = "PdfViewerViewModel.kt", l = 52, m = "loadPdf")
public final class LoadPdfContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PdfViewerViewModel pdfSource;
    public final PdfViewerViewModel viewModel;

    public LoadPdfContinuation(PdfViewerViewModel pdfViewerViewModel, Continuation<? super LoadPdfContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = pdfViewerViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so loadPdf continues from the
        // saved state instead of starting over when it is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return PdfViewerViewModel.loadPdf(this.viewModel, this);
    }
}
