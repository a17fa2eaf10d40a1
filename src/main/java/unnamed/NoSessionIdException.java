/*
 * A Throwable whose message is always the same fixed text about a missing session id.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoSessionIdException extends Throwable {
    @NotNull
    @Override
    public final String getMessage() {
        return "No session id present";
    }
}
