/*
 * Interface for a sink that accepts a node policy, a modifier and an intrinsic size calculator.
 * Its Companion gathers shared singletons: a node factory, a node factory provider, and four
 * two-argument actions. Three of the actions each cast their first argument to this interface and
 * forward the second to one of these three methods. The fourth forwards nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public interface EventSink2 {

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Holds references to existing singletons; no new instances are made here beyond the Companion
     * itself.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();

        @NotNull
        public static final ComposeNodeFactory.Factory NODE_FACTORY = ComposeNodeFactory.FACTORY;

        @NotNull
        public static final ComposeNodeFactoryProvider NODE_FACTORY_PROVIDER = ComposeNodeFactoryProvider.INSTANCE;

        @NotNull
        public static final FirstEventAction FIRST_EVENT_ACTION = FirstEventAction.INSTANCE;

        @NotNull
        public static final ThirdEventAction THIRD_EVENT_ACTION = ThirdEventAction.INSTANCE;

        @NotNull
        public static final SecondEventAction SECOND_EVENT_ACTION = SecondEventAction.INSTANCE;

        @NotNull
        public static final NoOpEventAction NO_OP_EVENT_ACTION = NoOpEventAction.INSTANCE;
    }

    void setPolicy(@NotNull NodePolicy policy);

    void setModifier(@NotNull Modifier modifier2);

    void onSecondEvent(@NotNull IntrinsicSizeCalculator intrinsicSizeCalculator);
}
