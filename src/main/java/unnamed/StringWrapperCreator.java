package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class StringWrapperCreator implements Parcelable.Creator {

   @Override
   public final Object[] newArray(int size) {
      return new StringWrapper[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String value = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         if((char)header != '\u0002') {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            value = SafeParcelReader.createString(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StringWrapper(value);
   }
}
