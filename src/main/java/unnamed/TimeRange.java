package unnamed;

import com.google.auto.value.AutoValue;

/**
 * AutoValue type holding start, end and offset times in milliseconds.
 */
@AutoValue
public abstract class TimeRange {

  public abstract long getStartMillis();

  public abstract long getEndMillis();

  public abstract long getOffsetMillis();
}
