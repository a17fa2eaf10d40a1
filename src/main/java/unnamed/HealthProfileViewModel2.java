/*
 * View model that keeps a channel of navigation events and exposes that channel's flow to
 * observers. It also declares two closed sets of event objects: UI events for the close and
 * health-profile clicks, and navigation events for going back and opening the health profile. Each
 * event class is stateless and has one shared INSTANCE. Its equals accepts any instance of the
 * same class, its hashCode is a fixed constant and its toString is the event's name, so events
 * compare and print by kind alone.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

public final class HealthProfileViewModel2 extends ViewModel {
    /**
     * Channel that holds NavigationEvent values; outside code reads them through events rather
     * than from this field.
     */
    @NotNull
    public final EventChannel<NavigationEvent> mutableEvents = new EventChannel<>();
    /**
     * Must stay declared after mutableEvents, because field initializers run in order and reading
     * the channel before it is set would throw NullPointerException. The flow is read once, so the
     * same object is returned for the model's lifetime.
     */
    @NotNull
    public final EventFlow events = this.mutableEvents.flow;

    /**
     * Navigation targets. Each subtype carries no data, so observers can branch on type or compare
     * with INSTANCE.
     */
    public abstract static class NavigationEvent {

        public static final class NavigateBack extends NavigationEvent {
            @NotNull
            public static final NavigateBack INSTANCE = new NavigateBack();

            /**
             * Checks identity first, then instanceof, so even a NavigateBack created apart from
             * INSTANCE compares equal.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof NavigateBack) {
                    return true;
                }
                return false;
            }

            /**
             * A fixed constant is valid because all instances are equal, and it keeps the hash
             * stable across runs.
             */
            @Override
            public final int hashCode() {
                return -1027037306;
            }

            @Override
            @NotNull
            public final String toString() {
                return "NavigateBack";
            }
        }

        public static final class NavigateToHealthProfile extends NavigationEvent {
            @NotNull
            public static final NavigateToHealthProfile INSTANCE = new NavigateToHealthProfile();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof NavigateToHealthProfile) {
                    return true;
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return -1668311821;
            }

            @Override
            @NotNull
            public final String toString() {
                return "NavigateToHealthProfile";
            }
        }
    }

    /**
     * Clicks reported by the UI, built the same way as the navigation events: singletons with
     * type-based equals and constant hashes.
     */
    public abstract static class UiEvent {

        public static final class CloseClicked extends UiEvent {
            @NotNull
            public static final CloseClicked INSTANCE = new CloseClicked();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof CloseClicked) {
                    return true;
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return 919641112;
            }

            @Override
            @NotNull
            public final String toString() {
                return "CloseClicked";
            }
        }

        public static final class HealthProfileClicked extends UiEvent {
            @NotNull
            public static final HealthProfileClicked INSTANCE = new HealthProfileClicked();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof HealthProfileClicked) {
                    return true;
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return 1322974147;
            }

            @Override
            @NotNull
            public final String toString() {
                return "HealthProfileClicked";
            }
        }
    }
}
