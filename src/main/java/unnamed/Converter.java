/*
 * Interface with two mappings: convert turns a BackendRequest into a SendResult, and unwrap turns
 * a RawEvent into an EventRecord.
 */
package unnamed;

public interface Converter {
    SendResult convert(BackendRequest request);

    EventRecord unwrap(RawEvent rawEvent);
}
