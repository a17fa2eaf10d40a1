/*
 * Composable lambda that renders the title_mse string resource through LinkText.render and hands
 * it onValueChange as a callback. The title style uses the primary text color from AppColors, the
 * Inter font at normal weight and the text units 15 and 20. A span style uses the accent color,
 * the body font size from PatientTextStyles and medium weight. Each value is read from a
 * composition local inside its own replaceable group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TitleContent extends Lambda implements Function2 {

    public final Function1<String, Unit> onValueChange;

    public TitleContent(Function1<? super String, Unit> valueChange) {
        super(2);
        this.onValueChange = (Function1<String, Unit>) valueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The change flags are masked with 11; a result of 2 lets a skipping composer jump to the
        // end of the group, and any other result recomposes.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = Utils.stringResource(R.string.title_mse, composer, 0);
            // Each consume call is bracketed by its own start and end of a replaceable group,
            // keyed 1911301531 for colors and -794304100 for text styles. Removing one side of a
            // pair leaves the groups unbalanced.
            composer.startReplaceableGroup(1911301531);
            Object provider = ColorKey.PROVIDER;
            long textColor = ((AppColors) composer.consume((StateProvider) provider)).getTextPrimary();
            composer.endReplaceableGroup();
            TextStyle titleStyle = new TextStyle(
                    textColor,
                    ValueUtils.toTextUnit(15),
                    null,
                    PatientListingUtils.familyOf(CoroutineBuilders.font(R.font.inter, FontWeight.NORMAL, 0, 12)),
                    0L,
                    3,
                    ValueUtils.toTextUnit(20),
                    16613340
            );
            composer.startReplaceableGroup(-794304100);
            provider = SharedModelHolder.PROVIDER;
            // The body font size read here is passed to LinkText.render separately from the title
            // style.
            long bodyFontSize = ((PatientTextStyles) composer.consume((StateProvider) provider)).styles.body.fontSize;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1911301531);
            Object spanProvider = ColorKey.PROVIDER;
            // The accent color is read again in its own group for the span, rather than reusing
            // the earlier lookup.
            long spanColor = ((AppColors) composer.consume((StateProvider) spanProvider)).getAccent();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-794304100);
            spanProvider = SharedModelHolder.PROVIDER;
            long spanFontSize = ((PatientTextStyles) composer.consume((StateProvider) spanProvider)).styles.body.fontSize;
            composer.endReplaceableGroup();
            FontWeight spanWeight = FontWeight.MEDIUM_ALIAS;
            StringAnnotation decoration = StringAnnotation.DEFAULT;
            // The span combines the accent color, the body font size, MEDIUM_ALIAS weight and the
            // DEFAULT decoration; the trailing integer is passed unchanged.
            SpanStyle spanStyle = new SpanStyle(spanColor, spanFontSize, spanWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61432);
            // The title text, both styles, onValueChange and the body font size go to
            // LinkText.render together with the composer; the remaining numbers are passed
            // unchanged.
            LinkText.render(title, null, titleStyle, false, 0, 0, null, this.onValueChange, null, null, bodyFontSize, 0, 0, spanStyle, null, composer, 0, 384, 19322);
        }

        return Unit.INSTANCE;
    }
}
