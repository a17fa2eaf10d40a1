/*
 * A predicate that is true when ResourceFiles includes the entry's canonical path.
 */
package unnamed

internal object EntryMapper : (FileEntry) -> Boolean {
    override fun invoke(entry: FileEntry): Boolean {
        return ResourceFiles.isIncluded(entry.canonicalPath)
    }
}
