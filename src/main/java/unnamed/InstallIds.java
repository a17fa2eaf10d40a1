/*
 * Immutable value that holds three identifier strings, of which only crashlyticsInstallId is
 * required. The constructor rejects null for that field and accepts null for the other two.
 * getSubtitle returns the second field and getDescription the third. equals and hashCode compare
 * through the Ids getters, so an instance can equal any other Ids implementation that holds the
 * same strings.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class InstallIds extends InstallIdProvider.Ids {
    public final String crashlyticsInstallId;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;

    public InstallIds(String crashlyticsInstallId2, String firebaseInstallationId2, String firebaseAuthenticationToken2) {
        // Only the first argument is null-checked; the other two may be null.
        if (crashlyticsInstallId2 != null) {
            this.crashlyticsInstallId = crashlyticsInstallId2;
            this.firebaseInstallationId = firebaseInstallationId2;
            this.firebaseAuthenticationToken = firebaseAuthenticationToken2;
            return;
        }
        throw new NullPointerException("Null crashlyticsInstallId");
    }

    @Override
    @NonNull
    public String getCrashlyticsInstallId() {
        return this.crashlyticsInstallId;
    }

    @Override
    public String getSubtitle() {
        return this.firebaseInstallationId;
    }

    @Override
    public String getDescription() {
        return this.firebaseAuthenticationToken;
    }

    public String toString() {
        return "InstallIds{crashlyticsInstallId=" + this.crashlyticsInstallId + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + "}";
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstallIdProvider.Ids)) {
            return false;
        }
        InstallIdProvider.Ids ids = (InstallIdProvider.Ids) o;
        // The constructor guarantees this field is non-null, so it is dereferenced directly.
        if (!this.crashlyticsInstallId.equals(ids.getCrashlyticsInstallId())) {
            return false;
        }
        String str = this.firebaseInstallationId;
        // Null-aware comparison: a null field matches only a null returned by the other object.
        if (str == null) {
            if (ids.getSubtitle() != null) {
                return false;
            }
        } else if (!str.equals(ids.getSubtitle())) {
            return false;
        }
        String str2 = this.firebaseAuthenticationToken;
        if (str2 == null) {
            if (ids.getDescription() != null) {
                return false;
            }
            return true;
        } else if (str2.equals(ids.getDescription())) {
            return z;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Each field's hash, or 0 for null, is XORed in, and the running value is multiplied by
        // the same constant between fields. This makes the result depend on field order.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        int i = 0;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 ^ i;
    }
}
