/*
 * Plain mutable holder with no logic for a timestamp, text style, font resolver, payload, density
 * and layout direction; the object fields start null despite @NotNull, so they must be assigned
 * before use.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.TextStyle;

public final class SessionHolder2 {

    public long timestampMillis;

    @NotNull
    public TextStyle transport;

    @NotNull
    public FontFamilies.Resolver listener;

    @NotNull
    public Object payload;
    @NotNull
    public Density connection;
    @NotNull
    public LayoutDirection layoutDirection;
}
