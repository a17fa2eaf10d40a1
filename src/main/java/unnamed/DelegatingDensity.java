/*
 * A Compose Density that forwards font scale and density to a wrapped Density; the conversions
 * Density inherits use these forwarded values.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DelegatingDensity implements Density {

    public final Density delegate;

    public DelegatingDensity(Density density2) {
        this.delegate = density2;
    }

    @Override
    public float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public float getDensity() {
        return this.delegate.getDensity();
    }
}
