/*
 * Immutable holder of four strings set once by the constructor: authority, version, package name
 * and signature.
 */
package unnamed;

public final class ProviderInfo {
    public final String authority;
    public final String version;
    public final String packageName;
    public final String signature;

    public ProviderInfo(String authority, String version, String packageName, String signature) {
        this.authority = authority;
        this.version = version;
        this.packageName = packageName;
        this.signature = signature;
    }
}
