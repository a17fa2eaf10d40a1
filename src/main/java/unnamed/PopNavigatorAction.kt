/*
 * Invoked as a function, it pops the held fragment's navigator.
 */
package unnamed

private class PopNavigatorAction(private val bankIdFragment: BankIdFragment4) : () -> Unit {
    override fun invoke() {
        bankIdFragment.navigator.pop()
    }
}
