/*
 * Defines consent toggles as singleton subclasses of ConsentToggle, and each one carries a fixed
 * key string that getKey returns. Marketing and Tracking each build their single instance in a
 * static initializer. Each treats any instance of its own subclass as equal and has a constant
 * hash code and a fixed toString name, so a toggle compares by kind rather than by key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ConsentToggle implements ConsentKey {
   @NotNull
   public final String key;

   public ConsentToggle(String key) {
      this.key = key;
   }

   @Override
   @NotNull
   public final String getKey() {
      return this.key;
   }
   public static final class Marketing extends ConsentToggle {
      @NotNull
      public static final ConsentToggle.Marketing MARKETING;

      public Marketing(String key) {
         super(key);
      }

      @Override
      @NotNull
      public final String toString() {
         return "MARKETING";
      }

      @Override
      public final int hashCode() {
         // The hash code is constant so it agrees with equals, which treats all Marketing
         // instances as equal.
         return 1237706843;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // The key is not compared, so a Marketing built with another key still equals
            // MARKETING.
            return other instanceof ConsentToggle.Marketing;
         }
      }

      static {
         ConsentToggle.Marketing marketing = new ConsentToggle.Marketing("toggle_marketing");
         MARKETING = marketing;
      }
   }
   public static final class Tracking extends ConsentToggle {
      @NotNull
      public static final ConsentToggle.Tracking TRACKING;

      public Tracking(String key) {
         super(key);
      }

      @Override
      @NotNull
      public final String toString() {
         return "TRACKING";
      }

      @Override
      public final int hashCode() {
         return 93610434;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return other instanceof ConsentToggle.Tracking;
         }
      }

      static {
         ConsentToggle.Tracking tracking = new ConsentToggle.Tracking("toggle_tracking");
         TRACKING = tracking;
      }
   }
}
