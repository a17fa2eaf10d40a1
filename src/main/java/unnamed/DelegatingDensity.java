package unnamed;

/**
 * Forwards font scale and density to the wrapped scope on every call.
 */
public final class DelegatingDensity implements DensityInfo {

    public final DensityScope delegate;

    public DelegatingDensity(DensityScope density2) {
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
