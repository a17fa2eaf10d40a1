package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The patient's text box row: style must be a LocalTextBoxMessage, text a BubblePosition, and
 * unfilteredText a SearchHandler. That handler is shared by all three callbacks. The kind is kept
 * as its callers pass it; the row is the one body it has.
 */
public final class SwitchableLambda extends ArityLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object $style;
    public final Object $text;
    public final Object $unfilteredText;

    public SwitchableLambda(Object obj, Object obj2, Object obj3, int i) {
        super(2);
        this.kind = i;
        this.$style = obj;
        this.$text = obj2;
        this.$unfilteredText = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            LocalTextBoxMessage localTextBoxMessage = (LocalTextBoxMessage) this.$style;
            MediaBubble.show(localTextBoxMessage.getText(), localTextBoxMessage.getCreated(), false, false, localTextBoxMessage.getSendingFailed(), (BubblePosition) this.$text, false, null, (Function1) new CallbackLambda(3, (SearchHandler) this.$unfilteredText), new BubbleActionHandler((SearchHandler) this.$unfilteredText, localTextBoxMessage), new DispatchFunction0(6, (SearchHandler) this.$unfilteredText), composer2, 1576384, 0, 128);
        }
        return Unit.INSTANCE;
    }
}
