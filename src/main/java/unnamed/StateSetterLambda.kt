/*
 * Function object that writes each received value into the wrapped state's value.
 */
package unnamed

class StateSetterLambda(
    private val state: s61<t02>
) : Function1<t02, Unit> {
    override fun invoke(it: t02) {
        state.value = it
    }
}
