/*
 * Contract for a toolbar-style decor. Implementations expose the title and window title, control
 * of the overflow and popup menus, display-option flags, collapse and expanded-action-view state,
 * and navigation and regular icons. They also expose the background, visibility with an animated
 * variant, the context, and state restoring.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.ViewPropertyAnimatorCompat;

public interface ToolbarDecor {
    void setWindowTitle(CharSequence title);

    CharSequence getTitle();

    void setTitle(CharSequence title);

    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean showOverflowMenu();

    boolean hideOverflowMenu();

    void setMenu(Menu menu, MenuPresenter.Callback callback);

    void dismissMenu();

    void dismissPopupMenus();

    int getDisplayOptions();

    void setDisplayOptions(int options);

    void setCollapsible(boolean collapsible);

    void collapseActionView();

    void setWindowCallback(Window.Callback windowCallback);

    void setIcon(int resId);

    void setIcon(Drawable icon);

    void setNavigationIcon(int resId);

    void setBackground(Drawable d);

    void setVisibility(int visibility);

    ViewPropertyAnimatorCompat animateTo(int visibility, long duration);

    boolean hasExpandedActionView();

    void hideProgress();

    void clearMenu();

    boolean hasLogo();

    Context getContext();

    void restoreState();
}
