/*
 * Maps any booking event to its concrete runtime Java class.
 */
package unnamed

internal object ClassSelector : (BookingViewModel.Event) -> Class<out BookingViewModel.Event> {
    override fun invoke(it: BookingViewModel.Event): Class<out BookingViewModel.Event> {
        return it::class.java
    }
}
