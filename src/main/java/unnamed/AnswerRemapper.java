/*
 * Swaps the painter inside an AsyncImagePainter state for a configured one. Loading states take
 * one painter, and Error states take one of two painters depending on whether the failure was a
 * NullRequestDataException. When the matching painter field is null, the state is returned
 * unchanged. Any state other than Loading or Error is also returned as given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.compose.AsyncImagePainter;
import coil.request.ErrorResult;
import coil.request.NullRequestDataException;

import kotlin.jvm.functions.Function1;

// Replaces the painter of a state when a substitute painter is configured for it.
public final class AnswerRemapper extends Lambda implements Function1 {
    /**
     * Painter for Loading states; when it is null, the incoming loading state passes through
     * untouched.
     */
    public final androidx.compose.ui.graphics.painter.Painter plainPainter;
    /**
     * Painter for Error states whose throwable is a NullRequestDataException; when it is null,
     * that error state is returned as it came.
     */
    public final androidx.compose.ui.graphics.painter.Painter bitmapSourcePainter;
    /**
     * Painter for every other Error state; when it is null, those error states also pass through.
     */
    public final androidx.compose.ui.graphics.painter.Painter otherPainter;

    public AnswerRemapper(androidx.compose.ui.graphics.painter.Painter plainPainter, androidx.compose.ui.graphics.painter.Painter bitmapSourcePainter, androidx.compose.ui.graphics.painter.Painter otherPainter) {
        super(1);
        this.plainPainter = plainPainter;
        this.bitmapSourcePainter = bitmapSourcePainter;
        this.otherPainter = otherPainter;
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncImagePainter.State event = (AsyncImagePainter.State) obj;
        if (event instanceof AsyncImagePainter.State.Loading) {
            androidx.compose.ui.graphics.painter.Painter painter = this.plainPainter;
            if (painter != null) {
                event = new AsyncImagePainter.State.Loading(painter);
            }
        } else if (event instanceof AsyncImagePainter.State.Error) {
            AsyncImagePainter.State.Error wrapped = (AsyncImagePainter.State.Error) event;
            ErrorResult info = wrapped.getResult();
            // The new Error state reuses the original ErrorResult, so callers still see the real
            // throwable and only the painter differs.
            if (info.getThrowable() instanceof NullRequestDataException) {
                androidx.compose.ui.graphics.painter.Painter painter = this.bitmapSourcePainter;
                if (painter != null) {
                    event = new AsyncImagePainter.State.Error(painter, info);
                }
            } else {
                androidx.compose.ui.graphics.painter.Painter painter2 = this.otherPainter;
                if (painter2 != null) {
                    event = new AsyncImagePainter.State.Error(painter2, info);
                }
            }
        }
        return event;
    }
}
