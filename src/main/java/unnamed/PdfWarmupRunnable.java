package unnamed;

import com.rajat.pdfviewer.PdfRendererView;

/**
 * If $stable is not a compile-time constant, this read triggers PdfRendererView class initialization on
 * the first run.
 */
public final class PdfWarmupRunnable implements Runnable {

     @Override
    public final void run() {
        // Only reads the static field; the value is not used.
        int value = PdfRendererView.$stable;

    }
}
