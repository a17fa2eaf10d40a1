/*
 * Byte range within a resource named by a reference URI, which is resolved against a caller's base
 * URI when merged or converted. A length of -1 marks an open-ended range. attemptMerge joins two
 * ranges on the same resolved URI when one ends exactly where the other starts, and returns null
 * otherwise.
 */
package unnamed;

import android.net.Uri;

public final class RangedUri {

    public int cachedHashCode;
    public final long length;
    public final String referenceUri;
    public final long start;

    public RangedUri(long start, String referenceUri, long length) {
        // A null reference is stored as an empty string, so equals and hashCode never see null.
        if (referenceUri == null) {
                referenceUri = "";
        }
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }

    public RangedUri attemptMerge(RangedUri other, String baseUri) {
        String strResolve = UriResolver.resolve(baseUri, this.referenceUri);
        if (other != null && strResolve.equals(UriResolver.resolve(baseUri, other.referenceUri))) {
            long j = this.length;
            // Handles the case where this is directly followed by other. Example: start 0, length
            // 100 and other start 100, length 50 give start 0, length 150; an open-ended other
            // makes the merge open-ended (-1). The merged range stores the resolved URI, not the
            // original reference.
            if (j != -1) {
                long j2 = this.start;
                if (j2 + j == other.start) {
                        return new RangedUri(j2, strResolve, other.length == -1 ? -1L : j + other.length);
                }
            }
            long j5 = other.length;
            if (j5 != -1) {
                long j10 = other.start;
                if (j10 + j5 == this.start) {
                        return new RangedUri(j10, strResolve, j == -1 ? -1L : j5 + j);
                }
            }
        }
        return null;
    }

    public Uri toUri(String baseUri) {
        return UriResolver.resolveToUri(baseUri, this.referenceUri);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
                return true;
        }
        if (obj == null || RangedUri.class != obj.getClass()) {
                return false;
        }
        RangedUri rangedUri = (RangedUri) obj;
        return this.start == rangedUri.start && this.length == rangedUri.length && this.referenceUri.equals(rangedUri.referenceUri);
    }

    public int hashCode() {
        // 0 means not yet computed, so a hash that truly equals 0 is recomputed on every call.
        if (this.cachedHashCode == 0) {
            int i = (((((int) this.start) + 527) * 31) + ((int) this.length)) * 31;
            this.cachedHashCode = this.referenceUri.hashCode() + i;
        }
        return this.cachedHashCode;
    }

    public String toString() {
        StringBuilder str = new StringBuilder("RangedUri(referenceUri=");
        str.append(this.referenceUri);
        str.append(", start=");
        str.append(this.start);
        str.append(", length=");
        return StringConcat.finish(str, this.length, ")");
    }
}
