/*
 * Binds the notification_top layout. It inflates or takes a root LinearLayout, finds the button,
 * text and title TextViews by id, and keeps them in final fields.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class NotificationViewHolder
{
    public final TextView buttonView;
    private final LinearLayout rootView;
    public final TextView textView;
    public final TextView titleView;
    
    private NotificationViewHolder(final LinearLayout rootView, final TextView buttonView, final TextView textView, final TextView titleView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.textView = textView;
        this.titleView = titleView;
    }
    
    public static NotificationViewHolder bind(final View view) {
        // missingId is advanced before each lookup and the lookups stop at the first failure, so
        // the exception names the first missing id.
        int missingId = R.id.button;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.button);
        if (textView != null) {
            missingId = R.id.text;
            final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.text);
            if (textView2 != null) {
                missingId = R.id.title;
                final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.title);
                if (textView3 != null) {
                    // The root view itself must be a LinearLayout; any other root type fails this
                    // cast.
                    return new NotificationViewHolder((LinearLayout)view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    public static NotificationViewHolder inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflated with attach false so the returned view is the layout root, not the parent; when
        // b is true it is added to viewGroup here, and viewGroup must then be non-null.
        final View inflate = layoutInflater.inflate(R.layout.notification_top, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
