/*
 * Two ways to produce an ApiClient3 behind one abstract create call. ProvidedScreenSource returns
 * whatever its supplier yields. BuiltScreenSource wraps a supplied environment in a
 * CachingCallAdapter and lets an options callback configure it. Each create call invokes the
 * supplier again, so results are not shared between calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenSource {

    public static final class ProvidedScreenSource extends ScreenSource {
        private final Function0<ApiClient3> provider;

        public ProvidedScreenSource(Function0<? extends ApiClient3> function0) {
            super(null);
            Intrinsics.checkNotNullParameter(function0, "provider");
            this.provider = (Function0<ApiClient3>) function0;
        }

        @Override
        public ApiClient3 create() {
            return this.provider.invoke();
        }
    }

    public static final class BuiltScreenSource extends ScreenSource {
        private final Function1<ApiClient3, Unit> options;
        private final Function0<SuperappEnvironment> provider;

        public BuiltScreenSource(Function0<SuperappEnvironment> function0, Function1<? super ApiClient3, Unit> function1) {
            super(null);
            Intrinsics.checkNotNullParameter(function0, "provider");
            Intrinsics.checkNotNullParameter(function1, "options");
            this.provider = function0;
            this.options = (Function1<ApiClient3, Unit>) function1;
        }

        @Override
        public ApiClient3 create() {
            // A new adapter is built on each call. The options callback runs on it before it is
            // returned, so callers always get it already configured.
            SuperappEnvironment invoke = this.provider.invoke();
            CachingCallAdapter cachingCallAdapter = new CachingCallAdapter(invoke);
            this.options.invoke(cachingCallAdapter);
            return cachingCallAdapter;
        }
    }

    private ScreenSource() {
    }

    /**
     * The marker overload is the one both nested classes call, passing null.
     */
    public ScreenSource(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract ApiClient3 create();
}
