/*
 * Value holder for whether the current process is the main one, with equality, hashing and text
 * all based on that single flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ProcessInfo {
    public final boolean isMainProcess;

    public ProcessInfo(boolean isMainProcess) {
        this.isMainProcess = isMainProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessInfo)) {
            return false;
        }
        return this.isMainProcess == ((ProcessInfo) obj).isMainProcess;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for true and 0 for false, matching equals.
        boolean z = this.isMainProcess;
        int i = z ? 1 : 0;
        if (i != 0) {
            return 1;
        }
        return i;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProcessInfo(isMainProcess=");
        // Example: true prints as ProcessInfo(isMainProcess=true).
        return sb.append(this.isMainProcess).append(")").toString();
    }
}
