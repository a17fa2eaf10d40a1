/*
 * A zero-argument function that builds a log line describing a Koin ParametersHolder.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function0;

public final class ParametersLogger extends Lambda implements Function0 {

    public final ParametersHolder parameters;

    public ParametersLogger(ParametersHolder parameters) {
        super(0);
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The text is built only when invoke runs; a holder whose toString is X gives "| >>
        // parameters X ".
        return "| >> parameters " + this.parameters + " ";
    }
}
