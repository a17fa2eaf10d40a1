/*
 * Holds seven observable state slots, all created through MapUtils2.createMutableState with the
 * same MutationPolicy.INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposeStateHolder {
    @NotNull
    public final ColorState badge;
    @NotNull
    public final ColorState error;
    @NotNull
    public final ColorState icon;
    @NotNull
    public final ColorState screen;
    @NotNull
    public final ColorState subtitle;
    @NotNull
    public final ColorState title;
    @NotNull
    public final ColorState tint;

    /**
     * screen starts as ScreenEvent.INSTANCE and every other slot starts as null, so readers must
     * handle null until a value is written. The fields are final, so only the values inside the
     * state objects can change.
     */
    public ComposeStateHolder() {
        ScreenEvent screenEvent = ScreenEvent.INSTANCE;
        MutationPolicy mutationPolicy = MutationPolicy.INSTANCE;
        this.screen = MapUtils2.createMutableState(screenEvent, mutationPolicy);
        this.title = MapUtils2.createMutableState(null, mutationPolicy);
        this.icon = MapUtils2.createMutableState(null, mutationPolicy);
        this.tint = MapUtils2.createMutableState(null, mutationPolicy);
        this.badge = MapUtils2.createMutableState(null, mutationPolicy);
        this.subtitle = MapUtils2.createMutableState(null, mutationPolicy);
        this.error = MapUtils2.createMutableState(null, mutationPolicy);
    }
}
