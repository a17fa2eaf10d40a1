package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SelectionHandleDefaults {
    public static final float handleHeight = 25;
    /**
     * Handles are square, with width and height both 25.
     */
    public static final float handleWidth = handleHeight;


    @NotNull
    public static final PropertyKey<SelectionHandleInfo> KEY = new PropertyKey<>("SelectionHandleInfo");
}
