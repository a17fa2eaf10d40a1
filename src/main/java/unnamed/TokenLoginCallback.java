/*
 * A registry listener holding the handler and the channel result it was created with; it defines
 * no behaviour of its own.
 */
package unnamed;

public final class TokenLoginCallback implements CallbackRegistry.Listener {
    public final GetTokenLoginMethodHandler handler;
    public final MethodCallChannel.Result result;

    public TokenLoginCallback(GetTokenLoginMethodHandler handler, MethodCallChannel.Result result) {
        this.handler = handler;
        this.result = result;
    }
}
