/*
 * Wraps the EngineKey constructor so callers obtain keys through an instance; newKey passes all
 * eight arguments through unchanged and builds a new key on each call.
 */
package unnamed;

import java.util.Map;

/** Создаёт ключи для {@link EngineKey}. */
class EngineKeyFactory {

    EngineKeyFactory() {}

    EngineKey newKey(
            Object model,
            Key signature,
            int width,
            int height,
            Map<Class<?>, ImageTransformation<?>> transformations,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            DecodeOptions options) {
        return new EngineKey(model, signature, width, height, transformations, resourceClass,
                transcodeClass, options);
    }
}
