/*
 * Bundles a SnapshotRunner built from a ChangeExecutor with fixed callback objects. runWith passes
 * the target, its change callback and the block straight to the runner's observe, so every
 * observation made through one holder goes to that one runner.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ScreenStateHolder2 {

    @NotNull
    public final SnapshotRunner snapshotRunner;
    @NotNull
    public final NavigationAction animations;
    @NotNull
    public final IndexedFunction1 transitions;
    @NotNull
    public final LayoutCallback layout;
    @NotNull
    public final ColorsCallback colors;
    @NotNull
    public final SpacingCallback spacing;
    @NotNull
    public final DisableWhenActive typography;
    @NotNull
    public final ReleaseLambda shapes;

    public final <T extends Pollable> void runWith(@NotNull T target, @NotNull Function1<? super T, Unit> onChanged,
            @NotNull Function0<Unit> block) {
        this.snapshotRunner.observe(target, onChanged, block);
    }

    public ScreenStateHolder2(@NotNull ChangeExecutor displayState) {
        super();
        this.snapshotRunner = new SnapshotRunner(displayState);
        // Each of these fields takes a shared constant, so every holder refers to the same objects
        // rather than creating its own.
        this.animations = NavigationAction.POP_BACK_STACK;
        this.transitions = IndexedFunction1.invalidator;
        this.layout = LayoutCallback.INSTANCE;
        this.colors = ColorsCallback.INSTANCE;
        this.spacing = SpacingCallback.INSTANCE;
        this.typography = DisableWhenActive.DISABLE_INSTANCE;
        this.shapes = ReleaseLambda.RELEASE_INSTANCE;
    }
}
