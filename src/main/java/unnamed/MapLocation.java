/*
 * Parcelable map marker data, a position plus title and snippet, written as a header-framed block
 * of numbered fields, while CREATOR supplies instances when reading back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public final class MapLocation extends ParcelableBase {
   @NonNull
   public static final Parcelable.Creator<MapLocation> CREATOR = new MapLocationCreator();
   @NonNull
   public final LatLng position;
   @NonNull
   public final String title;
   @NonNull
   public final String snippet;

   public MapLocation(@NonNull LatLng position, @NonNull String title, @NonNull String snippet) {
      this.position = position;
      this.title = title;
      this.snippet = snippet;
   }

   @Override
   public final void writeToParcel(@NonNull Parcel dest, int flags) {
      // writeHeader returns the start offset that finishHeader needs to close the block, so every
      // field write must come between the two calls.
      int headerStart = ChatHelpers.writeHeader(dest, 20293);
      // Field ids 2, 3 and 4 go with position, title and snippet in that order.
      ChatHelpers.writeParcelable(dest, 2, this.position, flags);
      ChatHelpers.writeString(dest, 3, this.title);
      ChatHelpers.writeString(dest, 4, this.snippet);
      ChatHelpers.finishHeader(dest, headerStart);
   }
}
