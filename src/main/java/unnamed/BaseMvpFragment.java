package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment that forwards lifecycle callbacks to an optional presenter, each after the superclass
 * runs; every forward is skipped while no presenter is set.
 */
public class BaseMvpFragment<P extends ScreenPresenter> extends Fragment {
    private P presenter;

    @Override
    public void X5() {
        super.X5();
        Fragment p = this.getPresenter();
        if (p != null) {
            p.onStart();
        }
    }

    @Override
    public void Z5() {
        super.Z5();
        P p = this.getPresenter();
        if (p != null) {
            p.onResume();
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity rather than the fragment's own context.
        return this.getActivity();
    }

    @Override
    public void i6() {
        super.i6();
        Fragment p = this.getPresenter();
        if (p != null) {
            p.onPause();
        }
    }

    public boolean handleBackPressed() {
        P p = this.getPresenter();
        // With no presenter the press is reported as unhandled; otherwise the presenter's isActive
        // decides.
        return p != null ? p.isActive() : false;
    }

    @Override
    public void n6() {
        super.n6();
        Fragment p = this.getPresenter();
        if (p != null) {
            p.onStop();
        }
    }

    @Override
    public void p6() {
        super.p6();
        P p = this.getPresenter();
        if (p != null) {
            p.onHide();
        }
    }

    @Override
    public void q6() {
        super.q6();
        P p = this.getPresenter();
        if (p != null) {
            p.onCreate();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws before super runs if the view is null.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        P p = this.getPresenter();
        if (p != null) {
            p.onViewCreated();
        }
    }

    public P getPresenter() {
        return this.presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
}
