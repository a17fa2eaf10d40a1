package unnamed;

import java.util.Comparator;

import se.elnefen.carealot.internal.data.service.entity.CategoryEntity;

/**
 * Orders with the delegate first; both arguments must be CategoryEntity or the tie-break cast
 * throws.
 */
public final class CategoryComparator<T> implements Comparator {
  public final Comparator delegate;

  public CategoryComparator(ComparatorFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int compare(Object first, Object second) {
    // Priority is only consulted when the delegate returns 0.
    int compare = delegate.compare(first, second);
    if (compare != 0) {
      return compare;
    }
    // Ties are ordered by descending priority.
    return ComparisonUtilsKt.compareValues(
      Integer.valueOf(((CategoryEntity) second).priority),
      Integer.valueOf(((CategoryEntity) first).priority));
  }
}
