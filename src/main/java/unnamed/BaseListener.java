/*
 * Marker interface that adds no members and only extends ListenerBase.
 */
package unnamed;

public interface BaseListener extends ListenerBase {}
