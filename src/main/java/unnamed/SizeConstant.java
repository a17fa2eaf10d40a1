/*
 * Holds one shared float size, fixed when the class loads.
 */
package unnamed;

public final class SizeConstant {
	public static final float SIZE;

	static {
		SIZE = 56f;
	}
}
