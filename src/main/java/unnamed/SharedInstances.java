/*
 * Holds one PrimaryComponent and one SecondaryComponent, created once when the class loads and
 * shared through static fields.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class SharedInstances {

    @NonNull
    public static final PrimaryComponent primary = new PrimaryComponent();
    public static final SecondaryComponent secondary = new SecondaryComponent();
}
