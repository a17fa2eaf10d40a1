package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusWrapperCreator implements Parcelable.Creator {

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableWrapper[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      Payload payload = null;
      int value = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if(fieldId != '\u0001') {
            if(fieldId != '\u0002') {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               payload = (Payload)ParcelReader.readParcelable(parcel, header, Payload.CREATOR);
            }
         } else {
            value = ParcelReader.readInt(parcel, header);
         }
      }

      ParcelReader.finishHeader(parcel, end);
      return new ParcelableWrapper(value, payload);
   }
}
