/*
 * Forwards launches to the launcher stored in a holder, so this wrapper can exist before that
 * launcher is set; a launch with no launcher set throws, and registration is always refused.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LauncherWrapper<I, O> extends J2<I> {
    @NotNull
    public final K2<I> holder;
    @NotNull
    public final xS1<v2<I, O>> callback;

    public LauncherWrapper(
        @NotNull K2 holder,
            @NotNull s61 currentContract
    ) {
        this.holder = holder;
        this.callback = currentContract;
    }

    @Override
    public final void Code(I input) {
        // The holder's field is read once into a local, so the null check and the call use the
        // same launcher.
        J2<I> local = holder.Code;
        if (local != null) {
            local.Code(input);
        } else {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    @Override
    public final void V() {
        throw new UnsupportedOperationException(
                "Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
