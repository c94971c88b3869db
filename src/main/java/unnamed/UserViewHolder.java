/*
 * Inflates a user list row, swaps its placeholder for an avatar view made by the image service's
 * dialog view factory, and hides the online and verified badges. bind stores the user, sets the
 * title and optional status, and loads the photo closest to the list avatar size. Row clicks
 * forward the most recently bound user to the listener, so clicks before any bind do nothing.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;
import com.vk.core.ui.themes.VKPlaceholderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView = itemView.findViewById(R.id.title);
    private final TextView subtitleView = itemView.findViewById(R.id.subtitle);

    private final AvatarView<View> avatarView;
    private final int avatarSize;
    private final AvatarView.ImageParams avatarOptions;

    /**
     * Null until the first bind call; after that it holds the last user passed to bind.
     */
    private User currentUser;

    public UserViewHolder(ViewGroup parent, Function1<? super User, Unit> clickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));

        ViewFactory2<View> avatarViewFactory = ServiceRegistry.getImage().getDialogView();
        avatarView = avatarViewFactory.createView(itemView.getContext());

        // Target pixel size used in bind to pick the closest photo variant.
        avatarSize = ContextExtKt.getDimensionPixelSize(itemView.getContext(), R.dimen.avatar_size_list);
        // 2475 is the default-argument mask for the parameters left at their defaults
        avatarOptions = new AvatarView.ImageParams(
                0.0F, null, true, null,
                R.drawable.vk_avatar_placeholder, null,
                ContextExtKt.resolveThemeColor(itemView.getContext(), AttrIds.attrCornerRadius),
                null, null,
                Math.round(DimenUtils.dpToPx(Resources.getSystem(), 0.5F)),
                ContextExtKt.resolveThemeColor(itemView.getContext(), AttrIds.attrSubtitle),
                null, 2475, null);

        ViewExtensionsKt2.hide(itemView.findViewById(R.id.online));
        ViewExtensionsKt2.hide(itemView.findViewById(R.id.verified));

        ((VKPlaceholderView) itemView.findViewById(R.id.placeholder)).replaceWith(avatarView.getView());
        itemView.setOnClickListener(view -> {
            // The field is read when the click happens rather than when the listener is created,
            // so a reused row reports its current user.
            User user = currentUser;
            if (user != null) {
                clickListener.invoke(user);
            }
        });
    }

    public final void bind(User user) {
        currentUser = user;
        titleView.setText(user.getName());

        CharSequence status = user.getStatus();
        // A null or empty status hides the subtitle. The other branch shows it again, so a row
        // that earlier hid its subtitle still shows a later status.
        if (status != null && status.length() != 0) {
            subtitleView.setText(user.getStatus());
            ViewExtensionsKt2.makeVisible(subtitleView);
        } else {
            ViewExtensionsKt2.hide(subtitleView);
        }

        // With no photo, or no closest image found, the URL is null, and it is still passed to
        // load with the same options.
        WebImageSize photo = user.getPhoto() != null ? user.getPhoto().findClosestImage(avatarSize) : null;
        String url = photo != null ? photo.getUrl() : null;
        avatarView.load(url, avatarOptions);
    }
}
