/*
 * Builds the placement and fade animation modifier for a lazy list item from up to three animation
 * spec providers; createModifier does not read the two public SpecHolder fields.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class AnimateItemModifierFactory implements LazyItemScope {

    @NotNull
    public SpecHolder placementSpec;

    @NotNull
    public SpecHolder fadeInSpec;

    @Override
    @NotNull
    public final Modifier createModifier(AnimationSpecProvider animationSpecProvider, AnimationSpecProvider animationSpecProvider2, AnimationSpecProvider animationSpecProvider3) {
        Modifier emptyModifier = Modifier.Companion;
        // When all three providers are null, no animation element is added and the plain
        // Modifier.Companion comes back; if even one is set, all three go into the element, nulls
        // included.
        return (animationSpecProvider == null && animationSpecProvider2 == null && animationSpecProvider3 == null) ? emptyModifier : new LazyLayoutAnimateItemElement(animationSpecProvider, animationSpecProvider2, animationSpecProvider3);
    }
}
