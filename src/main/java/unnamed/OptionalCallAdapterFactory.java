package unnamed;

import android.annotation.TargetApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@TargetApi(24)
@IgnoreJRERequirement
public final class OptionalCallAdapterFactory extends Converter2.Factory {
    @Override
    public final Converter2<ResponseContent, ?> responseBodyConverter(Type type, Annotation[] annotationArr, RetrofitLike retrofitLike) {
        // Only Optional bodies are handled; null for any other type leaves it to other factories.
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }
        // The cast needs a parameterized Optional; a raw Optional throws ClassCastException here.
        Converter2 converter = retrofitLike.findResponseBodyConverter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) type), annotationArr);
        return new OptionalConverter<>(converter);
    }

    @IgnoreJRERequirement
    public static final class OptionalConverter<T> implements Converter2 {
        public final Converter2<ResponseContent, T> delegate;

        public OptionalConverter(Converter2<ResponseContent, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object convert(Object o) {
            ResponseContent body = (ResponseContent) o;
            // A null from the delegate becomes an empty Optional.
            return Optional.ofNullable(this.delegate.convert(body));
        }
    }
}
