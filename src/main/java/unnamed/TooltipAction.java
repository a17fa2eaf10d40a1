/*
 * Closed set of tooltip actions. Each is a stateless singleton whose equals accepts any instance
 * of its own class and whose toString is its class name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class TooltipAction {

    public static final class ClickAction extends TooltipAction {
        @NotNull
        public static final ClickAction INSTANCE = new ClickAction();
        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof ClickAction)) {
                return false;
            }

            return true;
        }
        @Override
        public final int hashCode() {
            return -658109571;
        }
        @NotNull
        @Override
        public final String toString() {
            return "ClickAction";
        }
    }

    public static final class InfoText extends TooltipAction {
        @NotNull
        public static final InfoText INSTANCE = new InfoText();

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof InfoText)) {
                return false;
            }
            return true;
        }
        @Override
        public final int hashCode() {
            return -1772588612;
        }
        @NotNull
        @Override
        public final String toString() {
            return "InfoText";
        }
    }
}
