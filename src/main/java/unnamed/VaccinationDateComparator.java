/*
 * Comparator that orders Vaccination objects by date with the newest first.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import se.elnefen.vaccine.models.Vaccination;

public final class VaccinationDateComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Vaccination vaccination = (Vaccination) first;
        Vaccination vaccination2 = (Vaccination) second;
        // The arguments are swapped to reverse the order. compareValues treats null as smaller, so
        // entries without a date sort last.
        return ComparisonsKt.compareValues(vaccination2.getDate(), vaccination.getDate());
    }
}
