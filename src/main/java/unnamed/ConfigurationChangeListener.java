/*
 * Consumer that forwards each Configuration it receives to the held manager's D call, but only
 * while that manager's E check returns true.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationChangeListener implements Consumer {
    public final androidx.fragment.app.b fragmentManager;

    public ConfigurationChangeListener(androidx.fragment.app.b fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // Passing anything other than a Configuration throws ClassCastException here.
        Configuration configuration = (Configuration) obj;
        androidx.fragment.app.b manager = this.fragmentManager;
        if (manager.E()) {
            manager.D(false, configuration);
        }
    }
}
