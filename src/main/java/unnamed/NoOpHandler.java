/*
 * Concrete subclass of ListenerRegistry.Base that adds no members.
 */
package unnamed;

public final class NoOpHandler extends ListenerRegistry.Base {}
