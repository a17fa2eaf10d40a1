/*
 * Computes a damped spring's state at a time offset. The first update derives either the roots or
 * the damped frequency from dampingRatio and naturalFrequency and caches them. Each call then
 * solves the closed-form motion from a start position and velocity relative to finalPosition.
 * finalPosition, dampingRatio and naturalFrequency must be set before the first update, since the
 * derived values are computed only once.
 */
package unnamed;

public final class SpringSimulator {
    public double rootOne;
    public double dampedFrequency;
    public float finalPosition;
    public boolean initialized;
    public float dampingRatio;
    public double naturalFrequency;
    public double rootTwo;

    public final long update(float f, float f2, long j) {
        if (!this.initialized) {
            // Float.MAX_VALUE marks a final position that was never set.
            if (this.finalPosition == Float.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            float f3 = this.dampingRatio;
            double dampingSquared = ((double) f3) * f3;
            // A ratio above 1 gets two real roots, -ζω ± ω√(ζ²-1): ζ 2 and ω 1 give rootTwo about
            // -0.268 and rootOne about -3.732.
            if (f3 > 1.0f) {
                double d = this.naturalFrequency;
                double d1 = dampingSquared - 1.0d;
                this.rootTwo = (Math.sqrt(d1) * d) + ((-f3) * d);
                this.rootOne = ((-this.dampingRatio) * this.naturalFrequency) - (Math.sqrt(d1) * this.naturalFrequency);
            } else if (f3 >= 0.0f && f3 < 1.0f) {
                this.dampedFrequency = Math.sqrt(1.0d - dampingSquared) * this.naturalFrequency;
            }
            this.initialized = true;
        }
        // Motion is solved for the displacement from finalPosition, which is added back before
        // packing.
        float f4 = f - this.finalPosition;
        // The time argument is taken as milliseconds and converted to seconds.
        double d3 = ((double) j) / 1000.0d;
        float f5 = this.dampingRatio;
        double position;
        double velocity;
        if (f5 > 1.0f) {
            double d4 = (double) f4;
            double coeffA = d4 - ((this.rootOne * d4) - f2) / (this.rootOne - this.rootTwo);
            double coeffB = ((d4 * this.rootOne) - f2) / (this.rootOne - this.rootTwo);
            position = (Math.exp(this.rootTwo * d3) * coeffB) + (Math.exp(this.rootOne * d3) * coeffA);
            velocity = (Math.exp(this.rootTwo * d3) * (coeffB * this.rootTwo)) + (Math.exp(this.rootOne * d3) * (coeffA * this.rootOne));
        } else if (f5 == 1.0f) {
            double d9 = (double) f4;
            double d10 = (this.naturalFrequency * d9) + f2;
            double d11 = (d10 * d3) + d9;
            position = Math.exp((-this.naturalFrequency) * d3) * d11;
            velocity = (Math.exp((-this.naturalFrequency) * d3) * d10) + ((Math.exp((-this.naturalFrequency) * d3) * d11) * (-this.naturalFrequency));
        } else {
            // Underdamped motion is a decaying sine and cosine whose amplitudes come from the
            // initial displacement and velocity.
            double d12 = 1.0d / this.dampedFrequency;
            double d13 = (double) f4;
            double d14 = ((f5 * this.naturalFrequency * d13) + f2) * d12;
            double decay = Math.exp((-f5) * this.naturalFrequency * d3);
            position = decay * ((Math.sin(this.dampedFrequency * d3) * d14) + (Math.cos(this.dampedFrequency * d3) * d13));
            double decay2 = Math.exp((-this.dampingRatio) * this.naturalFrequency * d3);
            velocity = (((Math.cos(this.dampedFrequency * d3) * (d14 * this.dampedFrequency)) + (Math.sin(this.dampedFrequency * d3) * ((-this.dampedFrequency) * d13))) * decay2) + ((-this.naturalFrequency) * position * this.dampingRatio);
        }
        // Position goes into the high 32 bits and velocity into the low 32 bits, both as raw float bits.
        long positionBits = Float.floatToRawIntBits((float) (position + this.finalPosition));
        return (Float.floatToRawIntBits((float) velocity) & 4294967295L) | (positionBits << 32);
    }
}
