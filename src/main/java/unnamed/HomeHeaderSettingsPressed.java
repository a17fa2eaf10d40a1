/*
 * Defines a singleton constant, SETTINGS_PRESSED, passed to NamedAttributes by name. All instances
 * compare equal and share one fixed hash, so equality ignores the name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HomeHeaderSettingsPressed extends NamedAttributes {
   @NotNull
   public static final HomeHeaderSettingsPressed SETTINGS_PRESSED = new HomeHeaderSettingsPressed("home.header.settings_pressed");

   public HomeHeaderSettingsPressed(String name) {
      super(name);
   }

   @Override
   public boolean equals(Object other) {
      return this == other ? true : other instanceof HomeHeaderSettingsPressed;
   }

   @Override
   public int hashCode() {
      return 1905658812;
   }

   @NotNull
   @Override
   public String toString() {
      return "HomeSeekCareHeaderSettingsPressed";
   }
}
