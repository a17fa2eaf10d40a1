/*
 * Parcelable holder for one Intent; it is written in a header-framed layout and rebuilt by
 * IntentHolderCreator.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class IntentHolder extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<IntentHolder> CREATOR = new IntentHolderCreator();
    @NonNull
    public final Intent intent;

    public IntentHolder(@NonNull Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The position returned by writeHeader is passed to finishHeader, so field 1, the intent,
        // sits inside the framed block.
        int writeHeader = ChatHelpers.writeHeader(parcel, 20293);
        ChatHelpers.writeParcelable(parcel, 1, this.intent, i);
        ChatHelpers.finishHeader(parcel, writeHeader);
    }
}
