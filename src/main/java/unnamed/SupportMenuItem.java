/*
 * Extends the platform MenuItem with support-library action providers, and redeclares the content
 * description, tooltip, icon tint and shortcut modifier members, several with non-null results.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.ActionProvider;

public interface SupportMenuItem extends MenuItem {
    /**
     * Returns SupportMenuItem rather than MenuItem, so chained calls keep the support type.
     */
    @NonNull
    SupportMenuItem setSupportActionProvider(ActionProvider actionProvider);

    @Override
    @NonNull
    MenuItem setAlphabeticShortcut(char c, int i);

    ActionProvider getSupportActionProvider();

    @Override
    CharSequence getContentDescription();

    @Override
    @NonNull
    MenuItem setIconTintList(ColorStateList colorStateList);

    @Override
    @NonNull
    MenuItem setIconTintMode(PorterDuff.Mode mode);

    @Override
    CharSequence getTooltipText();

    @Override
    int getAlphabeticModifiers();

    @Override
    ColorStateList getIconTintList();

    @Override
    PorterDuff.Mode getIconTintMode();

    @Override
    int getNumericModifiers();

    /**
     * Like setTooltipText below, this setter narrows its return type to SupportMenuItem.
     */
    @NonNull
    SupportMenuItem setContentDescription(CharSequence contentDescription);

    @Override
    @NonNull
    MenuItem setNumericShortcut(char c, int i);

    /**
     * Takes the numeric char, the alphabetic char, and then their modifier masks in that order.
     */
    @Override
    @NonNull
    MenuItem setShortcut(char c, char c2, int i, int i2);

    @NonNull
    SupportMenuItem setTooltipText(CharSequence tooltipText);
}
