/*
 * Zero-argument handler: when enabled, it sends the trimmed text of a text-field state to the copy
 * callback and then empties the field; when disabled, it calls the clear callback instead.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class SelectionCopyAction extends Lambda implements Function0 {
    public final boolean $enabled;
    public final Function0<Unit> $onClear;
    public final Function1<String, Unit> $onCopy;
    public final MutableState<TextFieldValue> $textState;

    public SelectionCopyAction(boolean z, Function1<? super String, Unit> function1, Function0<Unit> function0, MutableState<TextFieldValue> mutableState) {
        super(0);
        this.$enabled = z;
        this.$onCopy = (Function1<String, Unit>) function1;
        this.$onClear = function0;
        this.$textState = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.$enabled) {
            // Empty text does nothing at all, neither copy nor reset; the length check uses the
            // text before StringUtils2.trim is applied.
            if (this.$textState.getValue().annotatedString.text.length() > 0) {
                String string = StringUtils2.trim(this.$textState.getValue().annotatedString.text).toString();
                this.$onCopy.invoke(string);
                MutableState<TextFieldValue> mutableState = this.$textState;
                // The field is reset only after onCopy has received the text, by storing a new
                // TextFieldValue with empty text; 6 and 0L are passed as given.
                mutableState.setValue(new TextFieldValue(6, 0L, ""));
            }
        } else {
            // When disabled, the text is left as it is and only onClear runs.
            this.$onClear.invoke();
        }
        return Unit.INSTANCE;
    }
}
