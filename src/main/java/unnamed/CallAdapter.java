/*
 * Turns a Retrofit Call into some other return value; the Factory picks an adapter from the
 * declared return type and its annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.Retrofit;

public interface CallAdapter<R, T> {
   Type responseType();

   Object adapt(Call call);

   public abstract static class Factory {
      public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit);
   }
}
