/*
 * A named attribute key whose equality depends only on type: any two PostSigningLoaderShown
 * instances are equal, matching the constant hash code, and toString gives the class name rather
 * than the key string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PostSigningLoaderShown extends NamedAttributes {
   @NotNull
   public static final PostSigningLoaderShown Companion = new PostSigningLoaderShown("listing_pdf_signing_loader_shown");

   public PostSigningLoaderShown(String str) {
      super(str);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof PostSigningLoaderShown;
      }
   }

   public int hashCode() {
      return 1835645980;
   }

   @NotNull
   public String toString() {
      return "PostSigningLoaderShown";
   }
}
