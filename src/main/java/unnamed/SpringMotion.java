/*
 * Spring-based motion spec. A SpringSimulator holds the damping ratio and natural frequency, and
 * getPosition and getVelocity run it for the elapsed time toward the requested target.
 * getDurationMicros estimates settling time analytically from the same parameters. The mass field
 * divides displacement and velocity in that estimate, so it sets the distance treated as close
 * enough. Each getPosition or getVelocity call overwrites the simulator's finalPosition, so the
 * shared simulator holds the most recent target.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SpringMotion implements MotionSpec {
    public final float mass;

    @NotNull
    public final SpringSimulator solver;

    public SpringMotion() {
        // Mask 7 sets bits 1 and 2, so damping ratio 1 and stiffness 1500 are used, and the mask
        // constructor sets the mass field to 0.01.
        this(0.0f, 0.0f, 7);
    }

    public SpringMotion(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        SpringSimulator springSimulator = new SpringSimulator();
        // Defaults are written first and then overwritten by the arguments; naturalFrequency ends
        // as the square root of stiffness, e.g. 1500 gives about 38.73.
        springSimulator.finalPosition = 1.0f;
        double defaultFrequency = Math.sqrt(50.0d);
        springSimulator.naturalFrequency = defaultFrequency;
        springSimulator.dampingRatio = 1.0f;
        // A negative damping ratio throws before it is stored.
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        springSimulator.dampingRatio = dampingRatio;
        springSimulator.initialized = false;
        if ((float) (defaultFrequency * defaultFrequency) <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        springSimulator.naturalFrequency = Math.sqrt(stiffness);
        springSimulator.initialized = false;
        this.solver = springSimulator;
    }

    public SpringMotion(float dampingRatio, float stiffness, int defaultsMask) {
        // Bit 1 replaces dampingRatio with 1 and bit 2 replaces stiffness with 1500. Other bits
        // are ignored, and the mass field is always 0.01 on this path.
        this((defaultsMask & 1) != 0 ? 1.0f : dampingRatio, (defaultsMask & 2) != 0 ? 1500.0f : stiffness, 0.01f);
    }

    @Override
    public final float getStartValue(float value, float target, float velocity) {
        // Always 0, whatever the arguments.
        return 0.0f;
    }

    @Override
    public final float getPosition(long playTimeNanos, float value, float target, float velocity) {
        // Nanoseconds are truncated to whole milliseconds, so any time under 1 ms is simulated as
        // 0.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSimulator springSimulator = this.solver;
        springSimulator.finalPosition = target;
        // updateValues packs two floats into one long; the position's float bits are read from the
        // high 32 bits.
        return Float.intBitsToFloat((int) (springSimulator.updateValues(value, velocity, playTimeMillis) >> 32));
    }

    @Override
    public final float getVelocity(long playTimeNanos, float value, float target, float velocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSimulator springSimulator = this.solver;
        springSimulator.finalPosition = target;
        // Same simulation as getPosition, but the low 32 bits are read, so getting both values
        // runs updateValues twice.
        return Float.intBitsToFloat((int) (springSimulator.updateValues(value, velocity, playTimeMillis) & 4294967295L));
    }

    // Estimates how long the spring needs until it stays within one threshold unit of the target.
    @Override
    public final long getDurationMicros(float value, float target, float velocity) {
        SpringSimulator springSimulator = this.solver;
        double frequency = springSimulator.naturalFrequency;
        float stiffness = (float) (frequency * frequency);
        float dampingRatio = springSimulator.dampingRatio;
        float scale = this.mass;
        // Dividing by the mass field scales the threshold of 1 used below. With the default 0.01,
        // a displacement of 1 becomes 100, so settling means staying within 0.01 of the target in
        // original units.
        float scaledDisplacement = (value - target) / scale;
        float scaledVelocity = velocity / scale;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // With no damping the spring never settles. This value equals Long.MAX_VALUE /
            // 1,000,000, so the final multiply stays within long range.
            durationMillis = 9223372036854L;
        } else {
            double stiffnessValue = stiffness;
            double damping = dampingRatio;
            double initialVelocity = scaledVelocity;
            double initialDisplacement = scaledDisplacement;
            double delta = 1.0f;
            // The roots of s*s + c*s + k = 0 are (-c ± sqrt(discriminant))/2, where c =
            // 2*damping*sqrt(k). A negative discriminant gives a complex pair whose imaginary part
            // is the oscillation frequency.
            double coefficient = damping * 2.0d * Math.sqrt(stiffnessValue);
            double discriminant = coefficient * coefficient - stiffnessValue * 4.0d;
            double negCoefficient = -coefficient;
            ComplexDouble firstRoot;
            if (discriminant < 0.0d) {
                firstRoot = new ComplexDouble(0.0d, Math.sqrt(Math.abs(discriminant)));
            } else {
                firstRoot = new ComplexDouble(Math.sqrt(discriminant), 0.0d);
            }
            // firstRoot takes the + sign; secondRoot below takes the - sign with its imaginary
            // part negated.
            firstRoot.real = (firstRoot.real + negCoefficient) * 0.5d;
            firstRoot.imaginary *= 0.5d;
            ComplexDouble secondRoot;
            if (discriminant < 0.0d) {
                secondRoot = new ComplexDouble(0.0d, Math.sqrt(Math.abs(discriminant)));
            } else {
                secondRoot = new ComplexDouble(Math.sqrt(discriminant), 0.0d);
            }
            double secondReal = secondRoot.real;
            double sign = -1;
            double secondImaginary = secondRoot.imaginary * sign;
            secondRoot.real = (secondReal * sign + negCoefficient) * 0.5d;
            secondRoot.imaginary = secondImaginary * 0.5d;
            // Starting at the target with no velocity takes no time.
            if (initialDisplacement == 0.0d && initialVelocity == 0.0d) {
                durationMillis = 0L;
            } else {
                // A negative displacement is mirrored to a positive one, with velocity flipped
                // too, so the branches below only handle a positive start; the mirrored motion
                // takes the same time.
                if (initialDisplacement < 0.0d) {
                    initialVelocity = -initialVelocity;
                }
                double absDisplacement = Math.abs(initialDisplacement);
                int iterations = 0;
                double time;
                // The branch is chosen by the damping ratio itself, not by the discriminant's
                // sign, so exactly 1 takes the critically damped path.
                if (damping > 1.0d) {
                    double r1 = firstRoot.real;
                    double r2 = secondRoot.real;
                    double rootDiff = r1 - r2;
                    // c1 and c2 solve c1 + c2 = x0 and c1*r1 + c2*r2 = v for x(t) = c1*e^(r1 t) +
                    // c2*e^(r2 t).
                    double c2 = (r1 * absDisplacement - initialVelocity) / rootDiff;
                    double c1 = absDisplacement - c2;
                    // Each first guess is the time at which one term alone shrinks to the
                    // threshold; the later finite guess is kept.
                    time = Math.log(Math.abs(delta / c1)) / r1;
                    double otherTime = Math.log(Math.abs(delta / c2)) / r2;
                    if (Double.isInfinite(time) || Double.isNaN(time)) {
                        time = otherTime;
                    } else if (!Double.isInfinite(otherTime) && !Double.isNaN(otherTime)) {
                        time = Math.max(time, otherTime);
                    }
                    double c1r1 = c1 * r1;
                    // Time at which x'(t) = 0, an extremum where the motion may overshoot past the
                    // target.
                    double peakTime = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0d)) {
                        if (peakTime > 0.0d) {
                            double firstTerm = Math.exp(r1 * peakTime) * c1;
                            // Newton below solves x(t) + delta = 0. If the extremum stays above
                            // -1, the overshoot never reaches the lower threshold, so delta flips
                            // to -1 and the crossing of x = 1 is sought instead.
                            if (-(Math.exp(peakTime * r2) * c2 + firstTerm) < delta) {
                                if (c2 > 0.0d && c1 < 0.0d) {
                                    time = 0.0d;
                                }
                                delta = -delta;
                            } else {
                                // Otherwise Newton starts from the time where x''(t) = 0.
                                time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                            }
                        } else {
                            time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                        }
                    } else {
                        delta = -delta;
                    }
                    double firstSlope = Math.exp(r1 * time) * c1r1;
                    double c2r2 = c2 * r2;
                    // Newton is skipped when the slope at the guess is nearly zero, because each
                    // step divides by that slope.
                    if (!(Math.abs(Math.exp(r2 * time) * c2r2 + firstSlope) < 1.0E-4d)) {
                        double change = Double.MAX_VALUE;
                        // Iteration stops once a step moves time by at most 0.001 s, or after 100
                        // steps.
                        while (change > 0.001d && iterations < 100) {
                            iterations++;
                            double firstExponent = r1 * time;
                            double firstPart = Math.exp(firstExponent) * c1;
                            double secondExponent = r2 * time;
                            double position = Math.exp(secondExponent) * c2 + firstPart + delta;
                            double slopePart = Math.exp(firstExponent) * c1r1;
                            double nextTime = time - position / (Math.exp(secondExponent) * c2r2 + slopePart);
                            change = Math.abs(time - nextTime);
                            time = nextTime;
                        }
                    }
                } else if (damping < 1.0d) {
                    double r = firstRoot.real;
                    // x(t) = e^(r t)(x0 cos wt + c2 sin wt) with w = firstRoot.imaginary, and time
                    // is when the envelope sqrt(c2² + x0²)·e^(r t) falls to the threshold, with no
                    // refinement. With damping 0.5, stiffness 100, x0 = 100 and v = 0: r = -5, w ≈
                    // 8.66, c2 ≈ 57.7, envelope ≈ 115.5, time ≈ 0.95 s.
                    double c2 = (initialVelocity - r * absDisplacement) / firstRoot.imaginary;
                    time = Math.log(delta / Math.sqrt(c2 * c2 + absDisplacement * absDisplacement)) / r;
                } else {
                    double r = firstRoot.real;
                    double rDisplacement = r * absDisplacement;
                    // x(t) = (x0 + c2 t)·e^(r t), with c2 chosen so that x'(0) = v.
                    double c2 = initialVelocity - rDisplacement;
                    time = Math.log(Math.abs(delta / absDisplacement)) / r;
                    double logTerm = Math.log(Math.abs(delta / c2));
                    double estimate = logTerm;
                    // Six fixed-point steps on u = r*t approximately solve c2·t·e^(r t) = delta,
                    // giving the second guess.
                    for (int step = 0; step < 6; step++) {
                        estimate = logTerm - Math.log(Math.abs(estimate / r));
                    }
                    double otherTime = estimate / r;
                    if (Double.isInfinite(time) || Double.isNaN(time)) {
                        time = otherTime;
                    } else if (!Double.isInfinite(otherTime) && !Double.isNaN(otherTime)) {
                        time = Math.max(time, otherTime);
                    }
                    // Extremum time from x'(t) = 0; peakPosition is x at that time.
                    double peakTime = -(rDisplacement + c2) / (r * c2);
                    double peakExponent = r * peakTime;
                    double displacementPart = Math.exp(peakExponent) * absDisplacement;
                    double peakPosition = Math.exp(peakExponent) * (c2 * peakTime) + displacementPart;
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0d)) {
                        if (peakTime > 0.0d && -peakPosition < delta) {
                            if (c2 < 0.0d && absDisplacement > 0.0d) {
                                time = 0.0d;
                            }
                            delta = -delta;
                        } else {
                            // Time at which x''(t) = 0.
                            time = -(2.0d / r) - absDisplacement / c2;
                        }
                    } else {
                        delta = -delta;
                    }
                    double change = Double.MAX_VALUE;
                    // Defaults (stiffness 1500, damping 1, mass 0.01) moving from 0 to 1 at rest:
                    // x0 = 100, r ≈ -38.73, c2 ≈ 3873, and the guesses are 0.119 s and 0.167 s.
                    // The extremum is at t = 0, so delta becomes -1, and Newton settles near 0.171
                    // s.
                    while (change > 0.001d && iterations < 100) {
                        iterations++;
                        double exponent = r * time;
                        double nextTime = time
                                - (Math.exp(exponent) * (c2 * time + absDisplacement) + delta) / (Math.exp(exponent) * ((exponent + 1) * c2 + rDisplacement));
                        change = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                }
                // Seconds become whole milliseconds by truncation and are multiplied by 1,000,000
                // on return; the example above yields 171,000,000.
                durationMillis = (long) (time * 1000.0d);
            }
        }
        return durationMillis * 1000000L;
    }
}
