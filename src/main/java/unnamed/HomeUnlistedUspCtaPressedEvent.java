/*
 * A named event whose single shared instance carries its name string. Equality is by type alone,
 * with a fixed hash to match.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeUnlistedUspCtaPressedEvent extends NamedAttributes {
   @NotNull
   public static final HomeUnlistedUspCtaPressedEvent LISTING_PRESSED = new HomeUnlistedUspCtaPressedEvent("home.unlisted_usps_section.cta_listing_pressed");

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof HomeUnlistedUspCtaPressedEvent)) {
         return false;
      }
      // The name is not compared, so instances built with different names still count as equal.
      return true;
   }

   @Override
   public final int hashCode() {
      return 508668385;
   }

   @Override
   @NotNull
   public final String toString() {
      // toString returns a fixed label, not the name passed in.
      return "HomeUnlistedUSPCTAPressed";
   }

   public HomeUnlistedUspCtaPressedEvent(String name) {
      super(name);
   }
}
