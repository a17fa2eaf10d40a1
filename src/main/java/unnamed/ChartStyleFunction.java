/*
 * Configures a MapTable by setting its duration to 1332 and adding two entries through at: value 0
 * at 666 with ProgressIndicators.trackColor as its easing, and value 290 at the end.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChartStyleFunction extends Lambda implements Function1 {
    public static final ChartStyleFunction INSTANCE = new ChartStyleFunction(1);

    public ChartStyleFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        CompactMapView.MapTable mapTable = (CompactMapView.MapTable) obj;
        mapTable.durationMillis = 1332;
        mapTable.at(0.0f, 666).easing = ProgressIndicators.trackColor;
        // Reads durationMillis back, so this entry lands at 1332.
        mapTable.at(290.0f, mapTable.durationMillis);
        return Unit.INSTANCE;
    }
}
