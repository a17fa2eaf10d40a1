/*
 * Zero-argument function that calls reportFullyDrawn on the held ComponentActivity each time it is
 * invoked and returns Unit. This lets the call be passed wherever a Kotlin Function0 is expected.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawnLambda extends Lambda implements Function0 {
    public final ComponentActivity reporter;

    public ReportFullyDrawnLambda(ComponentActivity observerTask) {
        super(0);
        this.reporter = observerTask;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.reporter.reportFullyDrawn();
        return Unit.INSTANCE;
    }
}
