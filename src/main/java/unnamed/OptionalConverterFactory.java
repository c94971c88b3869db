/*
 * Retrofit converter factory for Optional response types. For any other raw type it returns null
 * so Retrofit tries the next factory; for Optional it asks Retrofit for the converter of the inner
 * type and wraps it, so a body that converts to null yields Optional.empty instead of null.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * Tells the animal-sniffer check to ignore the Java 8 Optional API used here.
 */
@IgnoreJRERequirement
final class OptionalConverterFactory extends RetrofitConverter.Factory {
  static final RetrofitConverter.Factory FACTORY = new OptionalConverterFactory();

  @Override public @Nullable RetrofitConverter<MediaItem2, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    if (RetrofitConverter.Factory.getRawType(type) != Optional.class) {
      return null;
    }

    // Example: Optional<User> gives User, and Optional<? extends User> also gives User as the
    // upper bound; a raw Optional with no type argument fails the cast.
    Type innerType = RetrofitConverter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
    RetrofitConverter<MediaItem2, Object> delegate =
        retrofit.responseBodyConverter(innerType, annotations);
    return new OptionalResponseConverter<>(delegate);
  }

  @IgnoreJRERequirement
  static final class OptionalResponseConverter<T>
      implements RetrofitConverter<MediaItem2, Optional<T>> {
    final RetrofitConverter<MediaItem2, T> delegate;

    OptionalResponseConverter(RetrofitConverter<MediaItem2, T> delegate) {
      this.delegate = delegate;
    }

    @Override public Optional<T> convert(MediaItem2 value) throws IOException {
      return Optional.ofNullable(delegate.convert(value));
    }
  }
}
