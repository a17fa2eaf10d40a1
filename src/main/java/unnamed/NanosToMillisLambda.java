package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Converts nanoseconds to milliseconds and passes the result to the wrapped function.
 */
public final class NanosToMillisLambda extends Lambda implements Function1 {
  public final Function1<Long, Object> callback;

  public NanosToMillisLambda(final Function1<? super Long, Object> callback) {
    super(1);
    this.callback = (Function1<Long, Object>) callback;
  }

  @Override
  public final Object invoke(final Object value) {
    // Integer division truncates toward zero: 1,999,999 ns gives 1 ms, and -1,500,000 ns gives -1
    // ms.
    Long millis = ((Number) value).longValue() / 1000000L;
    return this.callback.invoke(millis);
  }
}
