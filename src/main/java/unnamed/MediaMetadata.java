/*
 * Immutable media metadata record built from a mutable Builder and turned back into one by
 * buildUpon. Before copying the builder's fields, the constructor reconciles three related fields,
 * browsable, yearDeprecated and totalDiscs, filling in missing ones from those present, so a built
 * object may hold values nobody set. equals and hashCode cover the same fields, comparing artwork
 * bytes by content but extras only by whether they are null. EMPTY is the instance built from a
 * blank builder.
 */
package unnamed;
import androidx.media3.common.util.Util;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

public final class MediaMetadata {
    /**
     * Built from a fresh Builder: with browsable and yearDeprecated both null, nothing is derived,
     * so every field is null.
     */
    public static final MediaMetadata EMPTY;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    /**
     * The constructor and buildUpon pass this array reference along as it is, so it is shared
     * between a builder and any objects built from it.
     */
    public final byte[] artworkData;
    public final Integer artworkType;
    public final Uri artworkUri;
    public final Integer rating;
    public final Integer day;
    @Deprecated
    public final Integer yearDeprecated;
    /**
     * Derived in the constructor when null and yearDeprecated is set: false for -1, true for any
     * other value.
     */
    public final Boolean browsable;
    public final Boolean playable;
    @Deprecated
    public final Integer totalTracksDeprecated;
    public final Integer totalTracks;
    public final Integer year;
    public final Integer recordingYear;
    public final Integer month;
    public final Integer discNumber;
    public final Integer trackNumber;
    public final CharSequence genre;
    public final CharSequence comment;
    public final CharSequence composer;
    public final Integer trackTotal;
    public final Integer discTotal;
    public final CharSequence writer;
    public final CharSequence lyricist;
    public final CharSequence publisher;
    /**
     * Filled in from yearDeprecated only when browsable was missing, yearDeprecated was not -1,
     * and this field was null.
     */
    public final Integer totalDiscs;
    /**
     * Only whether this is null affects equals and hashCode; its contents do not.
     */
    public final Bundle extras;

    static {
        Builder builder = new Builder();
        EMPTY = new MediaMetadata(builder);
        BundleKeys.ofFields(0, 1, 2, 3, 4);
        BundleKeys.ofFields(5, 6, 8, 9, 10);
        BundleKeys.ofFields(11, 12, 13, 14, 15);
        BundleKeys.ofFields(16, 17, 18, 19, 20);
        BundleKeys.ofFields(21, 22, 23, 24, 25);
        BundleKeys.ofFields(26, 27, 28, 29, 30);
        CommonUtil.fieldKey(31);
        CommonUtil.fieldKey(32);
        CommonUtil.fieldKey(1000);
    }

