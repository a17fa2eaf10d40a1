/*
 * Runnable that captures a request, a dispatcher, headers and sample info, and on run hands them
 * to the dispatcher with the request's index and period id.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
  public final Dispatcher3.Request requestCode;
  public final Dispatcher3 dispatcher;
  public final RequestHeaders headers;
  public final SampleInfo sampleInfo;

  public DeferredRunnable(
      Dispatcher3.Request requestCode,
      Dispatcher3 dispatcher,
      RequestHeaders headers,
      SampleInfo sampleInfo) {
    this.requestCode = requestCode;
    this.dispatcher = dispatcher;
    this.headers = headers;
    this.sampleInfo = sampleInfo;
  }

  @Override
  public final void run() {
    // Index and period id are read from the request when run executes.
    Dispatcher3.Request request = this.requestCode;
    this.dispatcher.deliver(request.index, request.periodId, this.headers, this.sampleInfo);
  }
}
