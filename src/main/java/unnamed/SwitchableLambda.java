package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies chosen by kind. The three Object fields are cast differently per kind, so
 * callers must pass the matching types.
 */
public final class SwitchableLambda extends ArityLambda implements Function2 {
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
                tK composer = (tK) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.h()) {
                    composer.n();
                } else {
                    // When C() returns the tK.Code.Code marker, a new state is created and given
                    // to s(). Header and content then share that one state.
                    Object remembered = composer.C();
                    if (remembered == tK.Code.Code) {
                        remembered = ViewFactory.newUi1(0);
                        composer.s(remembered);
                    }
                    ScaffoldCore.scaffold(null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(958604965, true, new FormattedTextHeader((Object[]) this.$style, (IndexState) remembered), composer, 54), 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(57310875, true, new FormattedTextContent((String) this.$text, (String) this.$unfilteredText, (Object[]) this.$style, (IndexState) remembered), composer, 54), composer, 196608, 12582912, 131039);
                }
                return Unit.INSTANCE;
            // For any other kind, style must be a LocalTextBoxMessage, text a BubblePosition, and
            // unfilteredText a SearchHandler. That handler is shared by all three callbacks.
            default:
                tK composer2 = (tK) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.h()) {
                    composer2.n();
                } else {
                    LocalTextBoxMessage localTextBoxMessage = (LocalTextBoxMessage) this.$style;
                    MediaBubble.render(localTextBoxMessage.text, localTextBoxMessage.created, false, false, localTextBoxMessage.sendingFailed, (BubblePosition) this.$text, false, null, new CallbackLambda(3, (SearchHandler) this.$unfilteredText), new BubbleActionHandler((SearchHandler) this.$unfilteredText, localTextBoxMessage), new DispatchFunction0(6, (SearchHandler) this.$unfilteredText), composer2, 1576384, 0, 128);
                }
                return Unit.INSTANCE;
        }
    }
}
