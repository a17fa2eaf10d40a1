/*
 * Passes a spatialization behavior value straight to the given AudioAttributes builder.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesHelper
{
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int i)
    {
        builder.setSpatializationBehavior(i);
    }
}
