/*
 * A single named event, "banner.emergency.dismissed", shared as INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmergencyBannerDismissed extends NamedAttributes {
   @NotNull
   public static final EmergencyBannerDismissed INSTANCE = new EmergencyBannerDismissed("banner.emergency.dismissed");

   public EmergencyBannerDismissed(String name) {
      super(name);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         // Any instance of this class equals any other, matching the constant hashCode, so the
         // constructor's name plays no part in equality.
         return !(o instanceof EmergencyBannerDismissed) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return -1555162158;
   }

   @Override
   @NotNull
   public String toString() {
      return "BannerEmergencyDismissed";
   }
}
