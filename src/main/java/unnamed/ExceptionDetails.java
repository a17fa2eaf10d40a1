/*
 * Immutable value describing one exception in a crash report: its type, an optional reason, stack
 * frames, an optional cause and an overflow count. The cause is itself an ExceptionInfo, which
 * forms a chain. equals accepts any ExceptionInfo and compares it through its getters, and
 * hashCode mixes the same five fields that equals compares.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class ExceptionDetails extends CrashReport.Session.Event.Application.Execution.ExceptionInfo {

    public final String type;
    public final String reason;
    public final List<CrashReport.Session.Event.Application.Execution.ThreadInfo.Frame> frames;
    /**
     * Null when there is no cause; equals and hashCode treat null as a value of its own.
     */
    public final CrashReport.Session.Event.Application.Execution.ExceptionInfo causedBy;
    public final int overflowCount;

    public ExceptionDetails(final String type, final String reason, final List frames, final CrashReport.Session.Event.Application.Execution.ExceptionInfo causedBy, final int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    public ExceptionDetails() {
        throw null;
    }

    @NonNull
    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final CrashReport.Session.Event.Application.Execution.ExceptionInfo getCausedBy() {
        return this.causedBy;
    }

    @Override
    public final int getOverflowCount() {
        return this.overflowCount;
    }

    @NonNull
    @Override
    public final List<CrashReport.Session.Event.Application.Execution.ThreadInfo.Frame> getFrames() {
        return this.frames;
    }

    @Override
    public final String getReason() {
        return this.reason;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        if (o instanceof CrashReport.Session.Event.Application.Execution.ExceptionInfo) {
            final CrashReport.Session.Event.Application.Execution.ExceptionInfo other = (CrashReport.Session.Event.Application.Execution.ExceptionInfo) o;
            // type and frames are dereferenced directly, so both must be non-null. reason and
            // causedBy match when both sides are null or when they are equal.
            if (this.type.equals(other.getType())) {
                final String reason = this.reason;
                if ((reason == null ? other.getReason() == null : reason.equals(other.getReason())) && this.frames.equals(other.getFrames())) {
                    final CrashReport.Session.Event.Application.Execution.ExceptionInfo causedBy = this.causedBy;
                    // When the cause is an ExceptionDetails, this comparison recurses down the
                    // cause chain.
                    if ((causedBy == null ? other.getCausedBy() == null : causedBy.equals(other.getCausedBy())) && this.overflowCount == other.getOverflowCount()) {
                        return b;
                    }
                }
            }
            b = false;
            return b;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.type.hashCode();
        final String reason = this.reason;
        // A null reason or causedBy contributes 0 to the hash.
        int hashCode2 = 0;
        int hashCode3;
        if (reason == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = reason.hashCode();
        }
        final int hashCode4 = this.frames.hashCode();
        final CrashReport.Session.Event.Application.Execution.ExceptionInfo causedBy = this.causedBy;
        if (causedBy != null) {
            hashCode2 = causedBy.hashCode();
        }
        // Each step multiplies the running value by 1000003 and XORs in the next field, in the
        // order type, reason, frames, causedBy, overflowCount; int overflow simply wraps.
        return ((((hashCode ^ 0xF4243) * 1000003 ^ hashCode3) * 1000003 ^ hashCode4) * 1000003 ^ hashCode2) * 1000003 ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        // Writes the fields in field order, then hands the builder, the overflow count and the
        // closing brace to StringConcat.finish, which produces the result.
        final StringBuilder sb = new StringBuilder();
        sb.append("Exception{");
        sb.append("type=");
        sb.append(this.type);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", causedBy=");
        sb.append(this.causedBy);
        sb.append(", overflowCount=");
        return StringConcat.finish(sb, this.overflowCount, "}");
    }
}
