/*
 * Compose content lambda that skips when allowed and otherwise shows MigrationDecisionsScreen,
 * whose callback wraps the captured host.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda19 extends Lambda implements Function2 {
    public final MigrationDecisionsHost host;

    public ContentLambda19(MigrationDecisionsHost host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;

        // Rendering is skipped only when the flags masked with 11 equal 2 and the composer can
        // skip.
        if (((((Number)p2).intValue() & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MigrationDecisionsScreenKt.MigrationDecisionsScreen(new MigrationDecisionsCallback(host), null, null, null, composer, 0, 14);
        }

        return Unit.INSTANCE;
    }
}
