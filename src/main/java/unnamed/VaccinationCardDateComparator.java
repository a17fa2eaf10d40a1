/*
 * Sorts vaccination cards newest date first.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class VaccinationCardDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Swapped arguments reverse compareValues, which ranks null lowest, so undated cards go
        // last.
        return ComparisonsKt.compareValues(((VaccinationCardData) second).getVaccinationDate(), ((VaccinationCardData) first).getVaccinationDate());
    }
}
