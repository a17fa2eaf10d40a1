/*
 * An interface for a source of FileEntry objects: look one up by string, get the current entry, or
 * clear the source.
 */
package unnamed;

public interface FileSource {
    void clear();

    FileEntry get(String str);

    FileEntry current();
}
