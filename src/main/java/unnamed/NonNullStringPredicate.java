/*
 * Accepts any non-null value; a non-null value that is not a String makes the cast throw.
 */
package unnamed;

public final class NonNullStringPredicate implements ObjectPredicate {
    @Override
    public final boolean test(Object obj) {
        return ((String) obj) != null;
    }
}
