package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Fragment for a view of type V that receives the screen's lifecycle callbacks.
 */
public interface ScreenPresenter2<V extends MvpView> {
    void attachView(V v);
    void detachView();
    void bindImageView(ImageView imageView);
    void onDestroy();
    AuthLibListener.State presenterState();
    void restoreState(Bundle bundle);
    void onStart();
    boolean onActivityResult(int requestCode, int resultCode, Intent intent);
    void onStop();
	void onPause();
	void onResume();
}
