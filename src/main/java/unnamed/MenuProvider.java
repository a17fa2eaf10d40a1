package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

public interface MenuProvider {

    /**
     * Called to create the menu.
     */
    void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater);

    /**
     * Modify the set of menuItems that are shown.
     */
    default void onPrepareMenu(@NonNull Menu menu) { }

    /**
     * Respond to "activation" of a menu item
     */
    boolean onMenuItemSelected(@NonNull MenuItem menuItem);

    /**
     * Respond to the menu being closed
     */
    default void onMenuClosed(@NonNull Menu menu) { }
}
