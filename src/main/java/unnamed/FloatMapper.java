/*
 * Single-method contract that turns one float value into another float.
 */
package unnamed;

public interface FloatMapper {
    float map(float mapFunction);
}
