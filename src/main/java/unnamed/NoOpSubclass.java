/*
 * Final subclass of SubclassBase that adds no members or behavior.
 */
package unnamed;

public final class NoOpSubclass extends SubclassBase {}
