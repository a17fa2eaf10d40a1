package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
   Type responseType();

   Object adapt(Call call);

   public abstract static class Factory {
      /**
       * Returns an adapter for the given return type and annotations.
       */
      public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotations, RetrofitLike retrofit);
   }
}
