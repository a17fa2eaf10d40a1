/*
 * Runnable that marks the owner's listener's outer object as timed out once the idle time reaches
 * 300000 milliseconds.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {
    public final SessionTimer owner;

    public SessionTimeoutTask(SessionTimer f) {
        owner = f;
    }

    @Override
    public final void run() {
        SessionTimer f = owner;
        // idleMillis is reset to 0 after firing, so a later run fires again only after idle time
        // builds back up.
        if (f.idleMillis >= 300000) {
            ((SessionHost.TimeoutListener) f.listener).this$0.timedOut = true;
            f.idleMillis = 0;
        }
    }
}
