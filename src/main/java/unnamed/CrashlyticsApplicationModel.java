/*
 * Immutable value class for an application description, implementing the MQ.B.Code accessors.
 * Identifier and version are required, the other strings may be null, and organization is always
 * null when built here. equals compares through the accessors of any MQ.B.Code, so it can equal
 * another implementation with the same values. hashCode mixes the same seven fields, so equal
 * objects hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CrashlyticsApplicationModel extends MQ.B.Code {
    /**
     * The constructor never sets this field to anything but null, so equals expects a null
     * organization on the other side, and hashCode adds 0 for it.
     */
    public final MQ.B.Code.Code_2 organization;
    @NonNull
    public final String identifier;
    @NonNull
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    @Override
    public final String B() {
        return this.installationUuid;
    }

    @Override
    public final MQ.B.Code.Code_2 C() {
        return this.organization;
    }

    @Override
    public final String Code() {
        return this.developmentPlatform;
    }

    @Override
    public final String I() {
        return this.displayVersion;
    }

    @Override
    @NonNull
    public final String S() {
        return this.version;
    }

    @Override
    public final String V() {
        return this.developmentPlatformVersion;
    }

    @Override
    @NonNull
    public final String Z() {
        return this.identifier;
    }

    /**
     * Arguments map in order to identifier, version, display version, installation UUID,
     * development platform and platform version. The first two are dereferenced by equals and
     * hashCode.
     */
    public CrashlyticsApplicationModel(@NonNull String str, @NonNull String str2, String str3, String str4, String str5, String str6) {
        this.identifier = str;
        this.version = str2;
        this.displayVersion = str3;
        this.organization = null;
        this.installationUuid = str4;
        this.developmentPlatform = str5;
        this.developmentPlatformVersion = str6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MQ.B.Code) {
            MQ.B.Code obj2 = (MQ.B.Code) obj;
            // Nullable fields match when both sides are null or equals() holds, so a null display
            // version matches only another null.
            return this.identifier.equals(obj2.Z()) && this.version.equals(obj2.S())
                    && (this.displayVersion != null ? this.displayVersion.equals(obj2.I()) : obj2.I() == null)
                    && (this.organization != null ? this.organization.equals(obj2.C()) : obj2.C() == null)
                    && (this.installationUuid != null ? this.installationUuid.equals(obj2.B()) : obj2.B() == null)
                    && (this.developmentPlatform != null ? this.developmentPlatform.equals(obj2.Code()) : obj2.Code() == null)
                    && (this.developmentPlatformVersion != null ? this.developmentPlatformVersion.equals(obj2.V()) : obj2.V() == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from (identifier hash ^ 1000003) * 1000003. Each later step XORs in the next
        // field's hash, with 0 for null, then multiplies by 1000003. Overflow wraps as usual for
        // int.
        int hashCode = (((this.identifier.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003;
        String str = this.displayVersion;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        MQ.B.Code.Code_2 code2 = this.organization;
        int hashCode3 = (hashCode2 ^ (code2 == null ? 0 : code2.hashCode())) * 1000003;
        String str2 = this.installationUuid;
        int hashCode4 = (hashCode3 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.developmentPlatform;
        int hashCode5 = (hashCode4 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.developmentPlatformVersion;
        return hashCode5 ^ (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", organization=");
        sb.append(this.organization);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        // Null fields print as the text null, for example organization=null.
        return StringConcat.concat(sb, this.developmentPlatformVersion, "}");
    }
}
