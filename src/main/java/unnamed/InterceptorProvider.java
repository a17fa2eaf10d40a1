/*
 * Supplies call adapter and converter factories. The base class gives only an executor-backed
 * adapter factory and no fallback converters. Api24 lists FutureCallAdapterFactory before the
 * executor one and adds OptionalValueConverterFactory as a fallback.
 */
package unnamed;

import android.annotation.TargetApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InterceptorProvider {
   public List createAdapters(CallbackExecutor executor) {
      return Collections.singletonList(new ExecutorCallAdapterFactory(executor));
   }

   public List<? extends Converter2.Factory> createFallbacks() {
      return Collections.emptyList();
   }

   @TargetApi(24)
   public static final class Api24 extends InterceptorProvider {
      @Override
      public final List createAdapters(CallbackExecutor executor) {
         // Both factories are new on each call; the returned list has a fixed size.
         return Arrays.asList(new CallAdapter.Factory[]{new FutureCallAdapterFactory(), new ExecutorCallAdapterFactory(executor)});
      }

      @Override
      public final List<? extends Converter2.Factory> createFallbacks() {
         return Collections.singletonList(new OptionalValueConverterFactory());
      }
   }
}
