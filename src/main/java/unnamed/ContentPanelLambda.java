/*
 * Compose content for a constraint layout scope that draws an AsyncImage and an icon placed
 * relative to it. It skips when nothing changed, otherwise resets the scope, makes two references
 * from the scope holder, constrains the image with ImageConstrainLambda and the icon with a
 * remembered IconConstrainLambda keyed on the top anchor and the image reference. If the scope id
 * differs afterwards, onDismiss runs.
 */
package unnamed;

import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ContentPanelLambda extends Lambda implements Function2 {
	public final ConstraintScope $scope;
	public final Function0 $onDismiss;
	public final String $subtitle;
	public final String $title;
	public final boolean $enabled;
	public final ImageLoader $colors;

	public ContentPanelLambda(ConstraintScope constraintLayoutScope, Function0 function0, String str, boolean z, String str2, ImageLoader imageLoader) {
		super(2);
		this.$scope = constraintLayoutScope;
		this.$onDismiss = function0;
		this.$title = str;
		this.$enabled = z;
		this.$subtitle = str2;
		this.$colors = imageLoader;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// Skip test: for flags 2, 2 & 11 is 2 and 2 ^ 2 is 0, so the body is skipped when the
		// composer allows; for flags 3, 3 & 11 is 3 and 3 ^ 2 is 1, so it runs.
		if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return Unit.INSTANCE;
		}
		ConstraintScope constraintLayoutScope = this.$scope;
		// The id is taken before reset and before any children are composed, so the last line can
		// tell whether it changed meanwhile.
		int scopeId = constraintLayoutScope.scopeId;
		constraintLayoutScope.reset();
		composer.startReplaceableGroup(283590814);
		ConstraintScope owner = constraintLayoutScope.getScopeHolder().this$0;
		// The first reference is for the image and the second for the icon.
		KeySet keySet = owner.createRef();
		KeySet keySet2 = owner.createRef();
		ConstraintScopeBase.VerticalAnchor topAnchor = constraintLayoutScope.getTopAnchor();
		Modifier.Companion companion = Modifier.Companion;
		Modifier imageModifier = ConstraintScope.constrainAs(companion, keySet, ImageConstrainLambda.INSTANCE);
		String text = this.$title;
		boolean z = this.$enabled;
		String text2 = this.$subtitle;
		ImageLoader imageLoader = this.$colors;
		// the final id check reads the field through the base scope type
		ConstraintScopeBase baseScope = constraintLayoutScope;

		// Title, enabled flag, subtitle and loader are passed in position; the other arguments are
		// left at their defaults.
		AsyncImageKt.AsyncImage(imageModifier, text, null, z, text2, 0.0f, 0.0f, 0L, 0L, null, null, imageLoader, 0, composer, 0, 64, 6116);
		Painter4 painterResource = PainterResources_androidKt.painterResource(2131230882, composer, 0);
		long tint = ColorValue.DEFAULT_TINT;
		Modifier modifierC = androidx.compose.foundation.layout.S.c(companion, 25);
		composer.startReplaceableGroup(-1791935540);
		// Bitwise OR, not logical OR, so changed is called for both keys and the composer's slot
		// bookkeeping stays in step.
		boolean zChanged = composer.changed(topAnchor) | composer.changed(keySet);
		Object next = composer.rememberedValue();
		// A new constraint lambda is built only when the anchor or image reference changed or
		// nothing is stored yet; otherwise the stored instance is reused.
		if (zChanged || next == Composer.Companion.getEmpty()) {
			next = new IconConstrainLambda(topAnchor, keySet);
			composer.updateRememberedValue(next);
		}
		Function1 constrain = (Function1) next;
		composer.endReplaceableGroup();
		IconComposables.icon(painterResource, null, ConstraintScope.constrainAs(modifierC, keySet2, constrain), tint, composer, 3128, 0);
		// Closes the group opened before the references were made; start and end calls must pair
		// up or composition fails.
		composer.endReplaceableGroup();
		if (baseScope.scopeId != scopeId) this.$onDismiss.invoke();
		return Unit.INSTANCE;
	}
}
