/*
 * Declares no members of its own and relies entirely on what Listener provides.
 */
package unnamed;

public final class EmptyListener implements Listener {}
