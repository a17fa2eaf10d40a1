/*
 * Modifier node that writes its settings into a SettingsWriter: a flag set to true, plus slider
 * settings under either the compact slider key or the regular one.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class SettingsNode extends Modifier.Node implements SettingsWritable {
    public boolean compact;
    public boolean enabled;
    public MapOverlayState provider;
    @NotNull
    public DraggableSliderState settings;

    @Override
    public final void writeTo(@NotNull SettingsWriter settingsWriter) {
        PropertyKey propertyKey = PropertyDefaults.FLAG_KEY;
        PropertyKey propertyKey2 = PropertyDefaults.SLIDER_KEY;
        PropertyKey propertyKey3 = PropertyDefaults.COMPACT_SLIDER_KEY;
        propertyKey.getClass();
        settingsWriter.write(propertyKey, Boolean.TRUE);
        // The getter and setter are bound to this node, but enabled is copied at this point, so a
        // later change to enabled takes effect only on the next writeTo.
        SliderSettings sliderSettings = new SliderSettings(new ValueGetter(1, this), new ValueSetter(1, this), this.enabled);
        // Each call writes exactly one slider key, and compact decides which one.
        if (this.compact) {
            settingsWriter.write(propertyKey3, sliderSettings);
        } else {
            settingsWriter.write(propertyKey2, sliderSettings);
        }
    }
}
