/*
 * View binding for a personal radio item: a FrameLayout root with a gradient background, a
 * play/pause image, cluster text, a cluster selector and a mix label. bind checks the cluster text
 * first, then the other children in order, and throws naming the first missing one. inflate
 * inflates the layout, optionally attaches it and binds it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.toolkit.view.PersonalRadioBackgroundView;

public final class PersonalRadioItemBinding {
    public final TextView clusterView;
    /**
     * The same object as rootView, because bind passes the root FrameLayout for both.
     */
    public final FrameLayout containerView;
    public final PersonalRadioBackgroundView gradientView;
    public final ImageView playPauseView;
    public final TextView selectClusterView;
    private final FrameLayout rootView;
    public final TextView yourMixLabelView;

    private PersonalRadioItemBinding(FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2, PersonalRadioBackgroundView personalRadioBackgroundView, ImageView imageView, TextView textView2, TextView textView3) {
        this.rootView = frameLayout;
        this.clusterView = textView;
        this.containerView = frameLayout2;
        this.gradientView = personalRadioBackgroundView;
        this.playPauseView = imageView;
        this.selectClusterView = textView2;
        this.yourMixLabelView = textView3;
    }

    public static PersonalRadioItemBinding bind(View view) {
        int i = R.id.cluster;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cluster);
        if (textView != null) {
            // The cast happens only after the first lookup succeeds, and the root must be a
            // FrameLayout.
            FrameLayout frameLayout = (FrameLayout) view;
            // Later lookups track their ID in i2, which is copied into i at the end so the thrown
            // message names the missing child.
            int i2 = R.id.gradient;
            PersonalRadioBackgroundView personalRadioBackgroundView = (PersonalRadioBackgroundView) ViewBindings.findChildViewById(view, R.id.gradient);
            if (personalRadioBackgroundView != null) {
                i2 = R.id.playPause;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.playPause);
                if (imageView != null) {
                    i2 = R.id.selectCluster;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.selectCluster);
                    if (textView2 != null) {
                        i2 = R.id.yourMixLabel;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.yourMixLabel);
                        if (textView3 != null) {
                            // frameLayout is passed twice, once as the root and once as
                            // containerView.
                            return new PersonalRadioItemBinding(frameLayout, textView, frameLayout, personalRadioBackgroundView, imageView, textView2, textView3);
                        }
                    }
                }
            }
            i = i2;
        }
        // If the first lookup failed, i still holds the cluster ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PersonalRadioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup must be non-null when z is true, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_feat_personal_radio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
