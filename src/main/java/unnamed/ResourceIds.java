/*
 * Holds a one-element array of resource ids in a static constant.
 */
package unnamed;

public final class ResourceIds {
	public static final int[] ATTRS;

	static {
		ATTRS = new int[]{2130969961};
	}
}
