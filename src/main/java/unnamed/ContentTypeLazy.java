/*
 * Zero-argument function that reads the Content-Type header from the captured OkHttp response and
 * parses it with MediaType, returning null when the header is absent.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import okhttp3.MediaType;
import okhttp3.Response;

public final class ContentTypeLazy extends Lambda implements Function0 {
   public final Response response;

   public ContentTypeLazy(Response response) {
      super(0);
      this.response = response;
   }

   @Override
   public final Object invoke() {
      String it = this.response.headers().get("Content-Type");
      return it == null ? null : MediaType.Companion.parse(it);
   }
}
