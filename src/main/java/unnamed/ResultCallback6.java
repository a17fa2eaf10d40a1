/*
 * Click handler for annotated text: given a character offset, it passes the item of the first
 * string annotation at that offset to the callback, and ignores offsets that have no annotation.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ResultCallback6 extends Lambda implements Function1 {
    public final AnnotatedString source;
    public final Function1<String, Unit> callback;

    public ResultCallback6(AnnotatedString annotatedText, Function1<? super String, Unit> function1) {
        super(1);
        this.source = annotatedText;
        this.callback = (Function1<String, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Querying the range offset..offset returns the annotations that cover that single
        // position. Example: offset 5 inside an annotation spanning 3 to 10 passes that
        // annotation's item, and only the first match is used.
        AnnotatedString.Range<String> range = CollectionsKt.firstOrNull(this.source.getStringAnnotations(intValue, intValue));
        if (range != null) {
            this.callback.invoke(range.getItem());
        }
        return Unit.INSTANCE;
    }
}
