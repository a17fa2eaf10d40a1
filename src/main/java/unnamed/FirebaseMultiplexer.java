/*
 * Implements several unrelated single-method interfaces in one class that has no fields. No method
 * reads another's result, so each one can be changed on its own.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.nio.charset.Charset;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseMultiplexer implements Transformer3, Updater.Callback, ComponentFactory, TaskContinuation, EventPayloads.Encoder, RequestFactory {
  /**
   * When length is 2, only the first three bytes must match and byte3 is ignored.
   */
  @Override
  public boolean evaluate(int length, int byte0, int byte1, int byte2, int byte3) {
    // matches the "COMM" and "MLLT" identifiers
    return (byte0 == 67 && byte1 == 79 && byte2 == 77 && (byte3 == 77 || length == 2)) || (byte0 == 77 && byte1 == 76 && byte2 == 76 && (byte3 == 84 || length == 2));
  }

  @Override
  public Object create(DependencyContainer container) {
    // Ignores the container and returns the executor held by ExecutorsRegistrar.Code.
    return (ScheduledExecutorService) ExecutorsRegistrar.Code.get();
  }

    @Override
    public Object then(Task task) {
        // Ignores the task and returns the same Integer on every call.
        return 403;
    }
    /**
     * The third value is true only when the layout's cross status is CROSSED.
     */
    @Override
    public Selection2 select(SingleSelectionLayout delegator) {
        SelectionInfo poiInfo = delegator.info;
        return new Selection2(
                poiInfo.resolve(poiInfo.start),
                poiInfo.resolve(poiInfo.end),
                delegator.getCrossStatus() == CrossStatus.CROSSED);
    }

    @Override
    public Object apply(Object message) {
         TransportMessage transport = (TransportMessage) message;

        EncoderRegistry.INSTANCE.getClass();
        return MessageSerializer.DEFAULT.serialize(transport).getBytes(Charset.forName("UTF-8"));
    }

      /**
       * Does nothing beyond the cast, which fails for anything that is not a RequestTarget, and
       * getClass, which fails on null.
       */
      @Override
    public void invoke(Object request) {

    ((RequestTarget) request).getClass();
    }
}
