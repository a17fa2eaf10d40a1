package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ButtonContentHolder {
    /**
     * Created once and shared, so every use refers to the same composable lambda instance.
     */
    val buttonContent: ComposableLambda = composableLambdaInstance(-1937151170, false, ButtonContentLambda.instance)
}
