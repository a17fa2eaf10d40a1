/*
 * Holds six standard charsets, looked up by name once when the class loads; each is one that every
 * Java platform must support, so forName does not fail here.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Charsets2 {
   public static final Charset US_ASCII;
   public static final Charset ISO_8859_1;
   public static final Charset UTF_8;
   public static final Charset UTF_16;
   public static final Charset UTF_16BE;
   public static final Charset UTF_16LE;

   static {
      US_ASCII = Charset.forName("US-ASCII");
      ISO_8859_1 = Charset.forName("ISO-8859-1");
      UTF_8 = Charset.forName("UTF-8");
      UTF_16BE = Charset.forName("UTF-16BE");
      UTF_16LE = Charset.forName("UTF-16LE");
      UTF_16 = Charset.forName("UTF-16");
   }
}
