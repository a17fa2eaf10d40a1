/*
 * A parameter object with no fields of its own. Every instance equals every other instance, hashes
 * to 0 and prints a fixed string. The nested Variant holds three named constants whose toString
 * returns the name they were built with.
 */
package unnamed;

public final class ChaCha20Poly1305Parameters extends FixedSizeBase {
   public boolean equals(Object other) {
      if (!(other instanceof ChaCha20Poly1305Parameters)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // A constant hash stays consistent with equals, which treats all instances as equal.
      return 0;
   }

   public String toString() {
      return "ChaCha20Poly1305 Parameters (variant: null)";
   }

   protected ChaCha20Poly1305Parameters() {
      // Passes 0 to FixedSizeBase.
      super(0);
   }

   public static final class Variant {
      public static final ChaCha20Poly1305Parameters.Variant TINK = new ChaCha20Poly1305Parameters.Variant("TINK");
      public static final ChaCha20Poly1305Parameters.Variant CRUNCHY = new ChaCha20Poly1305Parameters.Variant("CRUNCHY");
      public static final ChaCha20Poly1305Parameters.Variant NO_PREFIX = new ChaCha20Poly1305Parameters.Variant("NO_PREFIX");
      public final String name;

      public Variant(String name) {
         this.name = name;
      }

      public String toString() {
         return this.name;
      }
   }
}
