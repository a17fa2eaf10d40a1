/*
 * Contract for supplying the Firebase components listed for a given ComponentRegistrar.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider2 {
    List<Component<?>> getComponents(ComponentRegistrar componentRegistrar);
}
