/*
 * Supplies the current value of a wrapped State whenever asked.
 */
package unnamed

data class DynamicValueHolder<T>(
    val state: State<T>,
) : ValueProvider<T> {
    override fun provideValue(root: ComposeRoot): T = this.state.value
}
