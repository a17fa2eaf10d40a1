package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringWrapperCreator implements Parcelable.Creator {

   @Override
   public final Object[] newArray(int size) {
      return new StringWrapper[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String value = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         if((char)header != '\u0002') {
            ParcelReader.skipUnknownField(parcel, header);
         } else {
            value = ParcelReader.readString(parcel, header);
         }
      }

      ParcelReader.finishHeader(parcel, end);
      return new StringWrapper(value);
   }
}
