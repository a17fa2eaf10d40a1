package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultListener7 {
    /**
     * Called on completion.
     */
    public void onComplete();

    /**
     * Called on failure.
     *
     * @param error the error with details
     */
    public void onFailure(@NotNull FailedToLoadChildren error);
}
