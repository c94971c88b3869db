/*
 * Keeps an ordered list of registered loader factories, each keyed by a model class and a data
 * class, and builds loaders from them on request. build() collects the loader of each matching
 * entry, combines several into one loader, returns a single one directly, and otherwise returns a
 * do-nothing loader or throws. activeEntries records entries whose factory is building at that
 * moment, because a factory's build receives this registry and may call back into it; those
 * entries are skipped so the recursion ends. Each method that reads or changes entries is
 * synchronized or is called only from one that is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoaderRegistry {
    /**
     * Shared loader returned when the only candidates were skipped as already being built.
     */
    private static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new EmptyModelLoader();
    /**
     * Entries whose factories are building right now; read and changed only under the instance
     * lock.
     */
    private final Set<Entry<?, ?>> activeEntries = new HashSet<>();
    private final MultiModelLoaderFactory multiModelLoaderFactory;
    private final Pool<List<Throwable>> pool;
    /**
     * Registration order, which also sets the order of loaders inside a combined loader.
     */
    private final List<Entry<?, ?>> entries = new ArrayList();
    private static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();

    static class MultiModelLoaderFactory {
        MultiModelLoaderFactory() {
        }

        public <Model, Data> MultiModelLoader<Model, Data> build(List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }

    /**
     * Uses the default factory, which wraps the loader list and the pool in a MultiModelLoader.
     */
    public LoaderRegistry(Pool<List<Throwable>> throwableListPool) {
        this(throwableListPool, DEFAULT_FACTORY);
    }

    LoaderRegistry(Pool<List<Throwable>> throwableListPool, MultiModelLoaderFactory multiModelLoaderFactory) {
        this.pool = throwableListPool;
        this.multiModelLoaderFactory = multiModelLoaderFactory;
    }

    /**
     * Adds the factory after all earlier registrations, so it is tried last.
     */
    synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        add(modelClass, dataClass, factory, true);
    }

    private <Model, Data> void add(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory, boolean append) {
        Entry<Model, Data> entry = new Entry<>(modelClass, dataClass, factory);
        List<Entry<?, ?>> list = this.entries;
        // Inserts at the tail when append is true and at index 0 otherwise.
        list.add(append ? list.size() : 0, entry);
    }

    /**
     * An entry matches when its model class is the same as or a supertype of modelClass and its
     * data class is the same as or a supertype of dataClass.
     */
    public synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        boolean aloneInSet;
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            aloneInSet = false;
            for (Entry<?, ?> entry : this.entries) {
                // Entries already being built are skipped to avoid recursion.
                if (this.activeEntries.contains(entry)) {
                    // The flag is set for any active entry, whether or not it would match this
                    // pair.
                    aloneInSet = true;
                } else if (entry.handles(modelClass, dataClass)) {
                    // Marking the entry before its factory runs lets a nested build() from that
                    // factory skip it; the mark is removed as soon as the loader is built.
                    this.activeEntries.add(entry);
                    loaders.add(buildModelLoader(entry));
                    this.activeEntries.remove(entry);
                }
            }
            if (loaders.size() > 1) {
                return this.multiModelLoaderFactory.build(loaders, this.pool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else {
                // Example: if the only entry handling the pair is the one whose factory called
                // build(), loaders is empty and the flag is set, so the empty loader is returned
                // instead of throwing.
                if (aloneInSet) {
                    return emptyModelLoader();
                }
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable th) {
            // Any failure clears the whole set, so no entry stays marked as in progress once the
            // exception has unwound the nested builds; the throwable is then rethrown unchanged.
            this.activeEntries.clear();
            throw th;
        }
    }

    /**
     * Builds one loader for each entry whose model class accepts modelClass, whatever its data
     * class, skipping entries in progress; the result may be empty.
     */
    synchronized <Model> List<ModelLoader<Model, ?>> getLoaders(Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (Entry<?, ?> entry : this.entries) {
                if (!this.activeEntries.contains(entry) && entry.handlesModel(modelClass)) {
                    this.activeEntries.add(entry);
                    loaders.add(buildModelLoader(entry));
                    this.activeEntries.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable th) {
            this.activeEntries.clear();
            throw th;
        }
    }

    /**
     * Lists the distinct data classes of entries that accept modelClass, in registration order,
     * without building any loader.
     */
    synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : this.entries) {
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    private <Model, Data> ModelLoader<Model, Data> buildModelLoader(Entry<?, ?> entry) {
        return (ModelLoader<Model, Data>) Preconditions.checkNotNull(entry.factory.build(this));
    }

    private static <Model, Data> ModelLoader<Model, Data> emptyModelLoader() {
        return (ModelLoader<Model, Data>) EMPTY_MODEL_LOADER;
    }

    /**
     * One registration: a model class, a data class and the factory that builds loaders for them.
     */
    private static class Entry<Model, Data> {
        private final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * isAssignableFrom lets an entry registered for a supertype match its subtypes, for
         * example an Object entry handles String.
         */
        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handlesModel(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

    /**
     * Loader that returns no load data and declines every model.
     */
    private static class EmptyModelLoader implements ModelLoader<Object, Object> {
        EmptyModelLoader() {
        }

        @Override
        public ModelLoader.LoadData<Object> buildLoadData(Object model, int width, int height, DecodeOptions options) {
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }
    }
}
