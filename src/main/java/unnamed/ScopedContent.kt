package unnamed

/**
 * A composable content lambda of a scope in compiled Compose form (scope, composer, changed
 * flags), as composableLambda invokes it: invoke hands the three on to render.
 */
interface ScopedContent : Function3<Any?, Any?, Any?, Any?> {
    fun render(scope: Any?, composerArg: Any?, changedArg: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = render(p1, p2, p3)
}
