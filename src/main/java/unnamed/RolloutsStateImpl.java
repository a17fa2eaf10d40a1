package unnamed;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Rollout state that holds a set of flag assignments. The constructor's set is stored directly,
 * without copying.
 */
public final class RolloutsStateImpl extends TagSet {
    public final Set<DefaultFlagsValue> rolloutAssignments;

    public RolloutsStateImpl(HashSet set) {
        this.rolloutAssignments = set;
    }

    @Override
    @NonNull
    public Set<DefaultFlagsValue> getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // It equals any TagSet whose assignment set is equal, not only another instance of this
        // class.
        if (obj instanceof TagSet) {
            return this.rolloutAssignments.equals(((TagSet) obj).getRolloutAssignments());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the set's hash, so instances that are equal as TagSets get
        // equal hashes.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
