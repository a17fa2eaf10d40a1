/*
 * Immutable value holding ten boolean map UI switches. The int constructor reads four controls and
 * the zoom controls from bits of its argument, while the five gesture switches are set to true
 * whatever the flags hold. The no-argument constructor passes 1023, and equals, hashCode and
 * toString each cover all ten fields, so two instances with the same switches compare equal and
 * hash alike.
 */
package unnamed;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Defines the settings for the underlying Google map, which control how the Google
 * map interacts with the user.
 */
public final class MapUiSettings {
    public final boolean compassEnabled;
    public final boolean indoorLevelPickerEnabled;
    public final boolean mapToolbarEnabled;
    public final boolean myLocationButtonEnabled;
    public final boolean rotationGesturesEnabled;
    public final boolean scrollGesturesEnabled;
    public final boolean scrollGesturesEnabledDuringRotateOrZoom;
    public final boolean tiltGesturesEnabled;
    public final boolean zoomControlsEnabled;
    public final boolean zoomGesturesEnabled;

    /**
     * 1023 has bits 1 through 512 all set, so every control selected by bits 1, 2, 4, 8 and 256
     * comes out true; the other set bits are not read.
     */
    public MapUiSettings() {
        this(1023);
    }

    // Bits 1, 2, 4, 8 and 256 switch the optional controls; the gesture settings are always on
    public MapUiSettings(int flags) {
        // Example: flags 5 (bits 1 and 4) turns the compass and toolbar on, with indoor picker,
        // my-location button and zoom controls off.
        this.compassEnabled = (flags & 1) != 0;
        this.indoorLevelPickerEnabled = (flags & 2) != 0;
        this.mapToolbarEnabled = (flags & 4) != 0;
        this.myLocationButtonEnabled = (flags & 8) != 0;
        this.rotationGesturesEnabled = true;
        this.scrollGesturesEnabled = true;
        this.scrollGesturesEnabledDuringRotateOrZoom = true;
        this.tiltGesturesEnabled = true;
        this.zoomControlsEnabled = (flags & 256) != 0;
        this.zoomGesturesEnabled = true;
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a MapUiSettings, including null, leaves this false.
        boolean equals = false;
        if (obj instanceof MapUiSettings) {
            MapUiSettings other = (MapUiSettings) obj;
            equals =
                    compassEnabled == other.compassEnabled &&
                    indoorLevelPickerEnabled == other.indoorLevelPickerEnabled &&
                    mapToolbarEnabled == other.mapToolbarEnabled &&
                    myLocationButtonEnabled == other.myLocationButtonEnabled &&
                    rotationGesturesEnabled == other.rotationGesturesEnabled &&
                    scrollGesturesEnabled == other.scrollGesturesEnabled &&
                    scrollGesturesEnabledDuringRotateOrZoom == other.scrollGesturesEnabledDuringRotateOrZoom &&
                    tiltGesturesEnabled == other.tiltGesturesEnabled &&
                    zoomControlsEnabled == other.zoomControlsEnabled &&
                    zoomGesturesEnabled == other.zoomGesturesEnabled;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, keeping hashCode consistent with
        // equals.
        return Objects.hash(
                compassEnabled,
                indoorLevelPickerEnabled,
                mapToolbarEnabled,
                myLocationButtonEnabled,
                rotationGesturesEnabled,
                scrollGesturesEnabled,
                scrollGesturesEnabledDuringRotateOrZoom,
                tiltGesturesEnabled,
                zoomControlsEnabled,
                zoomGesturesEnabled
        );
    }

    @Override
    @NotNull
    public String toString() {
        // The builder carries every label and value up to the last label; the last value and the
        // closing parenthesis are handed to StringConcat.finish together with it.
        return StringConcat.finish(
                new StringBuilder("MapUiSettings(compassEnabled=").append(compassEnabled)
                        .append(", indoorLevelPickerEnabled=").append(indoorLevelPickerEnabled)
                        .append(", mapToolbarEnabled=").append(mapToolbarEnabled)
                        .append(", myLocationButtonEnabled=").append(myLocationButtonEnabled)
                        .append(", rotationGesturesEnabled=").append(rotationGesturesEnabled)
                        .append(", scrollGesturesEnabled=").append(scrollGesturesEnabled)
                        .append(", scrollGesturesEnabledDuringRotateOrZoom=").append(scrollGesturesEnabledDuringRotateOrZoom)
                        .append(", tiltGesturesEnabled=").append(tiltGesturesEnabled)
                        .append(", zoomControlsEnabled=").append(zoomControlsEnabled)
                        .append(", zoomGesturesEnabled="),
                zoomGesturesEnabled,
                ")"
        );
    }
}
