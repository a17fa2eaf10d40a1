/*
 * Deprecated extension of StateProvider2 that adds an enabled check.
 */
package unnamed;

@Deprecated
public interface Toggleable2 extends StateProvider2 {
   boolean isEnabled();
}
