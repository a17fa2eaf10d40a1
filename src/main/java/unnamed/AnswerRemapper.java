package unnamed;

import kotlin.jvm.functions.Function1;

// Replaces the painter of a state when a substitute painter is configured for it.
public final class AnswerRemapper extends LambdaBase implements Function1 {
    public final Painter2 plainPainter;
    public final Painter2 bitmapSourcePainter;
    public final Painter2 otherPainter;

    public AnswerRemapper(Painter2 plainPainter, Painter2 bitmapSourcePainter, Painter2 otherPainter) {
        super(1);
        this.plainPainter = plainPainter;
        this.bitmapSourcePainter = bitmapSourcePainter;
        this.otherPainter = otherPainter;
    }

    @Override
    public final Object invoke(Object obj) {
        Painter.Event event = (Painter.Event) obj;
        if (event instanceof Painter.Event.Plain) {
            Painter2 painter = this.plainPainter;
            if (painter != null) {
                event = new Painter.Event.Plain(painter);
            }
        } else if (event instanceof Painter.Event.Wrapped) {
            Painter.Event.Wrapped wrapped = (Painter.Event.Wrapped) event;
            PainterInfo info = wrapped.info;
            if (info.painter instanceof BitmapSource) {
                Painter2 painter = this.bitmapSourcePainter;
                if (painter != null) {
                    event = new Painter.Event.Wrapped(painter, info);
                }
            } else {
                Painter2 painter2 = this.otherPainter;
                if (painter2 != null) {
                    event = new Painter.Event.Wrapped(painter2, info);
                }
            }
        }
        return event;
    }
}
