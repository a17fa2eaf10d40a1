package unnamed;

import java.time.ZonedDateTime;

import org.jetbrains.annotations.NotNull;

/**
 * For items that carry a label, a zoned timestamp and a tag, each declared not null.
 */
public interface Timestamped {

    @NotNull
    String getLabel();

    @NotNull
    ZonedDateTime getTimestamp();

    @NotNull
    String getTag();
}
