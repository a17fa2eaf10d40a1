package unnamed

import androidx.compose.runtime.internal.ComposableLambda

internal object ButtonContentHolder {
    /**
     * Created once and shared, so every use refers to the same composable lambda instance. The
     * compiler already makes ButtonContentLambda.instance a composable lambda: wrapped in another,
     * the outer one's call of it as a three-argument function would fail.
     */
    val buttonContent: ComposableLambda = ButtonContentLambda.instance as ComposableLambda
}
