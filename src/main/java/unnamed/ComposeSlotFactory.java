package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface ComposeSlotFactory extends SurfaceFactory {

    @NotNull
    List<Measurable2> composeContent(Object identity, @NotNull Function2<? super Composer, ? super Integer, Unit> content);
}
