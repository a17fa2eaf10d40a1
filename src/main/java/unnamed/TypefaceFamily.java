/*
 * Abstract FontFamilies subtype that adds no members; DefaultFontFamily extends it.
 */
package unnamed;

public abstract class TypefaceFamily extends FontFamilies {
}
