/*
 * Holds group and artifact names with arrays of offsets and ModuleEntry values; getKey joins the
 * names with a slash, so "a" and "b" give "a/b".
 */
package unnamed;

public final class ModuleVersionEntry {
    public final String group;
    public final String artifact;
    public final long[] offsets;
    public final ModuleEntry[] entries;

    public ModuleVersionEntry(String group, String artifact, long[] offsets, ModuleEntry[] entries) {
        this.group = group;
        this.artifact = artifact;
        this.offsets = offsets;
        this.entries = entries;
    }

    public final String getKey() {
        return group + "/" + artifact;
    }
}
