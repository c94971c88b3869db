/*
 * One-argument function that subscribes auth handling to a given Observable, using the controller,
 * sign-up item, meta info and disposable set captured at construction.
 */
package unnamed;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ObservableCallback extends Lambda implements Function1 {
    final CompositeDisposable $disposer;
    final AuthMetaInfo $metaInfo;
    final Item $signUpModel;
    final AuthController this$0;

    ObservableCallback(AuthController authController, Item item, AuthMetaInfo authMetaInfo, CompositeDisposable compositeDisposable) {
        super(1);
        this.this$0 = authController;
        this.$signUpModel = item;
        this.$metaInfo = authMetaInfo;
        this.$disposer = compositeDisposable;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Observable argument fails the cast and a null one fails the Intrinsics check; the
        // result is always Unit.
        Observable observable = (Observable) o;
        Intrinsics.checkNotNullParameter(observable, "observable");
        AuthController.subscribeAuthFor(this.this$0, this.$signUpModel, observable, this.$metaInfo, this.$disposer);
        return Unit.INSTANCE;
    }
}
