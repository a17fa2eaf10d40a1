/*
 * Retry policy that never retries after exceptions. For a response with status UNREGISTERED,
 * REGISTERED or REGISTER_ERROR, it hands the response id to the callback via trySetResult and
 * returns true. Any other status returns false without touching the callback.
 */
package unnamed;

public final class TokenRegistrationListener implements RetryPolicy {

    public final DeliveryCallback<String> callback;

    public TokenRegistrationListener(DeliveryCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldRetryOnException(Exception e) {
        return false;
    }

    @Override
    public boolean shouldRetryOnResponse(RegistrationEntry response) {
        if (
            response.getStatus() == Registration.Status.UNREGISTERED
                || response.getStatus() == Registration.Status.REGISTERED
                || response.getStatus() == Registration.Status.REGISTER_ERROR
        ) {
            callback.trySetResult(response.id);
            return true;
        }
        return false;
    }
}
