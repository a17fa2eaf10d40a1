package unnamed;

import androidx.annotation.NonNull;

/**
 * Crash report model: the parts the report's value classes extend.
 */
public abstract class CrashReport {

    public abstract static class Attribute {
        @NonNull
        public abstract String key();

        @NonNull
        public abstract String value();
    }

    public abstract static class FilesPayload {

        public abstract static class File {
            @NonNull
            public abstract byte[] getContents();

            @NonNull
            public abstract String getFilename();
        }
    }
}
