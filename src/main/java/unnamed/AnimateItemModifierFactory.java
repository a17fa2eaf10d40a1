package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import org.jetbrains.annotations.NotNull;

public final class AnimateItemModifierFactory implements ItemScope {

    @NotNull
    public SpecHolder placementSpec;

    @NotNull
    public SpecHolder fadeInSpec;

    /**
     * With all three specs null no animate element is made and the empty modifier is returned; any
     * one non-null spec creates the element.
     */
    @Override
    @NotNull
    public final Modifier3 createModifier(AnimationSpecProvider animationSpecProvider, AnimationSpecProvider animationSpecProvider2, AnimationSpecProvider animationSpecProvider3) {
        Modifier3 emptyModifier = Modifier3.Companion.INSTANCE;
        return (animationSpecProvider == null && animationSpecProvider2 == null && animationSpecProvider3 == null) ? emptyModifier : new LazyLayoutAnimateItemElement(animationSpecProvider, animationSpecProvider2, animationSpecProvider3);
    }
}
