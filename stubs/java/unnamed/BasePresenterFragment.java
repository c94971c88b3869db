package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.uma.musicvl.R;
import com.vk.auth.ui.VkAuthToolbar;
import com.vk.auth.ui.VkLoadingButton;

/**
 * Stand-in of the VK SDK's presenter fragment base, which the tree lacks: it creates the screen's presenter when the
 * fragment is created, hands it the fragment's lifecycle and results, and finds the screen's next button.
 */
public abstract class BasePresenterFragment<P extends ScreenPresenter2<?>> extends Fragment {
    private P presenter;
    private NestedScrollView scrollView;

    public abstract P createPresenter(Bundle savedInstanceState);

    public final P getPresenter() {
        return presenter;
    }

    public final P requirePresenter() {
        return presenter;
    }

    /** The screen's scrolling container, which its layout may lack (null). */
    protected final NestedScrollView getScrollView() {
        return scrollView;
    }

    protected final void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /** The screen's logo, null where its layout has none. */
    protected final View getLogoView() {
        View view = getView();
        return view == null ? null : view.findViewById(R.id.logo);
    }

    /** The SDK styles the screen's title per sign-in flow; the stand-in keeps the layout's. */
    protected void setupTitleView(android.widget.TextView titleView) {
    }

    /** The colour of the screen's theme, which the screens resolve from their context. */
    protected int getThemeColor() {
        return 0;
    }

    protected final View inflate(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflateLayout(inflater, container, layoutId);
    }

    protected final View inflateLayout(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }

    /** The screen's next (continue) button, null where its layout has none. */
    protected final View getNextButton() {
        View view = getView();
        return view == null ? null : view.findViewById(R.id.continue_btn);
    }

    /** The screen's toolbar, null where its layout has none. */
    protected final VkAuthToolbar getToolbar() {
        View view = getView();
        return view == null ? null : view.findViewById(R.id.toolbar);
    }

    /** The screen's continue button where its layout has the SDK's loading button, else null. */
    protected final VkLoadingButton getContinueButton() {
        View button = getNextButton();
        return button instanceof VkLoadingButton ? (VkLoadingButton) button : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(savedInstanceState);
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
