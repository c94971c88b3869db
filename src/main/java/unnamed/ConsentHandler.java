package unnamed;
import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;

/**
 * Single-method contract that takes a context, a type string and a CompositeDisposable, and
 * returns a boolean.
 */
public interface ConsentHandler {

    boolean handle(Context context, String type, CompositeDisposable disposables);

}
