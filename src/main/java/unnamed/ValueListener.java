package unnamed;

import androidx.annotation.NonNull;

/**
 * Listener that receives values of type {@code S}.
 *
 * @param <S> The type of the received value.
 */
public abstract class ValueListener<S> {

    /**
     * Handles a received value.
     *
     * @param value The received value.
     */
    public abstract void onChanged(@NonNull S value);

    /**
     * Optional hook; the default does nothing, so overriding it is not required.
     */
    public void onStart() {
    }
}
