/*
 * Builds a fixed lookup from five integer audio device type codes to short lowercase names. The
 * lookup is filled once, when the class loads, through MapUtils.mapOf.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class AudioDeviceNames {
    @SuppressLint({ "InlinedApi" })
    @NotNull
    public static final Map<Integer, String> deviceNames;

    static {
        final Pair[] pairs = new Pair[5];
        pairs[0] = new Pair(3, "wired_headset");
        pairs[1] = new Pair(22, "usb_headset");
        pairs[2] = new Pair(4, "wired_headphones");
        pairs[3] = new Pair(26, "ble_headset");
        pairs[4] = new Pair(7, "bluetooth_sco");
        // Keys are unique here, so each of the five pairs ends up as its own entry.
        deviceNames = MapUtils.mapOf(pairs);
    }
}
