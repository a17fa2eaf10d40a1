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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * Activity that routes content, menus, title, theme and lifecycle calls through an
 * ActivityDelegateImpl.
 */
public class DelegatingActivity extends FragmentActivity implements DelegateCallback {
    public ActivityDelegateImpl delegate;

    @Override
    public final void setContentView(int layoutResID) {
        // Owners go on the decor view before content is installed, so the new views can find them.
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
        // Registered at construction so the provider is in place before any saved state is
        // restored.
        this.getSavedStateRegistry().I("androidx:appcompat", new DelegateStateSaver(this));
        this.addOnContextAvailableListener(new DelegateContextListener(this));
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        getDelegate().addContentView(view, params);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The delegate wraps the base context. getDelegate may create it here, before onCreate.
        super.attachBaseContext(getDelegate().attachBaseContext(newBase));
    }

    @Override
    public final void closeOptionsMenu() {
        // Forces the action bar to be created; the returned value is not needed.
        this.getSupportActionBar();
        // Feature 0 is Window.FEATURE_OPTIONS_PANEL. The menu is closed only when the window has
        // it.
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
    public final ActivityDelegate getDelegate() {
        // Created lazily on first use, which can be as early as attachBaseContext.
        if (this.delegate == null) {
            ActivityDelegate.Registry registry = ActivityDelegate.REGISTRY;
            this.delegate = new ActivityDelegateImpl(this, null, this, this);
        }
        return this.delegate;
    }

    public final SupportActionBar getSupportActionBar() {
        ActivityDelegateImpl impl = (ActivityDelegateImpl) getDelegate();
        // The action bar is built on demand and may still be null, so callers must handle null.
        impl.ensureActionBar();
        return impl.actionBar;
    }

    public final void initViewTreeOwners() {
        // The decor view receives lifecycle, binding, saved-state and back-dispatcher owners, all
        // pointing to this activity.
        ViewTreeLifecycleOwners.set(getWindow().getDecorView(), this);
        ViewBindingKt.setBinding(getWindow().getDecorView(), this);
        ViewTreeStateOwners.set(getWindow().getDecorView(), this);
        DispatcherProvider.setBackDispatcherOwner(getWindow().getDecorView(), this);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged();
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
        // Super handles the item first. Only an unhandled Home item falls through to Up
        // navigation.
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        SupportActionBar actionBar = getSupportActionBar();
        // Home acts as Up only when display option bit 4 (home-as-up) is set on the toolbar.
        if (item.getItemId() == android.R.id.home && actionBar != null && (((DecorActionBar) actionBar).toolbar.getDisplayOptions() & 4) != 0) {
            Intent upIntent = ParentIntents.getParentActivityIntent(this);
            if (upIntent != null) {
                // When Up must recreate the task, build and start the parent back stack and then
                // finish this task. Otherwise navigate up in place.
                if (shouldUpRecreateTask(upIntent)) {
                    TaskStack taskStackBuilder = new TaskStack(this);

                    Intent intent = ParentIntents.getParentActivityIntent(this);
                    if (intent == null) {
                        intent = ParentIntents.getParentActivityIntent(this);
                    }
                    if (intent != null) {
                        ComponentName component = intent.getComponent();
                        taskStackBuilder.addParentStack(component == null ? intent.resolveActivity(taskStackBuilder.context.getPackageManager()) : component);
                        taskStackBuilder.intents.add(intent);
                    }
                    taskStackBuilder.startActivities();

                    try {
                        // finishAffinity can throw IllegalStateException. In that case only this
                        // activity is finished.
                        finishAffinity();
                    } catch (IllegalStateException e) {
                        finish();
                    }
                } else {
                    navigateUpTo(upIntent);
                }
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
        ((ActivityDelegateImpl) getDelegate()).onPostCreate();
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
        // The title is forwarded to the delegate after the framework has handled it.
        getDelegate().setTitle(title);
    }

    @Override
    public final void openOptionsMenu() {
        getSupportActionBar();
        if (getWindow().hasFeature(0)) {
            super.openOptionsMenu();
        }
    }

    @Override
    public final void setTheme(int themeResId) {
        // The theme id is also recorded on the delegate after being applied.
        super.setTheme(themeResId);
        ((ActivityDelegateImpl) getDelegate()).themeResId = themeResId;
    }
}
