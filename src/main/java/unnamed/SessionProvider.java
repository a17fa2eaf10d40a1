package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Looks up flow builders either by name or by a registration request.
 */
public interface SessionProvider {
    @NotNull
    String getId();

    @NotNull
    kotlinx.coroutines.flow.Flow getConfig();

    @NotNull
    FlowBuilder getByName(@NotNull String name);

    @NotNull
    FlowBuilder getByKind(@NotNull ChildRegistrationRequest request);
}
