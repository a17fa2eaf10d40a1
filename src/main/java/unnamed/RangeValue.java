/*
 * A float start and end. isEmpty returns false by default, whatever the values.
 */
package unnamed;

public interface RangeValue {
    public float getStart();
    public float getEnd();

    default boolean isEmpty() {
        return false;
    }
}
