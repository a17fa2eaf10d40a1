/*
 * Declares, as abstract classes with abstract getters and no state, the shape of a crash report:
 * key-value attributes, files given by name and bytes, and a session with its user's identifier,
 * rollout assignments and execution details. The execution side lists loaded binary images and
 * exception info, which may chain to a cause.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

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
            /**
             * The contents come back as a raw byte array, which callers could change in place.
             */
            @NonNull
            public abstract byte[] getContents();

            @NonNull
            public abstract String getFilename();
        }
    }

    public abstract static class Session {

        public abstract static class Application {

            public abstract static class Organization {
            }
        }

        public abstract static class User {
            @NonNull
            public abstract String getIdentifier();
        }

        public abstract static class Event {

            public abstract static class RolloutAssignment {
            }

            public abstract static class RolloutAssignmentsBase {
                @NonNull
                public abstract List<RolloutAssignment> getRolloutAssignments();
            }

            public abstract static class Application {

                public abstract static class Execution {

                    public abstract static class BinaryImage {
                        public abstract long getBaseAddress();

                        public abstract long getSize();

                        @NonNull
                        public abstract String getName();

                        public abstract String getUuid();
                    }

                    public abstract static class ExceptionInfo {
                        @NonNull
                        public abstract String getType();

                        public abstract String getReason();

                        /**
                         * The frame type is the one nested in ThreadInfo, so exception and thread
                         * frames share one class.
                         */
                        @NonNull
                        public abstract List<ThreadInfo.Frame> getFrames();

                        public abstract ExceptionInfo getCausedBy();

                        public abstract int getOverflowCount();
                    }

                    public abstract static class ThreadInfo {

                        public abstract static class Frame {
                        }
                    }
                }
            }
        }
    }
}
