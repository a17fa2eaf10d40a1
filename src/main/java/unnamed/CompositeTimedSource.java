/*
 * Merges several TimedSources into one. Each source is paired with a list of integer indices by
 * Subscription. Timestamp queries return the minimum across sources, read keeps reading sources
 * that are due until a full pass reads nothing, and seek goes to every source. Long.MIN_VALUE
 * marks a missing timestamp throughout, and lastResultUs keeps the last sync timestamp found among
 * sources tagged 1, 2 or 4.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.List;

/** Aggregates an ordered list of {@code TimedSource}s. */
public final class CompositeTimedSource implements TimedSource
{
  /**
   * Subscriptions in the same order as the sources list, built once by the constructor.
   */
  public final ResultKey subscriptions;
  /**
   * Last sync timestamp taken from a source tagged 1, 2 or 4; only peekSyncTimestamp writes it.
   */
  public long lastResultUs;

  /**
   * @param sources An ordered list of {@link TimedSource}s.
   * @param allIndices For each source, the indices associated with it; must have as many entries as
   *                   {@code sources}.
   */
  public CompositeTimedSource(List<? extends TimedSource> sources, List<List<Integer>> allIndices)
  {
    ResultSource.Builder builder = new ResultSource.Builder<>();
    Assertions.checkArgument(sources.size() == allIndices.size()); // one index list per source
    int i = 0;

    while (i < sources.size())
    {
      Subscription subscription = new Subscription(
        sources.get(i), allIndices.get(i)
      );

      builder.add(subscription);
      ++i;
    }

    this.subscriptions = builder.build();
    // -9223372036854775807 is Long.MIN_VALUE + 1, so the unset value is kept apart from the
    // missing-timestamp marker.
    this.lastResultUs = -9223372036854775807L; // not set yet
  }

  @Override
  public final long peekTimestamp()
  {
    long timestamp = Long.MAX_VALUE;
    int i = 0;

    while (i < this.subscriptions.size()) // Select the smallest timestamp among subscriptions
    {
      Subscription subscription = (Subscription) this.subscriptions.get(i);

      long timestamp2 = subscription.peekTimestamp();
      long smallestTimestamp = Long.MIN_VALUE;

      // Sources that report Long.MIN_VALUE are left out of the minimum; for example 500, MIN_VALUE
      // and 300 give 300.
      if (timestamp2 != smallestTimestamp)
      {
        timestamp = Math.min(timestamp, timestamp2);
      }

      ++i;
    }

    if (timestamp == Long.MAX_VALUE) // no subscription has a timestamp
    {
      timestamp = Long.MIN_VALUE;
    }

    return timestamp;
  }

  @Override
  public final boolean isEnded()
  {
    int i = 0;

    // Returns true as soon as any one subscription has ended, not only when all have; with no
    // subscriptions the result is false.
    while (true)
    {
      if (i < this.subscriptions.size())
      {
        Subscription subscription = (Subscription) this.subscriptions.get(i);

        if (subscription.isEnded())
        {
          return true;
        }

        ++i;
      }
      else
      {
        break;
      }
    }

    return false;
  }

  @Override
  public final boolean read(TimeRange range)
  {
    boolean wasRead = false;
    boolean hasRead;

    // Each pass peeks the earliest timestamp again, so a source moved forward by the last pass can
    // be read once more. The loop stops when no source has a timestamp or when a whole pass reads
    // nothing.
    do
    {
      long timestamp = this.peekTimestamp();
      long smallestTimestamp = Long.MIN_VALUE;
      if (timestamp == smallestTimestamp)
      {
        break;
      }

      int i = 0;
      boolean hasRead2 = false;

      while (i < this.subscriptions.size()) // Reads from subscriptions at the smallest timestamp or not past the range end
      {
        long timestamp2 = ((Subscription) this.subscriptions.get(i)).peekTimestamp();
        boolean conditionCheck = timestamp2 != Long.MIN_VALUE && timestamp2 <= range.endUs;

        // A source is read if it sits at the earliest timestamp, even one past range.endUs, or if
        // its timestamp is no later than range.endUs. Example: earliest 100 and endUs 200 with
        // sources at 100, 150 and 300 reads the first two.
        if (timestamp2 == timestamp || conditionCheck)
        {
          Subscription subscription = (Subscription) this.subscriptions.get(i);
          boolean hasRead3 = subscription.read(range);
          hasRead2 |= hasRead3;
        }

        ++i;
      }

      hasRead = hasRead2;
      // wasRead stays true once any pass has read something.
      wasRead |= hasRead2;
    }
    while (hasRead);

    return wasRead;
  }

  @Override
  public final long peekSyncTimestamp()
  {
    long timestamp = Long.MAX_VALUE; // smallest timestamp among subscriptions with index 1, 2 or 4
    long timestampOfAll = Long.MAX_VALUE; // smallest timestamp among all subscriptions
    int i = 0;

    while (i < this.subscriptions.size())
    {
      Subscription subscription = (Subscription) this.subscriptions.get(i);
      long timestamp3 = subscription.peekSyncTimestamp();

      ResultSource<Integer> indices = subscription.getIndices();
      // Indices are matched by value, so a source tagged 1, 2 or 4 feeds both minima.
      if ((indices.contains(1) || indices.contains(2) || indices.contains(4)) && timestamp3 != Long.MIN_VALUE)
      {
        long min = Math.min(timestamp, timestamp3);
        timestamp = min;
      }

      if (timestamp3 != Long.MIN_VALUE)
      {
        long min = Math.min(timestampOfAll, timestamp3);
        timestampOfAll = min;
      }
      ++i;
    }

    long min = Long.MIN_VALUE;
    // A tagged minimum wins and is cached. If only untagged sources have one, the cached tagged
    // value is returned if set, else the overall minimum; with none, Long.MIN_VALUE. Example:
    // tagged 400 cached earlier, now only untagged 250, returns 400.
    if (timestamp != Long.MAX_VALUE)
    {
      min = timestamp;
      this.lastResultUs = timestamp;
    }
    else if (timestampOfAll != Long.MAX_VALUE)
    {
      return this.lastResultUs != -9223372036854775807L ? this.lastResultUs : timestampOfAll;
    }

    return min;
  }

  @Override
  public final void seek(long timeUs)
  {
    int i = 0;

    // Every subscription is sought to the same time; lastResultUs keeps its cached value.
    while (i < this.subscriptions.size())
    {
      Subscription subscription = (Subscription) this.subscriptions.get(i);
      subscription.seek(timeUs);
      ++i;
    }
  }

  /** Wraps a {@link TimedSource} and its indices. */
  public static final class Subscription implements TimedSource
  {
    public final TimedSource source;
    public final ResultSource<Integer> indices;

    public Subscription(TimedSource source, List<Integer> indices)
    {
      this.source = source;
      this.indices = ResultSource.copyOf(indices);
    }

    /**
     * Each TimedSource method passes straight through to source; indices matter only to the outer
     * sync-timestamp filter.
     */
    @Override
    public final long peekTimestamp() { return this.source.peekTimestamp(); }
    public final ResultSource<Integer> getIndices() { return this.indices; }
    @Override
    public final boolean isEnded() { return this.source.isEnded(); }
    @Override
    public final boolean read(TimeRange timeRange) { return this.source.read(timeRange); }
    @Override
    public final long peekSyncTimestamp() { return this.source.peekSyncTimestamp(); }
    @Override
    public final void seek(long timeUs) { this.source.seek(timeUs); }
  }
}
