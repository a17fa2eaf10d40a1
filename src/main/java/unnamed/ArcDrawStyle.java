/*
 * Draws a corner on an ArcPath: an arc sized by the product of both inputs, then a line along the
 * x axis.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ArcDrawStyle extends EqualityPolicy {

	public final float offset;

	public ArcDrawStyle() {
		super(3);
		offset = -1;
	}

	@Override
	public final void applyScroll(@NonNull ArcPath arcPath, float x, float y) {

		arcPath.arcTo(y * x, 180, 90);

		// Sine of 90 degrees is 1 and sine of 0 is 0, so with x 2 and y 3 the line ends at (6, 0).
		float s = (float) (Math.sin(Math.toRadians(90)) * y * x);
		float c = (float) (Math.sin(Math.toRadians(0)) * y * x);
		arcPath.lineTo(s, c);
	}
}
