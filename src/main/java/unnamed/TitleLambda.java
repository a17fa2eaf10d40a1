/*
 * Compose content that skips when nothing changed; otherwise it resolves the UiText with the local
 * Android context, reads the current theme colors and renders the string with their style.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TitleLambda extends Lambda implements Function2 {
	public final UiText $titleProvider;

	public TitleLambda(UiText uiText) {
		super(2);
		this.$titleProvider = uiText;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// With flags 2, 2 & 11 equals 2, so the body is skipped when the composer allows; any
		// other low bits force a render.
		if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			// The text is resolved again on every composition that is not skipped.
			String string = this.$titleProvider.getText(context);
			// The theme read sits in its own replaceable group, closed right after, so group
			// structure stays balanced.
			composer.startReplaceableGroup(-794304100);
			ColorAdaptedFromVd colors = (ColorAdaptedFromVd) composer.consume(ThemeColorLocals.CURRENT);
			composer.endReplaceableGroup();
			Text.render(string, null, 0L, 0, false, 0, null, colors.style, composer, 0, 126);
		}
		return Unit.INSTANCE;
	}
}
