/*
 * Stateless generic class typed by P, created only through its no-argument constructor.
 */
package unnamed;

public final class ParamHolder<P> {

    public ParamHolder() {}

}
