/*
 * Builds a ConfiguredComponent from a Context, a String and an Integer. Each call to get() asks
 * every Provider for a fresh value and passes the three to newInstance. The static of wraps the
 * providers in a factory, and newInstance constructs a component directly from plain values.
 */
package unnamed;
import javax.inject.Provider;

import android.content.Context;

public final class ConfiguredComponentFactory implements Factory<ConfiguredComponent> {

    private final Provider<Context> contextProvider;
    private final Provider<String> stringProvider;
    private final Provider<Integer> integerProvider;

    public ConfiguredComponentFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> integerProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.integerProvider = integerProvider;
    }

    public static ConfiguredComponent newInstance(Context context, String text, int number) {
        return new ConfiguredComponent(context, text, number);
    }

    public static ConfiguredComponentFactory of(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> integerProvider) {
        return new ConfiguredComponentFactory(contextProvider, stringProvider, integerProvider);
    }

    @Override
    public ConfiguredComponent get() {
        // The Integer from the provider is unboxed to the int parameter, so that provider must not
        // return null.
        ConfiguredComponent result = newInstance(
                contextProvider.get(), stringProvider.get(), integerProvider.get());
        return result;
    }
}
