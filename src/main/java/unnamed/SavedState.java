/*
 * A Parcelable saved state with a static CREATOR, as Android requires, that rebuilds instances
 * from a Parcel through the base class constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends BaseSavedState {
   public static final Parcelable.Creator<SavedState> CREATOR = (new Parcelable.Creator<SavedState>() {
     @Override
     public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
     }

     @Override
     public SavedState[] newArray(int size) {
        // Array slots start as null and are filled by the framework.
        return new SavedState[size];
     }
   });

   public SavedState(Parcel source) {
      super(source);
   }

   public SavedState(String superState, String superState2) {
      super(superState, superState2);
   }
}
