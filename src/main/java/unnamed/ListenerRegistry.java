/*
 * Keeps decoder registrations in buckets under string keys, with a separate list fixing the order
 * in which keys are searched. register appends to a key's bucket, creating it and adding the key
 * to the order on first use; reorderKeys changes only the order. Both lookups walk keys in that
 * order and, within a bucket, registrations in insertion order, keeping those whose types fit the
 * query. Every public method is synchronized on the instance, and lookups return fresh lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListenerRegistry {
    /**
     * Search order of keys; after reorderKeys it may hold keys that have no bucket.
     */
    private final List<String> orderedKeys = new ArrayList<>();
    private final Map<String, List<Registration<?, ?>>> listenersByKey = new HashMap<>();

    /**
     * Adding the key to the order here keeps every bucket key present in orderedKeys.
     */
    private synchronized List<Registration<?, ?>> ensureBucket(String key) {
        if (!orderedKeys.contains(key)) {
            orderedKeys.add(key);
        }

        List<Registration<?, ?>> bucket = listenersByKey.get(key);
        if (bucket == null) {
            bucket = new ArrayList<>();
            listenersByKey.put(key, bucket);
        }

        return bucket;
    }

    public synchronized <T, R> List<Class<R>> getResultTypes(
            Class<T> sourceType,
            Class<R> targetType
    ) {
        List<Class<R>> matches = new ArrayList<>();

        for (String key : orderedKeys) {
            List<Registration<?, ?>> bucket = listenersByKey.get(key);
            // A key can be in the order without a bucket when reorderKeys introduced it, so
            // missing buckets are skipped.
            if (bucket == null) {
                continue;
            }

            for (Registration<?, ?> registration : bucket) {
                if (!registration.accepts(sourceType, targetType)) {
                    continue;
                }

                // Unchecked cast backed by accepts, which confirmed outputType is assignable to
                // targetType. A type produced by several registrations appears once, at its first
                // position.
                Class<R> matchedType = (Class<R>) registration.outputType;
                if (!matches.contains(matchedType)) {
                    matches.add(matchedType);
                }
            }
        }

        return matches;
    }

    /**
     * Keys in preferredOrder come first as given, then earlier keys it omits keep their old
     * relative order. Example: [a, b, c] with preferred [c, x] becomes [c, x, a, b]; x has no
     * bucket until registered.
     */
    public synchronized void reorderKeys(List<String> preferredOrder) {
        List<String> previousOrder = new ArrayList<>(orderedKeys);
        orderedKeys.clear();
        orderedKeys.addAll(preferredOrder);

        for (String key : previousOrder) {
            if (!preferredOrder.contains(key)) {
                orderedKeys.add(key);
            }
        }
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> getConverters(
            Class<T> sourceType,
            Class<R> targetType
    ) {
        List<ResourceDecoder<T, R>> matches = new ArrayList<>();

        for (String key : orderedKeys) {
            List<Registration<?, ?>> bucket = listenersByKey.get(key);
            if (bucket == null) {
                continue;
            }

            for (Registration<?, ?> registration : bucket) {
                if (!registration.accepts(sourceType, targetType)) {
                    continue;
                }

                // Unlike getResultTypes, every match is kept, so a decoder registered twice is
                // returned twice.
                ResourceDecoder<T, R> converter =
                        (ResourceDecoder<T, R>) registration.converter;
                matches.add(converter);
            }
        }

        return matches;
    }

    public synchronized <T, R> void register(
            String key,
            ResourceDecoder<T, R> converter,
            Class<T> sourceType,
            Class<R> targetType
    ) {
        // Registrations are never replaced or removed; repeated calls add more entries.
        List<Registration<?, ?>> bucket = ensureBucket(key);
        bucket.add(new Registration<>(sourceType, targetType, converter));
    }

    private static class Registration<T, R> {
        private final Class<T> inputType;
        final Class<R> outputType;
        final ResourceDecoder<T, R> converter;

        public Registration(
                Class<T> inputType,
                Class<R> outputType,
                ResourceDecoder<T, R> converter
        ) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }

        /**
         * Matches when the registration takes a supertype of the source and produces a subtype of
         * the target. Example: input Object, output String accepts Integer to CharSequence but not
         * String to Integer.
         */
        public boolean accepts(Class<?> sourceType, Class<?> targetType) {
            return inputType.isAssignableFrom(sourceType)
                    && targetType.isAssignableFrom(outputType);
        }
    }
}
