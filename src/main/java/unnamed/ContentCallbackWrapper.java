/*
 * Compose restart lambda that renders ActionButton again with the captured title and click handler
 * whenever the composer invokes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentCallbackWrapper extends Lambda implements Function2 {
	public final Function0<Unit> $onClick;
	public final String $title;
	public final int $changedFlags;

	public ContentCallbackWrapper(
		String str,
		Function0<Unit> function0,
		int i) {
		super(2);
		this.$title = str;
		this.$onClick = function0;
		this.$changedFlags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// OR-ing 1 into the captured flags before updateChangedFlags is the usual restart-lambda
		// step that forces this call to recompose.
		PremiumHealthProfileScreenKt.ActionButton(this.$title, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
		return Unit.INSTANCE;
	}
}
