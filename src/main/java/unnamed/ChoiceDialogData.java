/*
 * Immutable value that holds two resource ids for a choice dialog, with equality, hashing and a
 * text form built from both ids.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ChoiceDialogData {
    public final int title;
    public final int descriptionRes;

    /**
     * Every instance gets the same two ids, so any two instances compare equal and share one hash.
     */
    public ChoiceDialogData() {
        // string resource ids
        this.title = 2131952080;
        this.descriptionRes = 2131952078;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChoiceDialogData)) {
            return false;
        }
        ChoiceDialogData choiceDialogData = (ChoiceDialogData) obj;
        if (this.title == choiceDialogData.title && this.descriptionRes == choiceDialogData.descriptionRes) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the common 31-multiplier scheme over both ids, so objects equal under equals above
        // also hash equally.
        return Integer.hashCode(this.descriptionRes) + (Integer.hashCode(this.title) * 31);
    }

    @NotNull
    public final String toString() {
        int i = this.descriptionRes;
        StringBuilder m = new StringBuilder("ChoiceDialogData(title=");
        m.append(this.title);
        m.append(", descriptionRes=");
        // descriptionRes is read into i and passed with the closing text to StringConcat.finish,
        // which returns the finished string.
        return StringConcat.finish(m, i, ")");
    }
}
