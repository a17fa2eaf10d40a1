/*
 * Immutable state holding one flag, showGetListedCta. Equality, hash and string form depend on
 * that flag alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class GetListedCtaState {
    public final boolean showGetListedCta;

    public GetListedCtaState(boolean showGetListedCta) {
        this.showGetListedCta = showGetListedCta;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetListedCtaState)) {
            return false;
        }
        return this.showGetListedCta == ((GetListedCtaState) other).showGetListedCta;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states always hash
        // differently.
        return Boolean.hashCode(this.showGetListedCta);
    }

    @NotNull
    public final String toString() {
        return "State(showGetListedCta=" + this.showGetListedCta + ")";
    }
}
