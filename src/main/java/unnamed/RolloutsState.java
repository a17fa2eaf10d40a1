/*
 * Value object holding a list of rollout assignments; equality, hashing and text all depend on
 * that list alone.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class RolloutsState extends CrashReport.Session.Event.RolloutAssignmentsBase {
    public final List<CrashReport.Session.Event.RolloutAssignment> rolloutAssignments;

    public RolloutsState(List rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    @NonNull
    public final List<CrashReport.Session.Event.RolloutAssignment> getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any RolloutAssignmentsBase, not just this class, and compares the two lists with
        // List.equals. A null list in this object throws NullPointerException here and in
        // hashCode.
        if (obj instanceof CrashReport.Session.Event.RolloutAssignmentsBase) {
            return this.rolloutAssignments.equals(((CrashReport.Session.Event.RolloutAssignmentsBase) obj).getRolloutAssignments());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed from the list hash alone, so objects with equal lists hash the same.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }
}
