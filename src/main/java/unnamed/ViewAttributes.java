/*
 * Holds a fixed array of twelve attribute resource IDs for reading styled view attributes.
 */
package unnamed;

public final class ViewAttributes {
   public static final int[] ATTRIBUTES = {16842948, 16842987, 16842993, 2130969198, 2130969199, 2130969200, 2130969201,
         2130969202, 2130969373, 2130969829, 2130969905, 2130969921};
}
