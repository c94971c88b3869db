/*
 * Routes activity results and fragment attachment through a ResultHelper built from the host. The
 * constructor fills two holders with providers: one builds the helper from getHost(), the other
 * builds a ResultListener. onActivityResult hands each result to the helper's dispatcher before
 * the superclass sees it. attachFragment registers a fragment with that same dispatcher together
 * with the listener from the second holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public abstract class BaseResultFragment<V extends MvpView> extends BasePresenter<V> {
    private final ValueHolder2 helperLazy;
    private final ValueHolder2 resultListenerLazy;

    public BaseResultFragment() {
        final class HelperProvider extends Lambda implements Function0 {
            HelperProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ResultHelper(BaseResultFragment.this.getHost());
            }
        }
        // getHost() runs inside invoke, not here in the constructor, so the host is read only when
        // the holder asks the provider for a value.
        this.helperLazy = ProviderFacade.createFromSource(new HelperProvider());

        final class ResultListenerProvider extends Lambda implements Function0 {
            ResultListenerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ResultListener();
            }
        }

        this.resultListenerLazy = ProviderFacade.createFromSource(new ResultListenerProvider());
    }

    protected final ResultHelper getHelper() {
        return (ResultHelper)this.helperLazy.getValue();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dispatcher sees the result first; the value returned is still whatever the
        // superclass answers.
        this.getHelper().getDispatcher().onActivityResult(requestCode, resultCode, data);
        return super.onActivityResult(requestCode, resultCode, data);
    }

    public void attachFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // A null fragment makes checkNotNullParameter throw before anything is attached.
        this.getHelper().getDispatcher().attach(fragment, (ResultListener)this.resultListenerLazy.getValue());
    }

    private final class ResultListener implements AuthContract.FacebookTokenListener {
        public ResultListener() {
        }
    }
}
