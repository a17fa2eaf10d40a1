package unnamed;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only message data; content and timestamp are declared non-null.
 */
public interface ChatMessageState {
    @NotNull
    String getContent();
    int getIndex();
    int getPosition();
    @NotNull
    ZonedDateTime getTimestamp();
}
