/*
 * Wraps support-library menu items and submenus in platform MenuItem and SubMenu wrappers. It
 * caches one wrapper per wrapped object, so repeated calls return the same wrapper. Each cache is
 * created on first use and is never cleared here.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    public final Context context;
    public CompactMap<SupportSubMenu, SubMenu> subMenuCache;
    public CompactMap<SupportMenuItem, MenuItem> menuItemCache;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * Items that are not SupportMenuItem pass through unchanged; a null item also passes through,
     * because instanceof is false for null.
     */
    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) item;
            if (this.menuItemCache == null) {
                this.menuItemCache = new CompactMap<>();
            }
            MenuItem wrapped = this.menuItemCache.get(supportMenuItem);
            if (wrapped == null) {
                wrapped = new MenuItemWrapper(this.context, supportMenuItem);
                this.menuItemCache.put(supportMenuItem, wrapped);
            }
            item = wrapped;
        }
        return item;
    }

    /**
     * Follows the same cache-or-create flow as wrapMenuItem, using a separate cache for
     * SupportSubMenu.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new CompactMap<>();
            }
            android.view.SubMenu wrapped = this.subMenuCache.get(supportSubMenu);
            if (wrapped == null) {
                wrapped = new SubMenuWrapper(this.context, supportSubMenu);
                this.subMenuCache.put(supportSubMenu, wrapped);
            }
            subMenu = wrapped;
        }
        return subMenu;
    }
}
