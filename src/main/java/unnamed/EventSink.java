/*
 * Named sink that records timestamped string values and can be flushed.
 */
package unnamed;

public interface EventSink {

   String getName();

   void record(long timestamp, String value);

   void flush();
}
