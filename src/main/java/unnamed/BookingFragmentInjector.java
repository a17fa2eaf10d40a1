package unnamed;

/**
 * The fragment component's side for the urgent care edit fragment on HiltSupportFragmentBase: the
 * component is cast to this on attach.
 */
public interface BookingFragmentInjector {
    void inject(BookingFragment2 fragment);
}
