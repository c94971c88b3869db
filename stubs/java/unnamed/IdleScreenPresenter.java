package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Base of the stand-ins of the VK SDK's sign-in presenters, which the tree lacks (the VK sign-in is not rebuilt): it
 * keeps the screen it is attached to and lets the screen's lifecycle pass, idle.
 */
public abstract class IdleScreenPresenter<V extends MvpView> implements ScreenPresenter2<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void bindImageView(ImageView imageView) {
    }

    @Override
    public AuthLibListener.State presenterState() {
        return AuthLibListener.State.IDLE;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        return false;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