    public MediaMetadata(Builder builder) {
        // Works on local copies, so the derivation never changes the builder itself.
        Boolean browsableValue = builder.browsable;
        Integer yearDeprecatedValue = builder.yearDeprecated;
        Integer totalDiscsValue = builder.totalDiscs;
        // mapped starts at 1, so totalDiscs values in the pass-through cases give 1; resolved
        // starts at 0, which is the result when totalDiscs is null.
        int mapped = 1;
        int resolved = 0;
        // derive the missing one of browsable / yearDeprecated / totalDiscs from the others
        if (browsableValue != null) {
            // browsable false forces yearDeprecated to -1 whatever it was; totalDiscs is left
            // alone.
            if (!browsableValue) {
                yearDeprecatedValue = -1;
            } else if (yearDeprecatedValue == null || yearDeprecatedValue.intValue() == -1) {
                if (totalDiscsValue != null) {
                    switch (totalDiscsValue) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            break;
                        case 21:
                            mapped = 2;
                            break;
                        case 22:
                            mapped = 3;
                            break;
                        case 23:
                            mapped = 4;
                            break;
                        case 24:
                            mapped = 5;
                            break;
                        case 25:
                            mapped = 6;
                            break;
                        default:
                            mapped = 0;
                            break;
                    }
                    resolved = mapped;
                }
                yearDeprecatedValue = resolved;
            }
        } else if (yearDeprecatedValue != null) {
            if (yearDeprecatedValue.intValue() == -1) {
                mapped = 0;
            }
            browsableValue = mapped != 0;
            // A totalDiscs that is already set is kept, even if it disagrees with yearDeprecated.
            if (mapped != 0 && totalDiscsValue == null) {
                // Examples: 3 gives 22, 6 gives 25, 9 falls to the default and gives 20, and 1
                // leaves resolved at 0.
                switch (yearDeprecatedValue) {
                    case 1:
                        break;
                    case 2:
                        resolved = 21;
                        break;
                    case 3:
                        resolved = 22;
                        break;
                    case 4:
                        resolved = 23;
                        break;
                    case 5:
                        resolved = 24;
                        break;
                    case 6:
                        resolved = 25;
                        break;
                    default:
                        resolved = 20;
                        break;
                }
                totalDiscsValue = resolved;
            }
        }
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.displayTitle = builder.displayTitle;
        this.artworkData = builder.artworkData;
        this.artworkType = builder.artworkType;
        this.artworkUri = builder.artworkUri;
        this.rating = builder.rating;
        this.day = builder.day;
        // The three reconciled fields come from the locals; every other field is copied straight
        // from the builder.
        this.yearDeprecated = yearDeprecatedValue;
        this.browsable = browsableValue;
        this.playable = builder.playable;
        this.totalTracks = this.totalTracksDeprecated = builder.totalTracks;
        this.year = builder.year;
        this.recordingYear = builder.recordingYear;
        this.month = builder.month;
        this.discNumber = builder.discNumber;
        this.trackNumber = builder.trackNumber;
        this.genre = builder.genre;
        this.comment = builder.comment;
        this.composer = builder.composer;
        this.trackTotal = builder.trackTotal;
        this.discTotal = builder.discTotal;
        this.writer = builder.writer;
        this.lyricist = builder.lyricist;
        this.publisher = builder.publisher;
        this.totalDiscs = totalDiscsValue;
        this.extras = builder.extras;
    }

    /**
     * Copies every field except totalTracksDeprecated, which the constructor re-derives from
     * totalTracks, into a new Builder. The derived fields come back already consistent, so new
     * MediaMetadata(buildUpon()) with no changes equals this object.
     */
    public final Builder buildUpon() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.subtitle = this.subtitle;
        builder.description = this.description;
        builder.artist = this.artist;
        builder.albumTitle = this.albumTitle;
        builder.albumArtist = this.albumArtist;
        builder.displayTitle = this.displayTitle;
        builder.artworkData = this.artworkData;
        builder.artworkType = this.artworkType;
        builder.artworkUri = this.artworkUri;
        builder.rating = this.rating;
        builder.day = this.day;
        builder.yearDeprecated = this.yearDeprecated;
        builder.browsable = this.browsable;
        builder.playable = this.playable;
        builder.totalTracks = this.totalTracks;
        builder.year = this.year;
        builder.recordingYear = this.recordingYear;
        builder.month = this.month;
        builder.discNumber = this.discNumber;
        builder.trackNumber = this.trackNumber;
        builder.genre = this.genre;
        builder.comment = this.comment;
        builder.composer = this.composer;
        builder.trackTotal = this.trackTotal;
        builder.discTotal = this.discTotal;
        builder.writer = this.writer;
        builder.lyricist = this.lyricist;
        builder.publisher = this.publisher;
        builder.totalDiscs = this.totalDiscs;
        builder.extras = this.extras;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality covers every field except totalTracksDeprecated. artworkData is compared by
        // content with Arrays.equals, and extras only by nullness, so two objects with different
        // non-null extras can be equal.
        if (this == o) {
            return true;
        }
        // Requires exactly this class, not merely an instance of it.
        if (o != null && MediaMetadata.class == o.getClass()) {
            MediaMetadata other = (MediaMetadata) o;
            return Util.areEqual(title, other.title) && Util.areEqual(subtitle, other.subtitle)
                    && Util.areEqual(description, other.description) && Util.areEqual(artist, other.artist)
                    && Util.areEqual(albumTitle, other.albumTitle) && Util.areEqual(albumArtist, other.albumArtist)
                    && Util.areEqual(displayTitle, other.displayTitle) && Util.areEqual(null, null)
                    && Util.areEqual(null, null) && Arrays.equals(artworkData, other.artworkData)
                    && Util.areEqual(artworkType, other.artworkType) && Util.areEqual(artworkUri, other.artworkUri)
                    && Util.areEqual(rating, other.rating) && Util.areEqual(day, other.day)
                    && Util.areEqual(yearDeprecated, other.yearDeprecated) && Util.areEqual(browsable, other.browsable)
                    && Util.areEqual(playable, other.playable) && Util.areEqual(totalTracks, other.totalTracks)
                    && Util.areEqual(year, other.year) && Util.areEqual(recordingYear, other.recordingYear)
                    && Util.areEqual(month, other.month) && Util.areEqual(discNumber, other.discNumber)
                    && Util.areEqual(trackNumber, other.trackNumber) && Util.areEqual(genre, other.genre)
                    && Util.areEqual(comment, other.comment) && Util.areEqual(composer, other.composer)
                    && Util.areEqual(trackTotal, other.trackTotal) && Util.areEqual(discTotal, other.discTotal)
                    && Util.areEqual(writer, other.writer) && Util.areEqual(lyricist, other.lyricist)
                    && Util.areEqual(publisher, other.publisher) && Util.areEqual(totalDiscs, other.totalDiscs)
                    && (extras == null) == (other.extras == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null array and hashes the content otherwise, matching the
        // content comparison in equals.
        Integer artworkHash = Arrays.hashCode(artworkData);
        // Hashing only whether extras is null keeps equal objects, which may differ in their
        // extras contents, on the same hash.
        Boolean noExtras = extras == null;
        // Slots follow the order of the comparisons in equals; slots 7 and 8 are always null.
        Object[] values = new Object[33];
        values[0] = title;
        values[1] = subtitle;
        values[2] = description;
        values[3] = artist;
        values[4] = albumTitle;
        values[5] = albumArtist;
        values[6] = displayTitle;
        values[7] = null;
        values[8] = null;
        values[9] = artworkHash;
        values[10] = artworkType;
        values[11] = artworkUri;
        values[12] = rating;
        values[13] = day;
        values[14] = yearDeprecated;
        values[15] = browsable;
        values[16] = playable;
        values[17] = totalTracks;
        values[18] = year;
        values[19] = recordingYear;
        values[20] = month;
        values[21] = discNumber;
        values[22] = trackNumber;
        values[23] = genre;
        values[24] = comment;
        values[25] = composer;
        values[26] = trackTotal;
        values[27] = discTotal;
        values[28] = writer;
        values[29] = lyricist;
        values[30] = publisher;
        values[31] = totalDiscs;
        values[32] = noExtras;
        return Arrays.hashCode(values);
    }

    /**
     * Mutable set of public fields with no validation. Some fields have setters; others, such as
     * browsable, yearDeprecated and totalDiscs, are assigned directly, as buildUpon does. The
     * MediaMetadata constructor reads the builder once and does all the derivation.
     */
    public static final class Builder {
        public CharSequence albumTitle;
        public CharSequence albumArtist;
        public CharSequence title;
        public Integer artworkType;
        public byte[] artworkData;
        public CharSequence description;
        public Uri artworkUri;
        public CharSequence displayTitle;
        public CharSequence subtitle;
        public CharSequence artist;
        public Integer rating;
        public Integer day;
        public Integer yearDeprecated;
        public Boolean browsable;
        public Boolean playable;
        public Integer totalTracks;
        public Integer year;
        public Integer recordingYear;
        public Integer month;
        public Integer discNumber;
        public Integer trackNumber;
        public CharSequence genre;
        public CharSequence comment;
        public CharSequence composer;
        public Integer trackTotal;
        public Integer discTotal;
        public CharSequence writer;
        public CharSequence lyricist;
        public CharSequence publisher;
        public Integer totalDiscs;
        public Bundle extras;

        public final void setComment(CharSequence comment) {
            this.comment = comment;
        }

        public final void setComposer(CharSequence composer) {
            this.composer = composer;
        }

        /**
         * Once a type-3 artwork is stored, it is kept: new data replaces the current data only if
         * none is stored yet, the new type is 3, or the stored type is not 3. Example: a stored
         * type 3 with a new type 6 is ignored, while a stored type 6 with a new type 3 is
         * replaced. Because the array is cloned, null data throws NullPointerException whenever
         * the replacement happens.
         */
        public final void setArtworkData(byte[] data, int type) {
            if (artworkData == null || Util.areEqual(type, 3) || !Util.areEqual(artworkType, 3)) {
                artworkData = (byte[]) data.clone();
                artworkType = type;
            }
        }

        /**
         * Sets only totalTracks; the constructor copies it into both track-total fields.
         */
        public final void setTotalTracks(Integer totalTracks) {
            this.totalTracks = totalTracks;
        }

        public final void setYear(Integer year) {
            this.year = year;
        }

        public final void setDescription(CharSequence description) {
            this.description = description;
        }

        public final void setTrackNumber(Integer trackNumber) {
            this.trackNumber = trackNumber;
        }

        public final void setRecordingYear(Integer recordingYear) {
            this.recordingYear = recordingYear;
        }

        public final void setArtist(CharSequence artist) {
            this.artist = artist;
        }

        public final void setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
        }

        public final void setDiscNumber(Integer discNumber) {
            this.discNumber = discNumber;
        }

        public final void setMonth(Integer month) {
            this.month = month;
        }

        public final void setTitle(CharSequence title) {
            this.title = title;
        }

        public final void setDay(Integer day) {
            this.day = day;
        }

        public final void setRating(Integer rating) {
            this.rating = rating;
        }

        public final void setGenre(CharSequence genre) {
            this.genre = genre;
        }
    }
}
