/*
 * Advances a damped spring toward targetPosition in closed form: update takes the current position
 * and velocity plus an elapsed time in milliseconds, and returns the position and velocity that
 * much later. dampingRatio and stiffness act as the damping ratio and the natural angular
 * frequency. The roots derived from them are cached between calls, and result is one shared object
 * that every update overwrites.
 */
package unnamed;

public final class SpringAnimation2 {
    public double initialVelocity;
    public final PhysicsAnimation.FloatPair result;
    public double startTime;
    public double targetPosition;
    public boolean solved = false;
    public double dampingRatio = 0.5;
    /**
     * About 38.73; it is used as an angular frequency in the exponents and frequencies below.
     */
    public double stiffness = Math.sqrt(1500.0);
    public double dampedFrequency;
    public double gammaPlus;
    public double gammaMinus;
    private double solvedDampingRatio;
    private double solvedStiffness;

    public SpringAnimation2(float f) {
        super();
        this.result = new PhysicsAnimation.FloatPair();
        this.targetPosition = ((double)f);
    }

    /**
     * Leaves targetPosition at the Double.MAX_VALUE sentinel, so update throws until a target is
     * assigned.
     */
    public SpringAnimation2() {
        super();
        this.targetPosition = Double.MAX_VALUE;
        this.result = new PhysicsAnimation.FloatPair();
    }

    public final PhysicsAnimation.FloatPair update(double currentPosition, double velocity, long deltaTimeMs) {
        // The roots are computed on the first update and again whenever dampingRatio or
        // stiffness has changed since they were last computed.
        if(!this.solved || this.dampingRatio != this.solvedDampingRatio || this.stiffness != this.solvedStiffness) {
            if (this.targetPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }

            // Overdamped roots are stiffness * (-dampingRatio ± sqrt(dampingRatio² - 1)); e.g.
            // ratio 1.25 and stiffness 10 give -5 and -20.
            if (this.dampingRatio > 1.0) {
                this.gammaPlus = -this.dampingRatio * this.stiffness + Math.sqrt(this.dampingRatio * this.dampingRatio - 1.0) * this.stiffness;
                this.gammaMinus = -this.dampingRatio * this.stiffness - Math.sqrt(this.dampingRatio * this.dampingRatio - 1.0) * this.stiffness;
            }
            else if(this.dampingRatio >= 0.0 && this.dampingRatio < 1.0) {
                // With the defaults, sqrt(0.75) * 38.73 gives about 33.54.
                this.dampedFrequency = Math.sqrt(1.0 - this.dampingRatio * this.dampingRatio) * this.stiffness;
            }

            this.solvedDampingRatio = this.dampingRatio;
            this.solvedStiffness = this.stiffness;
            this.solved = true;
        }

        // Converts to seconds, e.g. 16 ms becomes 0.016; position is solved relative to the target
        // and shifted back at the end.
        double normalizedDeltaTime = ((double)deltaTimeMs) / 1000;
        double deltaPosition = currentPosition - this.targetPosition;
        double updatedPosition = 0.0;
        double updatedVelocity = 0.0;

        if(this.dampingRatio > 1.0) {
            double a = this.gammaMinus;
            double b = this.gammaPlus;
            // Both constants come from matching deltaPosition and the given velocity at time zero
            // across the two exponentials.
            double constA1 = deltaPosition - (a * deltaPosition - velocity) / (a - b);
            double constA2 = (deltaPosition * a - velocity) / (a - b);
            updatedPosition = constA1 * Math.pow(Math.E, a * normalizedDeltaTime) + constA2 * Math.pow(Math.E, b * normalizedDeltaTime);

            // Update the velocity.
            updatedVelocity = constA1 * a * Math.pow(Math.E, a * normalizedDeltaTime) + constA2 * b * Math.pow(Math.E, b * normalizedDeltaTime);
        }
        else if(this.dampingRatio == 1.0) {
            double c1 = deltaPosition;
            // c2 makes the derivative at time zero equal to the given velocity.
            double c2 = velocity + c1 * this.stiffness;
            updatedPosition = (c1 + c2 * normalizedDeltaTime) * Math.pow(Math.E, -stiffness * normalizedDeltaTime);

            // Update the velocity.
            updatedVelocity = c2 * Math.pow(Math.E, -stiffness * normalizedDeltaTime) + (c1 + c2 * normalizedDeltaTime)
                    * Math.pow(Math.E, -stiffness * normalizedDeltaTime) * (-stiffness);
        }
        else {
            double cosCoeff = deltaPosition;
            // The sine coefficient matches the given velocity at time zero, and the cosine
            // coefficient matches the starting offset.
            double sinCoeff = (1/this.dampedFrequency) * (this.dampingRatio * this.stiffness * deltaPosition + velocity);
            updatedPosition = Math.pow(Math.E, -this.dampingRatio * this.stiffness * normalizedDeltaTime) * (cosCoeff * Math.cos(this.dampedFrequency * normalizedDeltaTime)
                    + sinCoeff * Math.sin(this.dampedFrequency * normalizedDeltaTime));
            updatedVelocity = -this.stiffness * updatedPosition * this.dampingRatio + Math.pow(Math.E, -this.dampingRatio * this.stiffness * normalizedDeltaTime)
                    * (-this.dampedFrequency * cosCoeff * Math.sin(this.dampedFrequency * normalizedDeltaTime)
                    + this.dampedFrequency * sinCoeff * Math.cos(this.dampedFrequency * normalizedDeltaTime));
        }
        // Returns the new position and velocity, respectively.
        this.result.position = (float)(updatedPosition + this.targetPosition);
        this.result.velocity = (float)updatedVelocity;
        return this.result;
    }
}
