/*
 * Declares one getter each for a String, byte, short, long, int, float, double and char value,
 * plus two boolean queries. It also has a getter for a SerializersModule and a generic evaluate
 * that takes a Provider2 of T and returns a T. Three methods take a SerialDescriptor: resolve
 * returns a CompositeDecoder, measure returns an int, and withContext returns another
 * ValueAccessors.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.modules.SerializersModule;
import org.jetbrains.annotations.NotNull;

public interface ValueAccessors
{
    @NotNull
    SerializersModule getModule();

    @NotNull
    CompositeDecoder resolve(@NotNull final SerialDescriptor p0);

    @NotNull
    String getLabel();

    byte getFlags();

    short getPriority();

    long getDuration();

    int getCount();

    float getAlpha();

    double getScale();

    char getSeparator();

    <T> T evaluate(@NotNull final Provider2<? extends T> p0);

    int measure(@NotNull final SerialDescriptor p0);

    @NotNull
    ValueAccessors withContext(@NotNull final SerialDescriptor p0);

    boolean isActive();

    boolean isEnabled();
}
