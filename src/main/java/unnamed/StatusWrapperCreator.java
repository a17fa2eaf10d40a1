package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusWrapperCreator implements Parcelable.Creator {

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableWrapper[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      Payload payload = null;
      int value = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if(fieldId != '\u0001') {
            if(fieldId != '\u0002') {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               payload = (Payload)SafeParcelReader.createParcelable(parcel, header, Payload.CREATOR);
            }
         } else {
            value = SafeParcelReader.readInt(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ParcelableWrapper(value, payload);
   }
}
