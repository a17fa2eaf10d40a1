/*
 * Enum of session event kinds whose getNumber returns a fixed code: 0 for unknown and 1 for
 * session start.
 */
package unnamed;

public enum SessionEventType implements NumberedValue {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int value;

    private SessionEventType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
