/*
 * Serializes a list of media3 Cues with a long into bytes: each Cue becomes a Bundle, the list
 * goes under "c" and the long under "d", and the root Bundle is marshalled through a Parcel from
 * Parcel.obtain.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.Iterator;

public final class BundleSerializer {
    public static byte[] serialize(ItemList items, long elapsedTime) {
        ArrayList list = new ArrayList<>(items.size());
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Every item must be a Cue, or this cast throws ClassCastException.
            Bundle bundle = ((Cue) item).toSerializableBundle();
            list.add(bundle);
        }
        Bundle root = new Bundle();
        root.putParcelableArrayList("c", list);
        root.putLong("d", elapsedTime);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(root);
        byte[] bytes = parcel.marshall();
        // The Parcel is recycled only after marshall has produced the byte array.
        parcel.recycle();
        return bytes;
    }
}
