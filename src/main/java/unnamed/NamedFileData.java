/*
 * A crash report file entry pairing a file name with its byte contents. equals compares the name,
 * and the bytes by content, against any CrashReport.FilesPayload.File. hashCode mixes both fields
 * with the multiplier 1000003.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class NamedFileData extends CrashReport.FilesPayload.File {
    public final String filename;
    public final byte[] contents;

    public NamedFileData(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    @NonNull
    public byte[] getContents() {
        // Returns the stored array itself, so a caller's changes to it show in this object.
        return contents;
    }

    @Override
    @NonNull
    public String getFilename() {
        return filename;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CrashReport.FilesPayload.File)) return false;
        CrashReport.FilesPayload.File f = (CrashReport.FilesPayload.File) o;
        // When the other object is also a NamedFileData, its array is read directly rather than
        // through getContents.
        return filename.equals(f.getFilename()) && Arrays.equals(contents,
            f instanceof NamedFileData ? ((NamedFileData) f).contents : f.getContents());
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Starting from 1, each step multiplies by 1000003 and XORs in the next field's hash, so
        // both fields and their order affect the result.
        h *= 1000003;
        h ^= filename.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(contents);
        return h;
    }

    @Override
    public String toString() {
        return "File{filename=" + filename + ", " +
            "contents=" + Arrays.toString(contents) + "}";
    }
}
