/*
 * Implements ActionCallback while declaring nothing of its own.
 */
package unnamed;

public final class NoOpActionCallback implements ActionCallback {
}
