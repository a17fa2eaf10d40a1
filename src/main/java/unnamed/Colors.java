package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Colors {
    @NotNull
    public static final HexBytes COLOR;

    static {
        HexBytes defaultBytes = HexBytes.DEFAULT;
        // Parsed once at class load; every reader shares this instance.
        COLOR = HexBytes.Companion.fromHex("000000ffff");
    }

}
