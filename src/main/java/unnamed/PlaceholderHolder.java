/*
 * Final class with no members, carrying no state or behaviour.
 */
package unnamed;

public final class PlaceholderHolder {
}
