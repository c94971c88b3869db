package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Converts a value of type F to T; the result may be null.
 */
public interface RetrofitConverter<F, T> {

    @Nullable
    T convert(F value) throws IOException;

    /**
     * Each lookup returns null by default, meaning the type is not handled, so subclasses override
     * only the directions they support.
     */
    abstract class Factory {


        /**
         * Returns a {@linkplain RetrofitConverter converter} for converting a response body to {@code type}, or
         * null if {@code type} cannot be handled by this factory.
         */
        @Nullable
        public RetrofitConverter<MediaItem2, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                              Retrofit retrofit) {
            return null;
        }

        /**
         * Returns a {@linkplain RetrofitConverter converter} for converting {@code type} to a request body, or
         * null if {@code type} cannot be handled by this factory.
         */
        @Nullable
        public RetrofitConverter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        /**
         * Returns a {@linkplain RetrofitConverter converter} for converting {@code type} to a {@link String}, or
         * null if {@code type} cannot be handled by this factory.
         */
        @Nullable
        public RetrofitConverter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                    Retrofit retrofit) {
            return null;
        }

        /**
         * Extract the upper bound of the generic parameter at {@code index} from {@code type}.
         */
        protected static Type getParameterUpperBound(int index, ParameterizedType type) {
            // Helper for subclasses. For List<? extends Number>, index 0 gives Number.
            return Utils.getParameterUpperBound(index, type);
        }

        /**
         * Extract the raw class type from {@code type}.
         */
        protected static Class<?> getRawType(Type type) {
            // Helper for subclasses. For List<String>, the raw type is List.
            return Utils.getRawType(type);
        }
    }
}
