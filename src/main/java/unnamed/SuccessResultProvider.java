package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * ApiResponse whose status is always SUCCESS.
 */
public final class SuccessResultProvider implements ApiResponse {

    @NotNull
    public final ResponseStatus status = ResponseStatus.SUCCESS;


}
