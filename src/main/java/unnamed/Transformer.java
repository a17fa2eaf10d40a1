/*
 * Generic single-method conversion from F to T; equals is redeclared without a body.
 */
package unnamed;

public interface Transformer<F, T> {

    T apply(F input);

    @Override
    boolean equals(Object other);
}
