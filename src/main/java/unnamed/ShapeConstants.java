/*
 * Holds a value packed from 48 and 48 by SizeMath.pack, and a ValueHolder3 around
 * AlwaysTrue.INSTANCE, both created at class load.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ShapeConstants {

    public static final long defaultPadding = SizeMath.pack(48, 48);
    @NotNull
    public static final ValueHolder3 alwaysTrue = new ValueHolder3(AlwaysTrue.INSTANCE);
}
