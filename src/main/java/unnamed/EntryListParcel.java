/*
 * Carries a read-only list of EntryInfo records across an Android Parcel. Each record holds flags,
 * times, three ints and a nested list of EventPoint pairs. writeToParcel writes each field in
 * turn. CREATOR, the Parcel constructor and EntryInfo's Parcel constructor read them back, and
 * must consume the same fields in the same order or every later value is misread. Each list is
 * prefixed by its int size, and booleans travel as a byte: 1 for true, 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryListParcel extends SpliceCommand
{
    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel hands the
     * parcel to the reading constructor, and newArray makes a typed array of the requested length.
     */
    public static final Parcelable.Creator<EntryListParcel> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new EntryListParcel(parcel);
        }

        @Override
        public final Object[] newArray(final int n) {
            return new EntryListParcel[n];
        }
    };
    public final List<EntryInfo> items;

    public EntryListParcel(final Parcel parcel) {
        // The first int is the entry count. A negative count makes new ArrayList throw
        // IllegalArgumentException, and zero yields an empty list.
        final int int1 = parcel.readInt();
        final ArrayList list = new ArrayList(int1);
        for (int i = 0; i < int1; ++i) {
            list.add(new EntryInfo(parcel));
        }
        this.items = Collections.unmodifiableList((List<? extends EntryInfo>)list);
    }

    /**
     * The given list is wrapped as an unmodifiable view, not copied, so later changes the caller
     * makes to it show through items.
     */
    public EntryListParcel(final ArrayList list) {
        this.items = Collections.unmodifiableList((List<? extends EntryInfo>)list);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int i) {
        final List<EntryInfo> items = this.items;
        final int size = items.size();
        parcel.writeInt(size);
        // Per entry, in order: long entryId; bytes for active, locked and hidden; the int event
        // count, then an int index and a long offset for each event; long startTime; byte marked;
        // long endTime; then ints priority, level and rank. An entry with 2 events thus writes 2
        // index/offset pairs between the count and startTime.
        for (i = 0; i < size; ++i) {
            final EntryInfo entryInfo = (EntryInfo)items.get(i);
            parcel.writeLong(entryInfo.entryId);
            byte b;
            if (entryInfo.active) {
                b = 1;
            }
            else {
                b = 0;
            }
            parcel.writeByte(b);
            if (entryInfo.locked) {
                b = 1;
            }
            else {
                b = 0;
            }
            parcel.writeByte(b);
            if (entryInfo.hidden) {
                b = 1;
            }
            else {
                b = 0;
            }
            parcel.writeByte(b);
            final List<EventPoint> events = entryInfo.events;
            final int size2 = events.size();
            parcel.writeInt(size2);
            for (int j = 0; j < size2; ++j) {
                final EventPoint eventPoint = (EventPoint)events.get(j);
                parcel.writeInt(eventPoint.index);
                parcel.writeLong(eventPoint.offset);
            }
            parcel.writeLong(entryInfo.startTime);
            if (entryInfo.marked) {
                b = 1;
            }
            else {
                b = 0;
            }
            parcel.writeByte(b);
            parcel.writeLong(entryInfo.endTime);
            parcel.writeInt(entryInfo.priority);
            parcel.writeInt(entryInfo.level);
            parcel.writeInt(entryInfo.rank);
        }
    }

    /**
     * One entry held by EntryListParcel; all fields are final and events is read-only.
     */
    public static final class EntryInfo
    {
        public final long entryId;
        public final boolean active;
        public final boolean locked;
        public final boolean hidden;
        public final List<EventPoint> events;
        public final long startTime;
        public final boolean marked;
        public final long endTime;
        public final int priority;
        public final int level;
        public final int rank;

        /**
         * events wraps the passed list without copying it, so the caller's later changes to that
         * list show through.
         */
        public EntryInfo(final long entryId, final boolean active, final boolean locked, final boolean hidden, final ArrayList list, final long startTime, final boolean marked, final long endTime, final int priority, final int level, final int rank) {
            this.entryId = entryId;
            this.active = active;
            this.locked = locked;
            this.hidden = hidden;
            this.events = Collections.unmodifiableList((List<? extends EventPoint>)list);
            this.startTime = startTime;
            this.marked = marked;
            this.endTime = endTime;
            this.priority = priority;
            this.level = level;
            this.rank = rank;
        }

        /**
         * Reads the fields in the order writeToParcel writes them, so the parcel must be
         * positioned at the start of one entry.
         */
        public EntryInfo(final Parcel parcel) {
            this.entryId = parcel.readLong();
            final byte byte1 = parcel.readByte();
            final boolean b = false;
            // Only a byte of exactly 1 counts as true; 0 or any other value gives false. locked
            // and hidden follow the same rule.
            this.active = (byte1 == 1);
            this.locked = (parcel.readByte() == 1);
            this.hidden = (parcel.readByte() == 1);
            final int int1 = parcel.readInt();
            final ArrayList list = new ArrayList(int1);
            for (int i = 0; i < int1; ++i) {
                // Java evaluates arguments left to right, so the int index is read before the long
                // offset, matching the write order.
                list.add(new EventPoint(parcel.readInt(), parcel.readLong()));
            }
            this.events = Collections.unmodifiableList((List<? extends EventPoint>)list);
            this.startTime = parcel.readLong();
            // marked starts false and becomes true only for a byte of 1, the same rule as the
            // flags above.
            boolean marked = b;
            if (parcel.readByte() == 1) {
                marked = true;
            }
            this.marked = marked;
            this.endTime = parcel.readLong();
            this.priority = parcel.readInt();
            this.level = parcel.readInt();
            this.rank = parcel.readInt();
        }
    }

    /**
     * An int index paired with a long offset, written and read as that int followed by that long.
     */
    public static final class EventPoint
    {
        public final int index;
        public final long offset;

        public EventPoint(final int index, final long offset) {
            this.index = index;
            this.offset = offset;
        }
    }
}
