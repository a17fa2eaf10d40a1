/*
 * AutoValue generates an immutable implementation of Labels from its three abstract getters:
 * title, subtitle and description. None is marked nullable, so the generated constructor rejects
 * null for each of them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

public interface ViewLabels {
    @AutoValue
    public abstract class Labels {
        @NonNull
        public abstract String getTitle();

        public abstract String getSubtitle();

        public abstract String getDescription();
    }
}
