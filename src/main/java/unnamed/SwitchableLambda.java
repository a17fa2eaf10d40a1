package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies chosen by kind. The three Object fields are cast differently per kind, so
 * callers must pass the matching types.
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
        switch (this.kind) {
            // For kind 0, style must be an Object[], and text and unfilteredText must be Strings.
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // When nothing is remembered yet, a new state is created and remembered. Header
                    // and content then share that one state.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = ViewFactory.newUi1(0);
                        composer.updateRememberedValue(remembered);
                    }
                    ScaffoldCore.scaffold(null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(958604965, true, new FormattedTextHeader((Object[]) this.$style, (IndexState) remembered), composer, 54), 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(57310875, true, new FormattedTextContent((String) this.$text, (String) this.$unfilteredText, (Object[]) this.$style, (IndexState) remembered), composer, 54), composer, 196608, 12582912, 131039);
                }
                return Unit.INSTANCE;
            // For any other kind, style must be a LocalTextBoxMessage, text a BubblePosition, and
            // unfilteredText a SearchHandler. That handler is shared by all three callbacks.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    LocalTextBoxMessage localTextBoxMessage = (LocalTextBoxMessage) this.$style;
                    MediaBubble.show(localTextBoxMessage.getText(), localTextBoxMessage.getCreated(), false, false, localTextBoxMessage.getSendingFailed(), (BubblePosition) this.$text, false, null, new CallbackLambda(3, (SearchHandler) this.$unfilteredText), new BubbleActionHandler((SearchHandler) this.$unfilteredText, localTextBoxMessage), new DispatchFunction0(6, (SearchHandler) this.$unfilteredText), composer2, 1576384, 0, 128);
                }
                return Unit.INSTANCE;
        }
    }
}
