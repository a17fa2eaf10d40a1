/*
 * Turns a list of PathInstruction objects into PathWriter calls, covering moves, lines, horizontal
 * and vertical lines, cubic and quadratic curves with their reflected smooth forms, and elliptical
 * arcs. renderPath resets the writer while keeping its fill type, then walks the list once. As it
 * goes it tracks the pen position, the start of the current subpath and the last control point,
 * and remembers the previous instruction so that reflected curves can check its flags. Arcs have
 * no direct writer call: renderPath hands them to arcTo, which maps the ellipse to a unit circle,
 * finds the centre and sweep, and emits cubicTo calls that each span at most π/4.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PathRenderer {
    // Approximates an elliptical arc with cubic Bezier segments.
    public static final void arcTo(PathWriter pathWriter, double startX, double startY, double endX, double endY,
            double radiusX, double radiusY, double theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        // theta is the ellipse's x-axis rotation in degrees. It is converted to radians once, and
        // its cosine and sine are reused for both directions of the rotation.
        double thetaRadians = theta / 180 * 3.141592653589793;
        double cosTheta = Math.cos(thetaRadians);
        double sinTheta = Math.sin(thetaRadians);
        // Rotates both endpoints by -theta and divides by the radii, so in this space the ellipse
        // becomes a circle of radius 1. Example: with theta 0 and radii 10 and 5, start (10,0)
        // maps to (1,0).
        double unitStartX = (startY * sinTheta + startX * cosTheta) / radiusX;
        double unitStartY = (startY * cosTheta + -startX * sinTheta) / radiusY;
        double unitEndX = (endY * sinTheta + endX * cosTheta) / radiusX;
        double unitEndY = (endY * cosTheta + -endX * sinTheta) / radiusY;
        double deltaX = unitStartX - unitEndX;
        double deltaY = unitStartY - unitEndY;
        double two = 2;
        // Midpoint of the chord in unit space; the circle's centre lies on the perpendicular
        // through this point.
        double midX = (unitStartX + unitEndX) / two;
        double midY = (unitStartY + unitEndY) / two;
        // Squared chord length in unit space. Equal endpoints give 0, and the method returns
        // without drawing because one point cannot fix a centre.
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        if (distanceSquared == 0.0) {
            return;
        }
        // The centre is sqrt(1 - d²/4) from the midpoint, where d is the chord length. Multiplying
        // the chord vector by sqrt(1/d² - 1/4) gives exactly that distance. The value goes
        // negative when d > 2, that is, when the chord is longer than the unit circle's diameter.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            // radii too small for the endpoints: scale them up and retry
            double adjust = (float) (Math.sqrt(distanceSquared) / 1.99999);
            arcTo(pathWriter, startX, startY, endX, endY, radiusX * adjust, radiusY * adjust, theta, isMoreThanHalf,
                    isPositiveArc);
            return;
        }
        double sqrt = Math.sqrt(discriminant);
        // The chord vector scaled to the centre distance. Its perpendicular, (-deltaY, deltaX),
        // points from the midpoint to one of the two candidate centres.
        double scaledDeltaX = deltaX * sqrt;
        double scaledDeltaY = sqrt * deltaY;
        double centerX;
        double centerY;
        // Two circles pass through both endpoints. Matching flags take the centre on one side of
        // the chord and differing flags the other, which picks the large or small arc for the
        // requested direction.
        if (isMoreThanHalf == isPositiveArc) {
            centerX = midX - scaledDeltaY;
            centerY = midY + scaledDeltaX;
        } else {
            centerX = midX + scaledDeltaY;
            centerY = midY - scaledDeltaX;
        }
        // Angles of the start and end points as seen from the centre. Their difference is a raw
        // sweep strictly between -2π and 2π.
        double startAngle = Math.atan2(unitStartY - centerY, unitStartX - centerX);
        double sweep = Math.atan2(unitEndY - centerY, unitEndX - centerX) - startAngle;
        // If the raw sweep turns the wrong way for isPositiveArc, one full turn is added or
        // removed. Example: a raw sweep of π/2 with isPositiveArc false becomes π/2 - 2π = -3π/2.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // Undoes the unit-space mapping for the centre: scale by the radii, then rotate by +theta,
        // giving the centre in path coordinates.
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double rotatedCenterX = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
        double rotatedCenterY = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
        double four = 4;
        // Splits the sweep into equal slices of at most π/4 each, so every cubic stays close to
        // the arc. Example: a sweep of -3π/2 gives ceil(6) = 6 slices of -π/4.
        int segmentCount = (int) Math.ceil(Math.abs(sweep * four / 3.141592653589793));
        double rotationCos = Math.cos(thetaRadians);
        double rotationSin = Math.sin(thetaRadians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negativeRadiusX = -radiusX;
        double negRadiusXCos = negativeRadiusX * rotationCos;
        double radiusYSin = radiusY * rotationSin;
        double negRadiusXSin = negativeRadiusX * rotationSin;
        double radiusYCos = radiusY * rotationCos;
        double anglePerSegment = sweep / segmentCount;
        // Derivative of the rotated ellipse with respect to the angle at startAngle. Together with
        // derivativeY below it sets the direction of the first control point.
        double derivativeX = negRadiusXCos * sinStart - radiusYSin * cosStart;
        int segment = 0;
        double derivativeY = cosStart * radiusYCos + sinStart * negRadiusXSin;
        while (segment < segmentCount) {
            // Each pass advances by one slice; startAngle always holds the previous slice's end
            // angle.
            double angle = startAngle + anglePerSegment;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            // End point of this slice on the rotated ellipse: the centre plus the radius terms
            // rotated by theta.
            double pointX = radiusX * rotationCos * cosAngle + rotatedCenterX - radiusYSin * sinAngle;
            double pointY = radiusYCos * sinAngle + (radiusX * rotationSin * cosAngle + rotatedCenterY);
            // Tangent at the slice end. It places the second control point and is carried into the
            // next pass as that slice's start tangent.
            double pointDerivativeX = negRadiusXCos * sinAngle - radiusYSin * cosAngle;
            double pointDerivativeY = cosAngle * radiusYCos + sinAngle * negRadiusXSin;
            double deltaAngle = angle - startAngle;
            double tan = Math.tan(deltaAngle / two);
            double sinDelta = Math.sin(deltaAngle);
            // Scale for both tangents that makes the cubic follow the arc. Example: for a slice of
            // π/4, tan(π/8) is about 0.414, which gives alpha of about 0.265.
            double alpha = (Math.sqrt(3.0 * tan * tan + four) - 1) * sinDelta / 3;
            // The first control point lies along the start tangent from the current point, and the
            // second backs off from the end point along the end tangent, both using the same
            // alpha. Values are cast to float for the writer.
            pathWriter.cubicTo((float) (derivativeX * alpha + startX), (float) (derivativeY * alpha + startY),
                    (float) (pointX - alpha * pointDerivativeX), (float) (pointY - alpha * pointDerivativeY),
                    (float) pointX, (float) pointY);
            segment++;
            // The startX and startY parameters are reused as the running pen point, so the next
            // slice begins exactly at this slice's end.
            startX = pointX;
            startY = pointY;
            startAngle = angle;
            derivativeY = pointDerivativeY;
            derivativeX = pointDerivativeX;
        }
    }

    @NotNull
    public static final void renderPath(@NotNull List instructions, @NotNull PathWriter pathWriter) {
        // The fill type is read before reset and written back after it, so the rebuilt path ends
        // with the same fill type it started with.
        int fillType = pathWriter.getFillType();
        pathWriter.reset();
        pathWriter.setFillType(fillType);
        // For the first instruction the "previous" instruction is that instruction itself. An
        // empty list starts from Close, but the loop then does nothing.
        PathInstruction previousInstruction;
        if (instructions.isEmpty()) {
            previousInstruction = PathInstruction.Close.INSTANCE;
        } else {
            previousInstruction = (PathInstruction) instructions.get(0);
        }
        int size = instructions.size();
        int i = 0;
        // ctrl holds the last control point in absolute coordinates, current holds the pen, and
        // segmentStart holds the point of the last move, which Close returns to. All of them start
        // at the origin.
        float ctrlX = 0.0f;
        float ctrlY = 0.0f;
        float currentX = 0.0f;
        float currentY = 0.0f;
        float segmentStartX = 0.0f;
        float segmentStartY = 0.0f;
        while (i < size) {
            PathInstruction instruction = (PathInstruction) instructions.get(i);
            if (instruction instanceof PathInstruction.Close) {
                // After closing, the pen sits at the subpath start, and ctrl is moved there too.
                pathWriter.close();
                ctrlX = segmentStartX;
                currentX = ctrlX;
                ctrlY = segmentStartY;
                currentY = ctrlY;
            } else if (instruction instanceof PathInstruction.RelativeMoveTo) {
                // Relative moves shift the tracked pen and begin a new subpath, so a later Close
                // returns to this point.
                PathInstruction.RelativeMoveTo relativeMoveTo = (PathInstruction.RelativeMoveTo) instruction;
                float dx = relativeMoveTo.dx;
                currentX += dx;
                float dy = relativeMoveTo.dy;
                currentY += dy;
                pathWriter.relativeMoveTo(dx, dy);
                segmentStartX = currentX;
                segmentStartY = currentY;
            } else if (instruction instanceof PathInstruction.MoveTo) {
                PathInstruction.MoveTo moveTo = (PathInstruction.MoveTo) instruction;
                currentX = moveTo.x;
                currentY = moveTo.y;
                pathWriter.moveTo(currentX, currentY);
                segmentStartY = currentY;
                segmentStartX = currentX;
            } else if (instruction instanceof PathInstruction.RelativeLineTo) {
                // Line instructions update only the pen; ctrl keeps its previous value.
                PathInstruction.RelativeLineTo relativeLineTo = (PathInstruction.RelativeLineTo) instruction;
                float dx = relativeLineTo.dx;
                float dy = relativeLineTo.dy;
                pathWriter.relativeLineTo(dx, dy);
                currentX += relativeLineTo.dx;
                currentY += dy;
            } else if (instruction instanceof PathInstruction.LineTo) {
                PathInstruction.LineTo lineTo = (PathInstruction.LineTo) instruction;
                float x = lineTo.x;
                currentY = lineTo.y;
                pathWriter.lineTo(x, currentY);
                currentX = lineTo.x;
            } else if (instruction instanceof PathInstruction.RelativeHorizontalTo) {
                PathInstruction.RelativeHorizontalTo relativeHorizontalTo = (PathInstruction.RelativeHorizontalTo) instruction;
                pathWriter.relativeLineTo(relativeHorizontalTo.dx, 0.0f);
                currentX += relativeHorizontalTo.dx;
            } else if (instruction instanceof PathInstruction.HorizontalTo) {
                PathInstruction.HorizontalTo horizontalTo = (PathInstruction.HorizontalTo) instruction;
                pathWriter.lineTo(horizontalTo.x, currentY);
                currentX = horizontalTo.x;
            } else if (instruction instanceof PathInstruction.RelativeVerticalTo) {
                PathInstruction.RelativeVerticalTo relativeVerticalTo = (PathInstruction.RelativeVerticalTo) instruction;
                pathWriter.relativeLineTo(0.0f, relativeVerticalTo.dy);
                currentY += relativeVerticalTo.dy;
            } else if (instruction instanceof PathInstruction.VerticalTo) {
                PathInstruction.VerticalTo verticalTo = (PathInstruction.VerticalTo) instruction;
                pathWriter.lineTo(currentX, verticalTo.y);
                currentY = verticalTo.y;
            } else if (instruction instanceof PathInstruction.RelativeCurveTo) {
                PathInstruction.RelativeCurveTo relativeCurveTo = (PathInstruction.RelativeCurveTo) instruction;
                pathWriter.relativeCubicTo(relativeCurveTo.dx1, relativeCurveTo.dy1, relativeCurveTo.dx2,
                        relativeCurveTo.dy2, relativeCurveTo.dx3, relativeCurveTo.dy3);
                // Stores the second control point in absolute coordinates, measured from the pen
                // before it moves.
                ctrlX = relativeCurveTo.dx2 + currentX;
                ctrlY = relativeCurveTo.dy2 + currentY;
                currentX += relativeCurveTo.dx3;
                currentY += relativeCurveTo.dy3;
            } else if (instruction instanceof PathInstruction.CurveTo) {
                PathInstruction.CurveTo curveTo = (PathInstruction.CurveTo) instruction;
                pathWriter.cubicTo(curveTo.x1, curveTo.y1, curveTo.x2, curveTo.y2, curveTo.x3, curveTo.y3);
                ctrlX = curveTo.x2;
                ctrlY = curveTo.y2;
                currentX = curveTo.x3;
                currentY = curveTo.y3;
            } else if (instruction instanceof PathInstruction.RelativeReflectiveCurveTo) {
                float reflectedDy;
                float reflectedDx;
                // When the previous instruction is marked afterCubic, the first control point
                // mirrors the last control point about the pen, given as an offset from the pen.
                // Example: pen (10,10) and ctrl (8,6) give the offset (2,4). Otherwise the offset
                // is zero and the first control point equals the pen.
                if (previousInstruction.afterCubic) {
                    reflectedDy = currentY - ctrlY;
                    reflectedDx = currentX - ctrlX;
                } else {
                    reflectedDx = 0.0f;
                    reflectedDy = 0.0f;
                }
                PathInstruction.RelativeReflectiveCurveTo relativeReflectiveCurveTo = (PathInstruction.RelativeReflectiveCurveTo) instruction;
                pathWriter.relativeCubicTo(reflectedDx, reflectedDy, relativeReflectiveCurveTo.dx1,
                        relativeReflectiveCurveTo.dy1, relativeReflectiveCurveTo.dx2, relativeReflectiveCurveTo.dy2);
                // The new second control point, converted to absolute coordinates, becomes ctrl
                // for any reflection that follows.
                ctrlX = relativeReflectiveCurveTo.dx1 + currentX;
                ctrlY = relativeReflectiveCurveTo.dy1 + currentY;
                currentX += relativeReflectiveCurveTo.dx2;
                currentY += relativeReflectiveCurveTo.dy2;
            } else if (instruction instanceof PathInstruction.ReflectiveCurveTo) {
                // The mirror is computed in place: current briefly holds 2·pen − ctrl and is
                // passed as the first control point before being overwritten with the end point.
                // Example: pen (10,10) and ctrl (8,6) give (12,14).
                if (previousInstruction.afterCubic) {
                    float two = 2;
                    currentY = two * currentY - ctrlY;
                    currentX = currentX * two - ctrlX;
                }
                PathInstruction.ReflectiveCurveTo reflectiveCurveTo = (PathInstruction.ReflectiveCurveTo) instruction;
                pathWriter.cubicTo(currentX, currentY, reflectiveCurveTo.x1, reflectiveCurveTo.y1, reflectiveCurveTo.x2,
                        reflectiveCurveTo.y2);
                ctrlX = reflectiveCurveTo.x1;
                ctrlY = reflectiveCurveTo.y1;
                currentX = reflectiveCurveTo.x2;
                currentY = reflectiveCurveTo.y2;
            } else if (instruction instanceof PathInstruction.RelativeQuadTo) {
                PathInstruction.RelativeQuadTo relativeQuadTo = (PathInstruction.RelativeQuadTo) instruction;
                float dx1 = relativeQuadTo.dx1;
                float dy1 = relativeQuadTo.dy1;
                float dx2 = relativeQuadTo.dx2;
                float dy2 = relativeQuadTo.dy2;
                pathWriter.relativeQuadraticBezierTo(dx1, dy1, dx2, dy2);
                // The quadratic's single control point becomes ctrl, in absolute coordinates, for
                // a later reflective quad.
                ctrlX = relativeQuadTo.dx1 + currentX;
                ctrlY = dy1 + currentY;
                currentX += dx2;
                currentY += dy2;
            } else if (instruction instanceof PathInstruction.QuadTo) {
                PathInstruction.QuadTo quadTo = (PathInstruction.QuadTo) instruction;
                float x1 = quadTo.x1;
                ctrlY = quadTo.y1;
                currentX = quadTo.x2;
                currentY = quadTo.y2;
                pathWriter.quadraticBezierTo(x1, ctrlY, currentX, currentY);
                ctrlX = quadTo.x1;
            } else if (instruction instanceof PathInstruction.RelativeReflectiveQuadTo) {
                float reflectedDx;
                float reflectedDy;
                // Quadratic reflection tests afterQuad rather than afterCubic, so its offset
                // depends on a different flag of the previous instruction.
                if (previousInstruction.afterQuad) {
                    reflectedDx = currentX - ctrlX;
                    reflectedDy = currentY - ctrlY;
                } else {
                    reflectedDx = 0.0f;
                    reflectedDy = 0.0f;
                }
                PathInstruction.RelativeReflectiveQuadTo relativeReflectiveQuadTo = (PathInstruction.RelativeReflectiveQuadTo) instruction;
                float dx = relativeReflectiveQuadTo.dx;
                float dy = relativeReflectiveQuadTo.dy;
                pathWriter.relativeQuadraticBezierTo(reflectedDx, reflectedDy, dx, dy);
                // The reflected control is stored back as ctrl, so a chain of reflective quads
                // keeps mirroring the one before.
                ctrlX = reflectedDx + currentX;
                ctrlY = reflectedDy + currentY;
                currentX += relativeReflectiveQuadTo.dx;
                currentY += dy;
            } else if (instruction instanceof PathInstruction.ReflectiveQuadTo) {
                // Same in-place mirror as the cubic case: current becomes 2·pen − ctrl and is used
                // as the control point.
                if (previousInstruction.afterQuad) {
                    float two = 2;
                    currentX = currentX * two - ctrlX;
                    currentY = two * currentY - ctrlY;
                }
                PathInstruction.ReflectiveQuadTo reflectiveQuadTo = (PathInstruction.ReflectiveQuadTo) instruction;
                float x = reflectiveQuadTo.x;
                float y = reflectiveQuadTo.y;
                pathWriter.quadraticBezierTo(currentX, currentY, x, y);
                float targetX = reflectiveQuadTo.x;
                ctrlX = currentX;
                currentX = targetX;
                ctrlY = currentY;
                currentY = y;
            } else if (instruction instanceof PathInstruction.RelativeArcTo) {
                PathInstruction.RelativeArcTo relativeArc = (PathInstruction.RelativeArcTo) instruction;
                // ctrl is reused to hold the arc's absolute end point, because arcTo needs
                // absolute coordinates; the relative offset is added to the pen first.
                ctrlX = relativeArc.arcEndDx + currentX;
                ctrlY = relativeArc.arcEndDy + currentY;
                arcTo(pathWriter, currentX, currentY, ctrlX, ctrlY, relativeArc.horizontalRadius,
                        relativeArc.verticalRadius, relativeArc.theta, relativeArc.isMoreThanHalf,
                        relativeArc.isPositiveArc);
                currentX = ctrlX;
                currentY = ctrlY;
            } else if (instruction instanceof PathInstruction.ArcTo) {
                PathInstruction.ArcTo arc = (PathInstruction.ArcTo) instruction;
                // Absolute arcs pass their end point straight to arcTo; ctrl again ends up holding
                // that point.
                double endX = arc.arcEndX;
                ctrlY = arc.arcEndY;
                arcTo(pathWriter, currentX, currentY, endX, ctrlY, arc.horizontalRadius, arc.verticalRadius, arc.theta,
                        arc.isMoreThanHalf, arc.isPositiveArc);
                ctrlX = arc.arcEndX;
                currentX = ctrlX;
                currentY = ctrlY;
            }
            i++;
            // Recorded after each instruction, so the next reflective curve tests the flags of its
            // immediate predecessor.
            previousInstruction = instruction;
        }
    }
}
