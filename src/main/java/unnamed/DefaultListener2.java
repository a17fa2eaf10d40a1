/*
 * Implements Listener4 while declaring no fields or methods of its own.
 */
package unnamed;

public final class DefaultListener2 implements Listener4 {
}
