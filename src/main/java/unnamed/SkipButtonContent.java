/*
 * Compose content that builds a sentence with an underlined, tagged skip phrase, then passes it
 * with the captured values into a themed controls lambda. The annotated text is built once, stored
 * in the composition, and reused on later recompositions.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SkipButtonContent extends Lambda implements Function2 {
    public final LocalUploadMessage navBackStackEntry;
    public final BubblePosition navController;
    public final boolean enabled;
    public final ViewHolderAdapter onSkip;

    public SkipButtonContent(LocalUploadMessage localUploadMessage, BubblePosition messageTime, boolean z, ViewHolderAdapter viewHolderAdapter) {
        super(2);
        this.navBackStackEntry = localUploadMessage;
        this.navController = messageTime;
        this.enabled = z;
        this.onSkip = viewHolderAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the changed mask under 11 equals 2, meaning the inputs are unchanged, and the
        // composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = StringResources_androidKt.stringResource(2131951793, composer, 0);
            String stringResource2 = StringResources_androidKt.stringResource(2131951792, composer, 0);
            composer.startReplaceableGroup(-1838282553);
            Object rememberedValue = composer.rememberedValue();
            Object obj3 = Composer.Companion.getEmpty();
            // The cache has no keys, so the text is built only when the slot is empty and is
            // reused on every later call.
            if (rememberedValue == obj3) {
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                // Finds where the phrase sits inside the full sentence; for example, a 4-character
                // phrase at index 10 gets its annotation and underline over 10 to 14.
                int indexOf = StringsKt.indexOf(stringResource2, stringResource, 0, false);
                builder.append(stringResource2);
                // The annotation is tagged "skip" and carries the phrase itself as its value.
                builder.addStringAnnotation("skip", stringResource, indexOf, indexOf + stringResource.length());
                // The style sets only the underline decoration.
                builder.addStyle(SpanStyleFactory.create(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, 61439), indexOf, stringResource.length() + indexOf);
                rememberedValue = builder.toAnnotatedString();
                composer.updateRememberedValue(rememberedValue);
            }
            AnnotatedString annotatedString = (AnnotatedString) rememberedValue;
            composer.endReplaceableGroup();
            boolean z = this.enabled;
            ViewHolderAdapter viewHolderAdapter = this.onSkip;
            LocalUploadMessage localUploadMessage = this.navBackStackEntry;
            BubblePosition messageTime = this.navController;
            // The controls lambda is remembered under a fixed key and receives the entry,
            // position, enabled flag, annotated text and skip handler.
            ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-41902297, true, new ControlsLambda(localUploadMessage, messageTime, z, annotatedString, viewHolderAdapter), composer, 54), composer, 384, 3);
        }
        return Unit.INSTANCE;
    }
}
