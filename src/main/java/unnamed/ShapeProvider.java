/*
 * Contract for anything that reports a ShapeInfo through getShape.
 */
package unnamed;

public interface ShapeProvider {
    ShapeInfo getShape();
}
