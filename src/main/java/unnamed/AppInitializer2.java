/*
 * Contract for a callback that is handed the DoktorApplication object so it can set it up.
 */
package unnamed;

import se.elnefen.DoktorApplication;

public interface AppInitializer2 {
    void initialize(DoktorApplication app);
}
