package unnamed;

/*
 * Listener notified with a LoginFragment.
 */
public interface EventListener6 {
    /**
     * A single abstract method, so a lambda can implement this.
     */
    void onEvent(LoginFragment event);
}
