/*
 * Joins BaseMapping and ValueSupplier in one type without adding members.
 */
package unnamed;

public interface TypedMapping<T, V> extends BaseMapping<T, V>, ValueSupplier {

}
