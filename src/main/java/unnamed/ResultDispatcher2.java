package unnamed;

/**
 * Forwards the entry's index and payload, read when run rather than at construction, to the
 * owner's dispatch.
 */
public final class ResultDispatcher2 implements Runnable {
  public final Dispatcher3.Entry code;
  public final Dispatcher3 owner;
  public final SampleInfo listener;

  public ResultDispatcher2(final Dispatcher3.Entry code, final Dispatcher3 owner, final SampleInfo listener) {
    this.code = code;
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public final void run() {
    final int n = this.code.index;
    final CallbackHolder.Payload payload = this.code.payload;
    this.owner.dispatch(n, payload, this.listener);
  }
}
