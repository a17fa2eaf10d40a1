/*
 * Restores a packed text-unit value from a base64 string of marshalled Parcel bytes. The
 * constructor decodes the text, loads the bytes into a pooled Parcel and rewinds it; readScale
 * then reads a type byte followed by a float.
 */
package unnamed;

import android.os.Parcel;
import android.util.Base64;

import org.jetbrains.annotations.NotNull;

public final class ParcelScaleReader {
   @NotNull
   public final Parcel parcel;

   public ParcelScaleReader(@NotNull String base64Scale) {
      super();
      this.parcel = Parcel.obtain();
      // Flag 0 is Base64.DEFAULT decoding.
      byte[] bytes = Base64.decode(base64Scale, 0);
      this.parcel.unmarshall(bytes, 0, bytes.length);
      // Without rewinding to 0, later reads would start after the loaded bytes instead of at the
      // type byte.
      this.parcel.setDataPosition(0);
   }

   public final long readScale() {
      Parcel parcel = this.parcel;
      byte typeId = parcel.readByte();
      // Map the stored type id to its unit bits.
      long unit;
      // Only bytes 1 and 2 give nonzero unit bits; any other byte returns unspecified, and the
      // float after it is left unread.
      if (typeId == 1) {
         unit = 4294967296L;
      } else if (typeId == 2) {
         unit = 8589934592L;
      } else {
         unit = 0L;
      }
      if (TextUnitType.sameType(unit, 0L)) {
         TextUnitType[] unitTypes = TextUnit.unitTypes;
         return TextUnit.unspecified;
      }
      return ValueUtils.pack(unit, parcel.readFloat());
   }
}
