/*
 * Provides the built-in converters that need no serialization library. A RequestBody passes
 * through unchanged. A MediaItem2 response is either returned still open (when the method carries
 * @Streaming) or buffered and then closed. Void and Kotlin Unit responses only close the body.
 * Each converter is a stateless shared INSTANCE, and any other type gets null, meaning this
 * factory offers nothing for it.
 */
package unnamed;

import kotlin.Unit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

final class BuiltInConverters extends RetrofitConverter.Factory {
    /**
     * Starts true and is switched off for good the first time Unit cannot be loaded, so later
     * calls skip the Unit lookup.
     */
    private boolean unitClassAvailable = true;

    @Override
    public @Nullable RetrofitConverter<?, RequestBody> requestBodyConverter(Type type,
                                                                        Annotation[] parameterAnnotations,
                                                                        Annotation[] methodAnnotations,
                                                                        Retrofit retrofit) {
        // The check is assignability, so RequestBody and any of its subtypes match.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return IdentityRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public @Nullable RetrofitConverter<MediaItem2, ?> responseBodyConverter(Type type,
                                                                        Annotation[] annotations,
                                                                        Retrofit retrofit) {
        // This is an exact identity check, so a subclass of MediaItem2 or a parameterized type
        // does not match here.
        if (type == MediaItem2.class) {
            return Utils.isAnnotationPresent(annotations, Streaming.class)
                    ? StreamingResponseBodyConverter.INSTANCE
                    : BufferingResponseBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        if (unitClassAvailable) {
            try {
                // Evaluating Unit.class throws NoClassDefFoundError when the Kotlin runtime is
                // absent. Catching it lets the method fall through to null instead of failing the
                // lookup.
                if (type == Unit.class) {
                    return UnitResponseBodyConverter.INSTANCE;
                }
            } catch (
                    NoClassDefFoundError ignored) {
                unitClassAvailable = false;
            }
        }
        return null;
    }

    static final class VoidResponseBodyConverter implements RetrofitConverter<MediaItem2, Void> {
        static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

        @Override
        public Void convert(MediaItem2 value) {
            // Closes the body so its resources are released; the caller receives null.
            value.close();
            return null;
        }
    }

    static final class UnitResponseBodyConverter implements RetrofitConverter<MediaItem2, Unit> {
        static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();

        @Override
        public Unit convert(MediaItem2 value) {
            // Closes the body as the Void converter does, but returns the shared Unit.INSTANCE.
            value.close();
            return Unit.INSTANCE;
        }
    }

    static final class IdentityRequestBodyConverter implements RetrofitConverter<RequestBody, RequestBody> {
        static final IdentityRequestBodyConverter INSTANCE = new IdentityRequestBodyConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            // Returns the same object it was given.
            return value;
        }
    }

    static final class ToStringConverter implements RetrofitConverter<Object, String> {
        static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }

    static final class StreamingResponseBodyConverter
            implements RetrofitConverter<MediaItem2, MediaItem2> {
        static final StreamingResponseBodyConverter INSTANCE = new StreamingResponseBodyConverter();

        @Override
        public MediaItem2 convert(MediaItem2 value) {
            // The body is returned still open, so closing it is left to whoever receives it.
            return value;
        }
    }

    static final class BufferingResponseBodyConverter
            implements RetrofitConverter<MediaItem2, MediaItem2> {
        static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        @Override
        public MediaItem2 convert(MediaItem2 value) throws IOException {
            try {
                // The finally block closes the original body even when Utils.buffer throws, so
                // only the value Utils.buffer returns stays in use.
                return Utils.buffer(value);
            } finally {
                value.close();
            }
        }
    }
}
