/*
 * Static, unsynchronized slot for the current GlobalState; null until something assigns it.
 */
package unnamed;

public final class GlobalHolder {
	public static GlobalState current;
}
