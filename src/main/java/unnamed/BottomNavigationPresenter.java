/*
 * Connects an appcompat menu to a NavigationMenuView and keeps the view's buttons in step with it.
 * updateMenuView rebuilds the buttons when asked to, or when the item count no longer matches the
 * button array. Otherwise it finds the checked item, animates when the selection moved, and
 * reapplies the label and shifting settings to each button. onSaveInstanceState packs the selected
 * item id and each badge's saved state into a SavedState parcel, and onRestoreInstanceState
 * reverses that. menuView must be set before any callback, and initForMenu supplies the menu
 * builder that the update and restore paths read.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.annotation.NonNull;

public final class BottomNavigationPresenter implements androidx.appcompat.view.menu.MenuPresenter {

    /**
     * Returned by getId as this presenter's id; this class never assigns it.
     */
    public int selectedItemId;
    public NavigationMenuView menuView;
    /**
     * Raised while buttons are re-initialized, so a nested updateMenuView call returns at once
     * instead of rerunning the whole update.
     */
    public boolean updateSuspended = false;

    @Override
    public final void updateMenuView(boolean forceRebuild) {
        if (updateSuspended) {
            return;
        }
        // A forced rebuild throws away the current buttons rather than patching them.
        if (forceRebuild) {
            menuView.buildMenuView();
            return;
        }
        NavigationMenuView bnv = menuView;
        androidx.appcompat.view.menu.MenuBuilder menuBuilder = bnv.menu;
        // With no menu yet, or buttons not yet built, there is nothing to sync.
        if (menuBuilder == null || bnv.buttons == null) {
            return;
        }
        int size = menuBuilder.C.size();
        // A different item count means items were added or removed, so the buttons are rebuilt
        // rather than patched in place.
        if (size != bnv.buttons.length) {
            bnv.buildMenuView();
            return;
        }
        // Keeps the previous selection for the change check below. The loop ends on the last
        // checked item, so if items 1 and 3 are both checked, position 3 wins.
        int i = bnv.selectedItemId;
        for (int j = 0; j < size; ++j) {
            MenuItem item = bnv.menu.getItem(j);
            if (item.isChecked()) {
                bnv.selectedItemId = item.getItemId();
                bnv.selectedItemPosition = j;
            }
        }
        // The layout animation runs only when the selected id actually changed and decorations
        // exist.
        if (i != bnv.selectedItemId) {
            DefaultItemDecorations decorations = bnv.decorations;
            if (decorations != null) {
                LayoutAnimator.animate(bnv, decorations);
            }
        }
        int k = bnv.labelVisibilityMode;
        int size2 = bnv.menu.b().size();
        // Mode -1 chooses shifting automatically: with 4 items from menu.b() it shifts, and with 3
        // it does not. Mode 0 always shifts, and any other mode never does.
        boolean shifting = k == -1 ? size2 > 3 : k == 0;
        for (int i2 = 0; i2 < size; ++i2) {
            // The flag is set through the view's presenter field around each button's initialize
            // call and cleared right after.
            bnv.presenter.updateSuspended = true;
            bnv.buttons[i2].setLabelVisibilityMode(bnv.labelVisibilityMode);
            bnv.buttons[i2].setShifting(shifting);
            bnv.buttons[i2].initialize((androidx.appcompat.view.menu.MenuItemImpl) bnv.menu.getItem(i2));
            bnv.presenter.updateSuspended = false;
        }
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final int getId() {
        return selectedItemId;
    }

    @Override
    public final void initForMenu(@NonNull Context context, @NonNull androidx.appcompat.view.menu.MenuBuilder menuBuilder) {
        // Only stores the builder; buttons are built later by the view.
        menuView.menu = menuBuilder;
    }

    @Override
    public final boolean F(androidx.appcompat.view.menu.MenuItemImpl menuItem) {
        return false;
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Parcelable parcelable) {
        if (parcelable instanceof SavedState) {
            NavigationMenuView bnv = menuView;
            SavedState savedState = (SavedState) parcelable;
            // Only the first item whose id matches the saved id is checked. If none matches, the
            // view keeps its current selection.
            int itemId = savedState.selectedItemId;
            int size = bnv.menu.C.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = bnv.menu.getItem(i);
                if (itemId == item.getItemId()) {
                    bnv.selectedItemId = itemId;
                    bnv.selectedItemPosition = i;
                    item.setChecked(true);
                    break;
                }
            }
            Context context = menuView.getContext();
            SparseArray states = savedState.badgeStates;
            // Rebuilds a Badge from each saved entry; null entries stay null under their key.
            SparseArray badges = new SparseArray<>(states.size());
            for (int i = 0; i < states.size(); i++) {
                int key = states.keyAt(i);
                BadgeState.Saved badgeState = (BadgeState.Saved) states.valueAt(i);
                badges.put(key, badgeState != null ? new Badge(context, badgeState) : null);
            }
            NavigationMenuView view = menuView;
            SparseArray<Badge> badgeDrawables = view.badgeDrawables;
            for (int i = 0; i < badges.size(); i++) {
                int key = badges.keyAt(i);
                // Badges already in the view keep priority; restored ones only fill keys that are
                // absent.
                if (badgeDrawables.indexOfKey(key) < 0) {
                    badgeDrawables.append(key, (Badge) badges.get(key));
                }
            }
            NavigationItemView[] buttons = view.buttons;
            // If the buttons are not built yet, the badges stay only in the view's map.
            if (buttons != null) {
                for (int i = 0; i < buttons.length; i++) {
                    NavigationItemView button = buttons[i];
                    Badge badge = badgeDrawables.get(button.getId());
                    if (badge != null) {
                        button.setBadge(badge);
                    }
                }
            }
        }
    }

    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder c, boolean z) {
    }

    @Override
    public final boolean onSubMenuSelected(androidx.appcompat.view.menu.SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    @NonNull
    public final Parcelable onSaveInstanceState() {
        BottomNavigationPresenter.SavedState state = new BottomNavigationPresenter.SavedState();
        state.selectedItemId = menuView.getSelectedItemId();
        SparseArray<Badge> badgeDrawables = menuView.getBadgeDrawables();
        SavedBadgeArray badgeStates = new SavedBadgeArray();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int key = badgeDrawables.keyAt(i);
            Badge badgeDrawable = badgeDrawables.valueAt(i);
            // A null badge is saved as a null entry, so its key survives the round trip.
            badgeStates.put(key, badgeDrawable != null ? badgeDrawable.state.savedState : null);
        }
        state.badgeStates = badgeStates;
        return state;
    }

    @Override
    public final boolean d(androidx.appcompat.view.menu.MenuItemImpl menuItem) {
        return false;
    }

    /**
     * Parcel layout is the selected id as an int, followed by the badge array as a parcelable.
     */
    public static final class SavedState implements Parcelable {
        public static final Parcelable.Creator<BottomNavigationPresenter.SavedState> CREATOR = new Parcelable.Creator() {

            @Override
            @NonNull
            public final Object createFromParcel(@NonNull Parcel parcel) {
                BottomNavigationPresenter.SavedState state = new BottomNavigationPresenter.SavedState(0);
                state.selectedItemId = parcel.readInt();
                // Reads must follow the order used by writeToParcel; swapping them would corrupt
                // restored state.
                state.badgeStates = (SavedBadgeArray) parcel.readParcelable(BottomNavigationPresenter.SavedState.class.getClassLoader());
                return state;
            }

            @Override
            @NonNull
            public final Object[] newArray(int size) {
                return new BottomNavigationPresenter.SavedState[size];
            }

        };
        public int selectedItemId;
        public SavedBadgeArray badgeStates;

        public SavedState() {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(@NonNull Parcel parcel, int flag) {
            parcel.writeInt(selectedItemId);
            parcel.writeParcelable(badgeStates, 0);
        }

        public SavedState(int i) {
        }
    }

}
