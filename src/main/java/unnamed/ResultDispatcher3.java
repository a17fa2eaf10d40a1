package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultDispatcher3 extends LambdaBase implements Function0 {
    public final SelectionOverlayState owner;
    public final AnnotatedText.AnnotatedRange<LinkAnnotation> resultRef;
    public final MessageListener2 sink;

    public ResultDispatcher3(SelectionOverlayState selectionOverlayState, AnnotatedText.AnnotatedRange<LinkAnnotation> annotatedRange, MessageListener2 messageListener2) {
        super(0);
        this.owner = selectionOverlayState;
        this.resultRef = annotatedRange;
        this.sink = messageListener2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LinkAnnotation linkAnnotation = this.resultRef.item;
        MessageListener2 messageListener2 = this.sink;
        this.owner.getClass();
        if (linkAnnotation instanceof LinkAnnotation.Url) {
            linkAnnotation.getClass();
            try {
                messageListener2.openUri(((LinkAnnotation.Url) linkAnnotation).url);
            } catch (IllegalArgumentException unused) {
            }
        } else if (linkAnnotation instanceof LinkAnnotation.Clickable) {
            linkAnnotation.getClass();
        }
        return Unit.INSTANCE;
    }
}
