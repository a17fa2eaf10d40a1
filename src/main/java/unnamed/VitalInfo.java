/*
 * Immutable summary of a measured value: sample count, minimum, maximum and mean, with value-based
 * equality, hashing and text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class VitalInfo
{
    /**
     * EMPTY uses sentinels: minValue is the largest double and maxValue its negative, so any
     * finite sample is at most minValue and at least maxValue.
     */
    @NotNull
    public static final VitalInfo EMPTY = new VitalInfo(0, Double.MAX_VALUE, -1.7976931348623157E308, 0.0);

    public final int sampleCount;

    public final double minValue;

    public final double maxValue;

    public final double meanValue;

    public VitalInfo(int n, double min, double max, double mean)
    {
        sampleCount = n;
        minValue = min;
        maxValue = max;
        meanValue = mean;
    }

    @NotNull
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("VitalInfo(sampleCount=");
        sb.append(sampleCount);
        sb.append(", minValue=");
        sb.append(minValue);
        sb.append(", maxValue=");
        sb.append(maxValue);
        sb.append(", meanValue=");
        sb.append(meanValue);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof VitalInfo))
        {
            return false;
        }
        VitalInfo other = (VitalInfo) o;
        int otherSampleCount = other.sampleCount;
        if (sampleCount != otherSampleCount)
        {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(minValue, other.minValue) != 0)
        {
            return false;
        }
        if (Double.compare(maxValue, other.maxValue) != 0)
        {
            return false;
        }
        return Double.compare(meanValue, other.meanValue) == 0;
    }

    public final int hashCode()
    {
        // Folds the fields as ((count*31 + h(min))*31 + h(max))*31 + h(mean); for a count of 2
        // this starts at 62 before the min hash is added.
        int n = Integer.hashCode(sampleCount);
        int n2 = (n *= 31) + Double.hashCode(minValue);
        n2 *= 31;
        n2 += Double.hashCode(maxValue);
        n2 *= 31;
        return n2 + Double.hashCode(meanValue);
    }
}
