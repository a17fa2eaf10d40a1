/*
 * Retrofit converter factory for Optional<T> response types: it borrows Retrofit's converter for T
 * and wraps each result with Optional.ofNullable, so a null converted value becomes
 * Optional.empty().
 */
package unnamed;

import android.annotation.TargetApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import retrofit2.Converter;
import retrofit2.Retrofit;

@TargetApi(24)
@IgnoreJRERequirement
public final class OptionalCallAdapterFactory extends Converter.Factory {
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofitLike) {
        if (getRawType(type) != Optional.class) {
            // Returning null lets Retrofit try the next factory for non-Optional types.
            return null;
        }
        // The type must be parameterized, since a raw Optional would fail this cast.
        Converter converter = retrofitLike.responseBodyConverter(getParameterUpperBound(0, (ParameterizedType) type), annotationArr);
        return new OptionalConverter<>(converter);
    }

    @IgnoreJRERequirement
    public static final class OptionalConverter<T> implements Converter {
        public final Converter<ResponseBody, T> delegate;

        public OptionalConverter(Converter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object convert(Object o) throws java.io.IOException {
            ResponseBody body = (ResponseBody) o;
            return Optional.ofNullable(this.delegate.convert(body));
        }
    }
}
