/*
 * Composable body that lays out the clinic list. It reads spacing from the card theme, pads the
 * column with it, spaces the items by it, and hands the view model and callback to
 * AppointmentSourceItems, which fills the LazyColumn.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import se.elnefen.booking.models.AppointmentSource;

/**
 * The clinic list, a lazy column of AppointmentSourceItems, which gets the view model and the
 * onSelected callback.
 */
public final class AppointmentSourceSelector extends Lambda implements Function2 {
    /**
     * Passed unchanged to a new AppointmentSourceItems on each composition of this body.
     */
    public final UrgentCareState viewModel;

    public final Function3<String, String, AppointmentSource, Unit> onSelected;


    public AppointmentSourceSelector(UrgentCareState viewModel, Function3<? super String, ? super String, ? super AppointmentSource, Unit> onSelected) {
        super(2);
        this.viewModel = viewModel;
        // The cast only narrows the declared type, and erasure means it adds no check at run time.
        this.onSelected = (Function3<String, String, AppointmentSource, Unit>) onSelected;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2){
        Composer $composer = (Composer) obj1;
        int i = ((Number) obj2).intValue();
        // The whole body is skipped when the changed mask masked with 11 equals 2 and the composer
        // allows skipping; for example a mask of 2 can skip, while 3 gives 3 and cannot.
        if ((i & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Modifier code = Modifier.Companion;
            // Each read of LocalCardTheme sits in its own replaceable group with the same key, and
            // each startReplaceableGroup is closed by endReplaceableGroup before the next one
            // opens.
            $composer.startReplaceableGroup(129816000);
            CardTheme horizontalTheme = (CardTheme) $composer.consume(CompositionLocals.LocalCardTheme);
            $composer.endReplaceableGroup();
            float horizontal = horizontalTheme.getHorizontalSpacing();
            $composer.startReplaceableGroup(129816000);
            CardTheme verticalTheme = (CardTheme) $composer.consume(CompositionLocals.LocalCardTheme);
            $composer.endReplaceableGroup();
            float vertical = verticalTheme.getVerticalSpacing();
            // Horizontal spacing fills the first and third positions and vertical spacing the
            // second and fourth, so opposite sides match; spacings of 16 and 8 give (16, 8, 16,
            // 8).
            MapPadding t = new MapPadding(horizontal, vertical, horizontal, vertical);
            $composer.startReplaceableGroup(129816000);
            CardTheme shapeTheme = (CardTheme) $composer.consume(CompositionLocals.LocalCardTheme);
            $composer.endReplaceableGroup();
            // The gap between the cards reuses the vertical spacing rather than a separate theme value.
            Arrangement.Vertical spacing = AppointmentSourceItems.spacedBy(shapeTheme.getVerticalSpacing());
            AppointmentSourceItems  appointmentSourceItems = new AppointmentSourceItems(viewModel, onSelected);

            // Arguments are positional: the empty modifier, no list state, the padding, false, the
            // arrangement, two nulls, false, the item content, then the composer and two int
            // masks.
            LazyDslKt.LazyColumn(
                    code,
                    null,
                    t,
                    false,
                    spacing,
                    null,
                    null,
                    false,
                    appointmentSourceItems,
                    $composer,
                    6,
                    234
            );
        }

        return Unit.INSTANCE;
    }
}
