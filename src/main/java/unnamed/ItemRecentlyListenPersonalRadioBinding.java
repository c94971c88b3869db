/*
 * View binding for the recently listened personal radio item: a FrameLayout root holding a custom
 * background view, a front image, and title and subtitle texts. inflate builds the layout against
 * its parent, optionally appends it, and hands it to bind. bind resolves the four children in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws
 * NullPointerException with the missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

import ru.pelraro.toolkit.view.PersonalRadioBackgroundView;

public final class ItemRecentlyListenPersonalRadioBinding {

    public final PersonalRadioBackgroundView backgroundView;

    public final ImageView frontView;

    private final FrameLayout rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    private ItemRecentlyListenPersonalRadioBinding(FrameLayout frameLayout, PersonalRadioBackgroundView personalRadioBackgroundView, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = frameLayout;
        this.backgroundView = personalRadioBackgroundView;
        this.frontView = imageView;
        this.subtitleView = textView;
        this.titleView = textView2;
    }

    public static ItemRecentlyListenPersonalRadioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false takes layout params from the parent without adding the
        // view. addView below attaches it only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_recently_listen_personal_radio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemRecentlyListenPersonalRadioBinding bind(View view) {
        // Lookups run in the order bg, front, subtitle, title, and each one sets i first. The
        // thrown message therefore names the earliest absent view; with front and title both
        // missing, it reports front.
        int i = R.id.bg;
        PersonalRadioBackgroundView personalRadioBackgroundView = (PersonalRadioBackgroundView) ViewBindings.findChildViewById(view, R.id.bg);
        if (personalRadioBackgroundView != null) {
            i = R.id.front;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.front);
            if (imageView != null) {
                i = R.id.subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (textView != null) {
                    i = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView2 != null) {
                        // The cast assumes the root is a FrameLayout. Any other root type fails
                        // here with ClassCastException.
                        return new ItemRecentlyListenPersonalRadioBinding((FrameLayout) view, personalRadioBackgroundView, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
