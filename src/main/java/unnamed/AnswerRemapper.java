package unnamed;

import kotlin.jvm.functions.Function1;

// Replaces the painter of a state when a substitute painter is configured for it.
public final class AnswerRemapper extends LambdaBase implements Function1 {
    public final androidx.compose.ui.graphics.painter.Painter plainPainter;
    public final androidx.compose.ui.graphics.painter.Painter bitmapSourcePainter;
    public final androidx.compose.ui.graphics.painter.Painter otherPainter;

    public AnswerRemapper(androidx.compose.ui.graphics.painter.Painter plainPainter, androidx.compose.ui.graphics.painter.Painter bitmapSourcePainter, androidx.compose.ui.graphics.painter.Painter otherPainter) {
        super(1);
        this.plainPainter = plainPainter;
        this.bitmapSourcePainter = bitmapSourcePainter;
        this.otherPainter = otherPainter;
    }

    @Override
    public final Object invoke(Object obj) {
        Painter.Event event = (Painter.Event) obj;
        if (event instanceof Painter.Event.Plain) {
            androidx.compose.ui.graphics.painter.Painter painter = this.plainPainter;
            if (painter != null) {
                event = new Painter.Event.Plain(painter);
            }
        } else if (event instanceof Painter.Event.Wrapped) {
            Painter.Event.Wrapped wrapped = (Painter.Event.Wrapped) event;
            PainterInfo info = wrapped.info;
            if (info.painter instanceof BitmapSource) {
                androidx.compose.ui.graphics.painter.Painter painter = this.bitmapSourcePainter;
                if (painter != null) {
                    event = new Painter.Event.Wrapped(painter, info);
                }
            } else {
                androidx.compose.ui.graphics.painter.Painter painter2 = this.otherPainter;
                if (painter2 != null) {
                    event = new Painter.Event.Wrapped(painter2, info);
                }
            }
        }
        return event;
    }
}
