package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The add-children use case: the integrity policy link, the config to observe, the child looked up
 * by personal number and the registration of a child, each as a flow of its outcome.
 */
public interface SessionProvider {
    @NotNull
    String getIntegrityPolicyLink();

    @NotNull
    kotlinx.coroutines.flow.Flow getConfig();

    @NotNull
    kotlinx.coroutines.flow.Flow<kotlin.Result<PatientSparResponse>> getByName(@NotNull String personalNumber);

    @NotNull
    kotlinx.coroutines.flow.Flow<kotlin.Result<kotlin.Unit>> getByKind(@NotNull ChildRegistrationRequest request);
}
