/*
 * List adapter for User rows. Every UserViewHolder it creates gets the click callback given to the
 * adapter. Binding looks up the User at the requested position and hands it to the holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class ItemClickAdapter extends ListAdapter2<User, UserViewHolder> {
    private final Function1<User, Unit> clickListener;

    public ItemClickAdapter(Function1<? super User, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // The cast drops the wildcard so the field can be handed to each holder; a callback that
        // accepts a supertype of User also accepts every User.
        this.clickListener = (Function1<User, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        User user = this.getItemAt(position);
        Intrinsics.checkNotNullExpressionValue(user, "getItemAt(position)");
        holder.bind(user);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new UserViewHolder(parent, this.clickListener);
    }
}
