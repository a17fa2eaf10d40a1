/*
 * Composable content lambda that captures a color scheme, three slot lambdas, a row-scoped body, a
 * color state and two flags, and on composition hands them to a nested body lambda under the
 * theme's body2 text style. The nested lambda receives the captured values in the same positional
 * order as this constructor takes them, so the two signatures must change together.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda4 extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> topBar;
    public final boolean isDark;
    public final Function2<Composer, Integer, Unit> drawerContent;
    public final Function2<Composer, Integer, Unit> floatingButton;
    public final Function3<RowScope, Composer, Integer, Unit> bodyContent;
    public final ColorScheme host;
    public final boolean hasFooter;
    public final State<ColorValue> state;

    /**
     * Parameter names do not follow the fields in order: function22 becomes topBar, function2
     * becomes drawerContent, z becomes isDark and z2 becomes hasFooter.
     */
    public ComposeContentLambda4(
            ColorScheme colorScheme,
            Function3 function3,
            State stateRecord,
            Function2 function22,
            Function2 function2,
            Function2 function23,
            boolean z,
            boolean z2
    ) {
        super(2);
        this.topBar = function22;
        this.isDark = z;
        this.drawerContent = function2;
        this.floatingButton = function23;
        this.bodyContent = function3;
        this.host = colorScheme;
        this.hasFooter = z2;
        this.state = stateRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Compose skip check: when the changed flags report nothing new and the composer is
        // skipping, the group is skipped instead of recomposed.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            TextStyle textColor = ((Typography) composer.consume(DefaultStyles.defaultsProvider)).body2;
            boolean z = this.hasFooter;
            State<ColorValue> stateRecord = this.state;
            Function2<Composer, Integer, Unit> function2 = this.topBar;
            // The locals cross the field names: z holds hasFooter and z2 holds isDark, and they
            // are passed as z2 then z, which matches the constructor's parameter order.
            boolean z2 = this.isDark;
            Function2<Composer, Integer, Unit> function22 = this.drawerContent;
            Function2<Composer, Integer, Unit> function23 = this.floatingButton;
            Function3<RowScope, Composer, Integer, Unit> function3 = this.bodyContent;
            ColorScheme colorScheme = this.host;
            BasicText.provideTextStyle(
                    textColor,
                    ComposableLambdaKt.composableLambda(composer, -1543702066, true,
                            new ComposeContentBodyLambda(colorScheme,
                                    function3,
                                    stateRecord,
                                    function2,
                                    function22,
                                    function23,
                                    z2,
                                    z)
                    ),
                    composer,
                    48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
