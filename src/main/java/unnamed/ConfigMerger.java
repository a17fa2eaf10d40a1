/*
 * Layout modifier node that sets a cross-axis alignment built from spec on row or column parent
 * data, reusing incoming data of that type and creating new data otherwise.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class ConfigMerger extends Modifier.Node implements LayoutModifierNode {
    @NotNull
    public Measurement.IntPairMeasure spec;

    @Override
    public final Object modify(Density density, Object obj) {
        RowColumnParentData rowColumnParentData;
        // Parent data of any other type, or null, is dropped and replaced rather than merged.
        if (obj instanceof RowColumnParentData) {
            rowColumnParentData = (RowColumnParentData) obj;
        } else {
            rowColumnParentData = null;
        }
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData(0);
        }
        int defaultFlags = RowColumnSpecs.DEFAULT_FLAGS;
        rowColumnParentData.crossAxisAlignment = new RowColumnSpecs.CrossAxisAlignment(this.spec);
        return rowColumnParentData;
    }
}
