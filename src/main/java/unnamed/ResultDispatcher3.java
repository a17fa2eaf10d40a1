/*
 * Handles a tap on an annotated text range. If its LinkAnnotation is a Url, the URL is opened
 * through the UriHandler. Of the annotation kinds handled here, only Url leads to an action.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultDispatcher3 extends Lambda implements Function0 {
    public final SelectionOverlayState owner;
    public final AnnotatedString.Range<LinkAnnotation> resultRef;
    public final UriHandler sink;

    public ResultDispatcher3(SelectionOverlayState selectionOverlayState, AnnotatedString.Range<LinkAnnotation> annotatedRange, UriHandler messageListener2) {
        super(0);
        this.owner = selectionOverlayState;
        this.resultRef = annotatedRange;
        this.sink = messageListener2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LinkAnnotation linkAnnotation = this.resultRef.getItem();
        UriHandler messageListener2 = this.sink;
        // getClass() throws NullPointerException if the owner is null.
        this.owner.getClass();
        if (linkAnnotation instanceof LinkAnnotation.Url) {
            linkAnnotation.getClass();
            try {
                // An IllegalArgumentException from openUri, for a URI nothing can handle, is
                // swallowed, so the tap has no effect.
                messageListener2.openUri(((LinkAnnotation.Url) linkAnnotation).getUrl());
            } catch (IllegalArgumentException unused) {
            }
        } else if (linkAnnotation instanceof LinkAnnotation.Clickable) {
            linkAnnotation.getClass();
        }
        return Unit.INSTANCE;
    }
}
