/*
 * Wraps the dialog_audio_fx layout, whose root view is itself a MyRecyclerView, so root and
 * getRecyclerView return the same instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import java.util.Objects;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class DialogAudioFxBinding {
    private final MyRecyclerView recyclerView;

    public final MyRecyclerView root;

    private DialogAudioFxBinding(MyRecyclerView recyclerView, MyRecyclerView root) {
        this.recyclerView = recyclerView;
        this.root = root;
    }

    /**
     * Inflates without attaching, then adds the view manually when requested; parent must be
     * non-null if attachToParent is true.
     */
    public static DialogAudioFxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_audio_fx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAudioFxBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the layout root is not a MyRecyclerView.
        MyRecyclerView recyclerView = (MyRecyclerView) rootView;

        return new DialogAudioFxBinding(recyclerView, recyclerView);
    }

    public MyRecyclerView getRecyclerView() {
        return recyclerView;
    }
}
