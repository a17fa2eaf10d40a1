package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;
    ParcelableCamera camera = null;
    int value = 0;
    MissingDependency[] dependencies = null;
    // Reads fields until the object's end offset; a field that never appears stays null or 0.
    while (parcel.dataPosition() < end) {
      int reading = parcel.readInt();
      // Only the low 16 bits select the field; the whole header int is passed on to the reader.
      switch ((char) reading) {
        case 1:
          bundle = ParcelReader.createBundle(parcel, reading);
          break;
        case 2:
          dependencies = ParcelReader.createTypedArray(parcel, reading, MissingDependency.CREATOR);
          break;
        case 3:
          value = ParcelReader.readInt(parcel, reading);
          break;
        case 4:
          camera = ParcelReader.createParcelable(parcel, reading, ParcelableCamera.CREATOR);
          break;
        default:
          // Unknown field ids are skipped, so extra fields do not stop the read.
          ParcelReader.skipUnknownField(parcel, reading);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    MapOptionsParcel map = new MapOptionsParcel(0);
    map.extras = bundle;
    map.dependencies = dependencies;
    map.value = value;
    map.camera = camera;
    return map;
  }
  @Override
  public final Object[] newArray(int i) {
    return new MapOptionsParcel[i];
  }
}
