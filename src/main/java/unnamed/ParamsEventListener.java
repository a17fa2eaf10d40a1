/*
 * Callback invoked with a ParamsFragment when an event is reported.
 */
package unnamed;

public interface ParamsEventListener {
    void onEvent(ParamsFragment params);
}
