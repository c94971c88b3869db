/*
 * Contract for turning an ApiCall2 of R into a T and reporting the response type. Its Factory
 * chooses a converter from a Type and its annotations, returning null to decline, and its static
 * helpers forward to TypeUtils.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface Converter4<R, T> {
    T convert(ApiCall2<R> call);

    Type responseType();

    abstract class Factory {
        @Nullable
        public abstract Converter4<?, ?> get(Type type, Annotation[] annotationArr, Retrofit retrofit);

        protected static Type getParameterUpperBound(int i, ParameterizedType parameterizedType) {
            return TypeUtils.getParameterUpperBound(i, parameterizedType);
        }

        protected static Class<?> getRawType(Type type) {
            return TypeUtils.getRawType(type);
        }
    }
}
