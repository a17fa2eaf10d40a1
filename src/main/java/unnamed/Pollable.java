/*
 * Single-method interface through which an implementation reports whether something is pending.
 */
package unnamed;

public interface Pollable {

    boolean hasPending();
}
