/*
 * Helpers for ripple colors. The class provides fixed Android state sets, a color lookup that
 * doubles the alpha of a state's color, and a check for enabled plus an active state. It also has
 * a validator that substitutes a transparent list for null. On API 27 and below, the validator
 * logs a warning when the default color is transparent but the enabled-pressed color is not.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public final class RippleUtils {
    /**
     * Each state array is filled once in the static block from android.R.attr values.
     */
    public static final int[] ENABLED_PRESSED_STATE;
    public static final int[] FOCUSED_STATE;
    public static final int[] PRESSED_STATE;
    public static final int[] SELECTED_PRESSED_STATE;
    public static final int[] SELECTED_STATE;
    public static final String TAG = RippleUtils.class.getSimpleName();

    static {
        int[] pressed = new int[1];
        pressed[0] = android.R.attr.state_pressed;
        PRESSED_STATE = pressed;
        int[] focused = new int[1];
        focused[0] = android.R.attr.state_focused;
        FOCUSED_STATE = focused;
        int[] selectedPressed = new int[2];
        selectedPressed[0] = android.R.attr.state_selected;
        selectedPressed[1] = android.R.attr.state_pressed;
        SELECTED_PRESSED_STATE = selectedPressed;
        int[] selected = new int[1];
        selected[0] = android.R.attr.state_selected;
        SELECTED_STATE = selected;
        int[] enabledPressed = new int[2];
        enabledPressed[0] = android.R.attr.state_enabled;
        enabledPressed[1] = android.R.attr.state_pressed;
        ENABLED_PRESSED_STATE = enabledPressed;
    }

    /**
     * A null list yields color 0 with alpha 0. Otherwise, the color for the state, or the default
     * color if none matches, keeps its RGB and gets double its alpha, capped at 255. For example,
     * alpha 100 becomes 200 and alpha 200 becomes 255.
     */
    public static int getRippleColor(ColorStateList colorStateList, int[] stateSet) {
        int alpha;
        int color = 0;
        if (colorStateList != null) {
            int stateColor = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
            alpha = Math.min(Color.alpha(stateColor) * 2, 255);
            color = stateColor;
        } else {
            alpha = 0;
        }
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * True only if the set contains state_enabled and at least one of focused, pressed or hovered.
     * Order and duplicates do not matter, and an empty set gives false.
     */
    public static boolean hasEnabledAndActiveState(@NonNull int[] stateSet) {
        boolean hasActiveState = false;
        boolean hasEnabledState = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                hasActiveState = true;
            }
        }
        return hasEnabledState && hasActiveState;
    }

    @NonNull
    public static ColorStateList validateRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // The warning is only logged; the list is returned unchanged.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        return ColorStateList.valueOf(0);
    }
}
