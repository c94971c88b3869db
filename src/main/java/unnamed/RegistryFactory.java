/*
 * Singleton that builds a Converter with custom serializers registered for three model types. Each
 * call to createRegistry runs a new builder through registration and then create.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RegistryFactory {
    public final Converter createRegistry() {
        ConverterBuilder builder = new ConverterBuilder();
        builder.registerAdapter(ModelGroup.Model.class, new ModelGroup.Model.ModelSerializer());
        builder.registerAdapter(ValueModel.class, new ValueModel.ValueModelSerializer());
        builder.registerAdapter(PathChain.class, new PathChain.PathChainSerializer());
        Converter converter = builder.create();
        Intrinsics.checkNotNullExpressionValue(converter, "builder.create()");
        return converter;
    }

    public static final RegistryFactory INSTANCE = new RegistryFactory();

    private RegistryFactory() {}
}
