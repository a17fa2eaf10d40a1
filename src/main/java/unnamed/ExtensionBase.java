/*
 * An abstract type with an empty abstract nested Component type.
 */
package unnamed;

public abstract class ExtensionBase
{
    public abstract static class Component
    {
    }
}
