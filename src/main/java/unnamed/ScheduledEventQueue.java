package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/** Queues timed input events and hands out output buffers once their time is reached. */
public abstract class ScheduledEventQueue implements TimestampListener {
  /** Sequence number of the next event to queue, used to break ties in event times. */
  public long sequence;

  /** Base time. */
  public long baseTime;

  /**
   * Ordered by compareTo: flag 4 events last, then by time, then by the order they were queued.
   */
  public final PriorityQueue<ScheduledEvent> pendingEvents;
  public final ArrayDeque<ScheduledEvent> freeEvents;
  public final ArrayDeque<OutputSample> freeBuffers;

  /** Currently dequeued {@link ScheduledEvent}. */
  public ScheduledEvent current;

  public ScheduledEventQueue() {
    this.freeEvents = new ArrayDeque<ScheduledEvent>();
    // A fixed pool of 10 input events, so acquire() returns null once all are in use.
    for (int i = 0; i < 10; i++) {
      freeEvents.add(new ScheduledEvent());
    }
    this.freeBuffers = new ArrayDeque<OutputSample>();
    // Only two output buffers exist, and each reaches this queue through its BufferReturner.
    for (int i = 0; i < 2; i++) {
      BufferReturner returner = new BufferReturner(this);
      EventBuffer buffer = new EventBuffer();
      buffer.owner = returner;
      freeBuffers.add(buffer);
    }

    this.pendingEvents = new PriorityQueue<ScheduledEvent>();
  }

  /**
   * Sets the base time for events scheduled in the queue. Pending events, whose time is later than
   * the base time, will not be {@link #poll() polled}.
   */
  @Override
  public final void setBaseTime(long baseTimeUs) {
    this.baseTime = baseTimeUs;
  }

  @Override
  public OutputSample poll() {
    // Checked before dequeuing, so due events stay pending until a buffer is free.
    if (freeBuffers.isEmpty()) {
      // No buffers ready to be filled.
      return null;
    }

    while (!pendingEvents.isEmpty()) {
      ScheduledEvent nextEvent = pendingEvents.peek();
      // Events whose time equals baseTime are due.
      if (nextEvent.timeUs > baseTime) {
        // The earliest event should not yet be triggered.
        return null;
      }
      ScheduledEvent event = pendingEvents.poll();

      // A flag 4 event skips fill() and yields a buffer carrying only that flag.
      if (event.hasFlag(4)) {
        OutputSample buffer = freeBuffers.pollFirst();
        buffer.addFlag(4);
        event.clear();
        freeEvents.add(event);
        return buffer;
      }

      fill(event);

      // When fill() leaves nothing to output, the event is recycled and the loop moves to the next
      // due event.
      if (hasMoreData()) {
        FormFieldCollector source = createSource();
        OutputSample buffer = freeBuffers.pollFirst();
        // Offset and time both take the event's time.
        buffer.offsetUs = event.timeUs;
        buffer.source = source;
        buffer.timeUs = event.timeUs;
        event.clear();
        freeEvents.add(event);
        return buffer;
      }

      event.clear();
      freeEvents.add(event);
    }

    return null;
  }

  /**
   * Processes an event whose time has been reached.
   *
   * @param event The event to fill.
   */
  public abstract void fill(ScheduledEvent event);

  /** Returns whether an output buffer should be produced after {@link #fill}. */
  public abstract boolean hasMoreData();

  /** Creates the {@link FormFieldCollector} for an output buffer. */
  public abstract FormFieldCollector createSource();

  @Override
  public void flush() {
    // Resetting the sequence restarts tie-breaking. Output buffers held by callers are not
    // reclaimed here.
    sequence = 0;
    baseTime = 0;
    while (!pendingEvents.isEmpty()) {
      ScheduledEvent event = pendingEvents.poll();
      event.clear();
      freeEvents.add(event);
    }
    if (current != null) {
      current.clear();
      freeEvents.add(current);
      current = null;
    }
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public final Object acquire() {
    // Only one event may be out at a time; recycle() must come before the next acquire().
    Assertions.checkState(current == null);
    if (freeEvents.isEmpty()) {
      // No events available.
      return null;
    }
    current = freeEvents.pollFirst();
    return current;
  }

  @Override
  public final void recycle(InputSample event) {
    // Only the event handed out by acquire() may be recycled.
    Assertions.checkArgument(event == current);
    ScheduledEvent scheduledEvent = (ScheduledEvent) event;

    if (scheduledEvent.hasFlag(Integer.MIN_VALUE)) {
      // Recycled right away instead of being queued.
      scheduledEvent.clear();
      freeEvents.add(scheduledEvent);
    } else {
      // A rising sequence keeps events with equal times in the order they were queued.
      scheduledEvent.sequenceNumber = sequence++;
      pendingEvents.add(scheduledEvent);
    }

    current = null;
  }

  /** An event to be scheduled in a buffer. */
  public static final class ScheduledEvent extends InputSample implements Comparable<ScheduledEvent> {
    public long sequenceNumber;

    @Override
    public final int compareTo(ScheduledEvent other) {
      // Events with flag 4 sort after all others, whatever their time.
      if (hasFlag(4) == other.hasFlag(4)) {
        // Example: times 5 and 5 with sequences 3 and 7 give -4, so the earlier-queued event sorts
        // first.
        long timestampDiff = timeUs - other.timeUs;
        if (timestampDiff == 0) {
          timestampDiff = sequenceNumber - other.sequenceNumber;
          if (timestampDiff == 0) {
            return 0;
          }
        }
        // Returns only the sign, so the long difference is never cast to int.
        return timestampDiff > 0 ? 1 : -1;
      }
      return hasFlag(4) ? 1 : -1;
    }
  }

  public static final class EventBuffer extends OutputSample {

    public ReleasableOutput.Owner<EventBuffer> owner;

    /** Clears this buffer and returns it to the queue that owns it. */
    @Override
    public final void release() {
      // These casts rely on owner being the BufferReturner set in the queue constructor.
      BufferReturner returner = (BufferReturner) owner;
      ScheduledEventQueue queue = (ScheduledEventQueue) returner.queue;
      clear();
      // Returning the buffer to the pool lets poll() produce output again.
      queue.freeBuffers.add(this);
    }
  }
}
