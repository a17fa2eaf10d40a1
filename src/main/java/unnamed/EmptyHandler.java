/*
 * An OpenEvent subtype that adds no members of its own.
 */
package unnamed;

public final class EmptyHandler extends Event.OpenEvent {}
