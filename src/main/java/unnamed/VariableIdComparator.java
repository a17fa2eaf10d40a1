package unnamed;

import androidx.constraintlayout.core.SolverVariable;

import java.util.Comparator;

/**
 * Utility class that compares two <code>SolverVariable</code> by their ids.
 */
public final class VariableIdComparator implements Comparator {

    /**
     * Orders by ascending id; only the sign of the result matters, and equal ids compare as zero.
     */
    @Override
    public int compare(final Object o1, final Object o2) {
        final SolverVariable first = (SolverVariable) o1;
        final SolverVariable second = (SolverVariable) o2;
        return first.id - second.id;
    }
}
