/*
 * Holds two constant int arrays of attribute ids, whose entries keep the order shown.
 */
package unnamed;

public final class ThemeAttributeIds {

   public static final int[] ATTR_ID_LIST_PRIMARY =
   {
      2130969357,
      2130969940
   };

   public static final int[] ATTR_ID_LIST_SECONDARY =
   {
      16842931,
      2130969374,
      2130969375,
      2130969376,
      2130969425,
      2130969435,
      2130969436
   };
}
