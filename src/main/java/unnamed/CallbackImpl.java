package unnamed;

// Empty implementation of the callback interface.
public final class CallbackImpl implements ar0.Code {
}
