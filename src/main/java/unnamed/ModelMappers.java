/*
 * An abstract function that maps a CarealotAccount to a list of DoctorProfile objects.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class ModelMappers {

    @NotNull
    public abstract ArrayList<DoctorProfile> invoke(@NotNull CarealotAccount account);
}
