package unnamed

/**
 * Draw callback. Each call passes c unchanged to fillRect.
 */
class ColorDrawLambda2(val c: Long) :
    Function1<PaintScope, Unit> {
    override fun invoke(scope: PaintScope) {
        scope.fillRect(c)
    }
}
