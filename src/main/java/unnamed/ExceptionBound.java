/*
 * Marker interface with no members, parameterised by a Throwable type E.
 */
package unnamed;

public interface ExceptionBound<E extends Throwable>
{
}
