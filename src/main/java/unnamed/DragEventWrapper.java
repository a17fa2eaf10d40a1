/*
 * Holds one Android DragEvent, given at construction and exposed as a final field.
 */
package unnamed;

import android.view.DragEvent;

import org.jetbrains.annotations.NotNull;

public final class DragEventWrapper {

        @NotNull
        public final DragEvent event;

        public DragEventWrapper(@NotNull DragEvent event) {
            this.event = event;
        }
}
