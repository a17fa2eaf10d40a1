/*
 * Parcelable creator that reads a safe-parcel object into a MapOptionsParcel. It walks field
 * headers until the object's end position, stores fields 1 to 4, skips unknown ones, and checks
 * the end. It then copies the values into a new instance.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;
    ParcelableCamera camera = null;
    int value = 0;
    Feature[] dependencies = null;
    while (parcel.dataPosition() < end) {
      int reading = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id; fields that never
      // appear keep null or 0.
      switch ((char) reading) {
        case 1:
          bundle = SafeParcelReader.createBundle(parcel, reading);
          break;
        case 2:
          dependencies = SafeParcelReader.createTypedArray(parcel, reading, Feature.CREATOR);
          break;
        case 3:
          value = SafeParcelReader.readInt(parcel, reading);
          break;
        case 4:
          camera = SafeParcelReader.createParcelable(parcel, reading, ParcelableCamera.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, reading);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    MapOptionsParcel map = new MapOptionsParcel(0);
    map.extras = bundle;
    map.dependencies = dependencies;
    map.value = value;
    map.camera = camera;
    return map;
  }
  @Override
  public final Object[] newArray(int i) {
    // The array's elements start as null; a negative i makes the allocation throw.
    return new MapOptionsParcel[i];
  }
}
