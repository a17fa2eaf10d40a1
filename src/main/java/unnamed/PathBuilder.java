/*
 * Records vector path commands as Compose PathNode values, appended to instructions in call order;
 * nothing is drawn or validated here. Absolute methods take coordinates in the path's space,
 * relative ones take offsets from the current point, and close appends the shared Close singleton.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PathBuilder {

    @NotNull
    public final ArrayList<PathNode> instructions = new ArrayList<>(32);

    @NotNull
    public final void horizontalLineTo(float x) {
        instructions.add(new PathNode.HorizontalTo(x));
    }

    @NotNull
    public final void lineTo(float x, float y) {
        instructions.add(new PathNode.LineTo(x, y));
    }

    @NotNull
    public final void close() {
        instructions.add(PathNode.Close.INSTANCE);
    }

    /**
     * x1, y1 is the control point and x2, y2 is the end point.
     */
    @NotNull
    public final void quadraticBezierTo(float x1, float y1, float x2, float y2) {
        instructions.add(new PathNode.QuadTo(x1, y1, x2, y2));
    }

    @NotNull
    public final void moveTo(float x, float y) {
        instructions.add(new PathNode.MoveTo(x, y));
    }

    @NotNull
    public final void relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        instructions.add(new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    @NotNull
    public final void relativeQuadraticBezierTo(float dx1, float dy1, float dx2, float dy2) {
        instructions.add(new PathNode.RelativeQuadTo(dx1, dy1, dx2, dy2));
    }

    @NotNull
    public final void relativeLineTo(float dx, float dy) {
        instructions.add(new PathNode.RelativeLineTo(dx, dy));
    }

    /**
     * The first two pairs are control points and the last pair is the end point.
     */
    @NotNull
    public final void curveTo(
        float x1, float y1, float x2, float y2, float x3, float y3
    ) {
        instructions.add(new PathNode.CurveTo(x1, y1, x2, y2, x3, y3));
    }

    @NotNull
    public final void verticalLineTo(float y) {
        instructions.add(new PathNode.VerticalTo(y));
    }

    @NotNull
    public final void relativeHorizontalLineTo(float dx) {
        instructions.add(new PathNode.RelativeHorizontalTo(dx));
    }
}
