/*
 * Maps ints in a forward and an inverse direction. Identity.INSTANCE returns its input unchanged
 * both ways, so inverse(forward(n)) equals n for every n.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface IntMapping {

    public int forward(int value);

    public int inverse(int value);

    public static final class Identity {
        @NotNull
        public static final IntMapping INSTANCE = new IntMapping(){

            @Override
            public final int forward(int n) {
                return n;
            }

            @Override
            public final int inverse(int n) {
                return n;
            }
        };
    }
}
