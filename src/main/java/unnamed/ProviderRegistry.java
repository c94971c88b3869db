/*
 * Keeps FileValidators keyed by class, in registration order. get returns the first entry whose
 * registered type is the requested class or a supertype of it, and null when none matches. Both
 * methods are synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProviderRegistry {

  private final List<Entry<?>> entries = new ArrayList<>();


  public synchronized <T> FileValidator<T> get(Class<T> clazz){
    for (Entry<?> entry : entries) {
      // noinspection unchecked
      if(entry.supports(clazz))
        return (FileValidator<T>) entry.provider;
    }

    return null;
  }

  public synchronized <T> void register(Class<T> type, FileValidator<T> provider){
    // Duplicates are kept and the earlier entry wins. After registering Object and then String,
    // get(String.class) returns the Object validator.
    entries.add(new Entry<>(type, provider));
  }

  private static final class Entry<T>{
    private final Class<T> type;
    final FileValidator<T> provider;

    Entry(Class<T> type, FileValidator<T> provider) {
      this.type = type;
      this.provider = provider;
    }

    boolean supports(Class<?> clazz){
      return type.isAssignableFrom(clazz);
    }
  }


}
