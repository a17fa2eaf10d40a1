/*
 * Extends SurfaceFactory with one method that takes an identity object and a composable content
 * lambda and returns a list of Measurable.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;

public interface ComposeSlotFactory extends SurfaceFactory {

    @NotNull
    List<Measurable> composeContent(Object identity, @NotNull Function2<? super Composer, ? super Integer, Unit> content);
}
