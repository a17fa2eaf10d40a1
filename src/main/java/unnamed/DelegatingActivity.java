/*
 * FragmentActivity that hands content views, menus, titles, themes, configuration and lifecycle
 * callbacks to a lazily created AppCompatDelegate, usually calling super first and the delegate
 * second. The constructor wires two hooks. A saved-state provider stores the delegate's state
 * under the "androidx:appcompat" key. A context listener, once a context exists, installs the
 * delegate's view factory and runs its onCreate with the state restored under that same key. Every
 * setContentView and addContentView call first registers this activity as lifecycle, view-model,
 * saved-state and back-press owner on the decor view.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ViewTreeOnBackPressedDispatcherOwner;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/**
 * Activity that routes content, menus, title, theme and lifecycle calls through an
 * AppCompatDelegate.
 */
public class DelegatingActivity extends FragmentActivity implements AppCompatCallback {
    /**
     * Stays null until the first getDelegate call and is never replaced afterwards, so always read
     * it through getDelegate.
     */
    public AppCompatDelegate delegate;

    @Override
    public final void setContentView(int layoutResID) {
        // The owners are set before content is attached, so views that look up the tree for a
        // lifecycle or saved-state owner find this activity.
        initViewTreeOwners();
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        initViewTreeOwners();
        getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        getDelegate().setContentView(view, params);
    }

    public DelegatingActivity() {
        // This key must match the one read in DelegateContextListener, or the delegate's state is
        // saved but never restored.
        this.getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new DelegateStateSaver(this));
        this.addOnContextAvailableListener(new DelegateContextListener(this));
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        getDelegate().addContentView(view, params);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // This runs before onCreate, which is why getDelegate creates the delegate on demand; the
        // delegate may wrap the base context before the activity keeps it.
        super.attachBaseContext(getDelegate().attachBaseContext2(newBase));
    }

    @Override
    public final void closeOptionsMenu() {
        this.getSupportActionBar();
        // Feature 0 is Window.FEATURE_OPTIONS_PANEL, and the platform menu is closed only when the
        // window has that feature.
        if (getWindow().hasFeature(0)) {
            super.closeOptionsMenu();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        event.getKeyCode();
        this.getSupportActionBar();
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(int id) {
        return (T) getDelegate().findViewById(id);
    }

    @Override
    @NonNull
    public final MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public final Resources getResources() {
        int mode = TintResourceSettings.MODE;
        return super.getResources();
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @NonNull
    public final AppCompatDelegate getDelegate() {
        // Creation is lazy and takes no lock; activity callbacks run on the main thread.
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this, this);
        }
        return this.delegate;
    }

    public final ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    public final void initViewTreeOwners() {
        ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);
        ViewTreeViewModelStoreOwner.set(getWindow().getDecorView(), this);
        ViewTreeSavedStateRegistryOwner.set(getWindow().getDecorView(), this);
        ViewTreeOnBackPressedDispatcherOwner.set(getWindow().getDecorView(), this);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public final void onContentChanged() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        // Menu items that the superclass handles win first.
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        ActionBar actionBar = getSupportActionBar();
        // Only the home item counts, and only while the action bar shows the up affordance;
        // display option 4 is ActionBar.DISPLAY_HOME_AS_UP.
        if (item.getItemId() == android.R.id.home && actionBar != null && (actionBar.getDisplayOptions() & 4) != 0) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (upIntent != null) {
                // When the parent belongs in a new task, a synthetic back stack of the parent's
                // ancestors plus the parent is started and this task is finished. Otherwise the
                // activity navigates up within its own task.
                if (shouldUpRecreateTask(upIntent)) {
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);

                    Intent intent = NavUtils.getParentActivityIntent(this);
                    if (intent == null) {
                        intent = NavUtils.getParentActivityIntent(this);
                    }
                    if (intent != null) {
                        ComponentName component = intent.getComponent();
                        // An explicit component is used as is, while an implicit intent is
                        // resolved through the package manager to find the activity whose parents
                        // are added.
                        taskStackBuilder.addParentStack(component == null ? intent.resolveActivity(getPackageManager()) : component);
                        taskStackBuilder.addNextIntent(intent);
                    }
                    taskStackBuilder.startActivities();

                    try {
                        // If finishAffinity throws IllegalStateException, only this activity is
                        // finished.
                        finishAffinity();
                    } catch (IllegalStateException e) {
                        finish();
                    }
                } else {
                    navigateUpTo(upIntent);
                }
                // Returns true whenever a parent intent exists, whichever way navigation went. It
                // returns false when the item is not home, the up option is off or there is no
                // parent.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, @NonNull Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // As in the other lifecycle forwards, super runs first and the delegate second.
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the delegate's title in step with the activity's.
        getDelegate().setTitle(title);
    }

    @Override
    public final void openOptionsMenu() {
        getSupportActionBar();
        // The same rule as closeOptionsMenu applies: the platform menu opens only if the window
        // has the options-panel feature.
        if (getWindow().hasFeature(0)) {
            super.openOptionsMenu();
        }
    }

    @Override
    public final void setTheme(int themeResId) {
        super.setTheme(themeResId);
        getDelegate().setTheme(themeResId);
    }

    @Override
    public void onSupportActionModeStarted(@NonNull ActionMode mode) {}

    @Override
    public void onSupportActionModeFinished(@NonNull ActionMode mode) {}

    @Override
    public ActionMode onWindowStartingSupportActionMode(@NonNull ActionMode.Callback callback) {
        // Returning null leaves action-mode creation to the delegate.
        return null;
    }

    /** Saves the activity delegate's state under the activity's saved-state registry. */
    private static final class DelegateStateSaver implements SavedStateRegistry.SavedStateProvider {
        private final DelegatingActivity activity;

        DelegateStateSaver(DelegatingActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public Bundle saveState() {
            Bundle outState = new Bundle();
            // Runs when the registry saves state. The delegate writes into a fresh Bundle, which
            // the registry stores under the key this provider was registered with.
            activity.getDelegate().onSaveInstanceState(outState);
            return outState;
        }
    }

    /** Once the activity has a context, installs the delegate's view factory and creates it from the saved state. */
    private static final class DelegateContextListener implements OnContextAvailableListener {
        private final DelegatingActivity activity;

        DelegateContextListener(DelegatingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onContextAvailable(@NonNull Context context) {
            AppCompatDelegate delegate = activity.getDelegate();
            delegate.installViewFactory();
            // consumeRestoredStateForKey returns null on a fresh start and hands out the stored
            // Bundle only once, so onCreate gets the saved state at most one time.
            delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
        }
    }
}
