package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.AuthExchangeUserControlView;
import com.vk.dto.common.id.UserId;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-selection list of exchange users. A selection change rebinds only the affected rows,
 * using the Selected payload.
 */
public final class UserSelectionAdapter extends RecyclerView.Adapter<UserSelectionAdapter.UserViewHolder> {

    /**
     * Shown alone by togglePlaceholder(true) on an empty list. It is matched by reference, so only
     * this exact instance is recognised and removed.
     */
    private static final ExchangeUser placeholderUser;
    private final int selectionColor;
    /**
     * Starts at 0, so the first user counts as selected. -1 means no selection, and
     * setSelectedPosition skips the refresh for it.
     */
    private int selectedPosition;
    private final Function1<? super Integer, Unit> onPositionClick;
    private final ArrayList<ExchangeUser> users;
    public static final Companion companion = new Companion(null);

    public abstract static class SelectionPayload {

        private SelectionPayload() {
        }

        public static final class Selected extends SelectionPayload {
            public static final Selected INSTANCE = new Selected();

            private Selected() {
                super(null);
            }
        }

        public SelectionPayload(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        UserId userId = UserId.DEFAULT;
        Item newUser = new Item(
                userId,
                "",
                "",
                0L,
                "fake",
                null, null, null,
                "fake",
                null, null, null,
                0,
                null, null, null,
                0,
                129024,
                null
        );
        placeholderUser = new ExchangeUser(newUser, null, 0, null);
    }

    public UserSelectionAdapter(int i, Function1<? super Integer, Unit> function12) {
        Intrinsics.checkNotNullParameter(function12, "clickListener");
        super();
        this.selectionColor = i;
        this.onPositionClick = function12;
        this.users = new ArrayList<>();
    }

    public static final Function1 getClickListener(UserSelectionAdapter userSelectionAdapter) {
        return userSelectionAdapter.onPositionClick;
    }

    public static final int getSelectedPosition(UserSelectionAdapter userSelectionAdapter) {
        return userSelectionAdapter.selectedPosition;
    }

    private final boolean isSelected(int i) {
        // The highlight appears only with two or more users; a lone user is never drawn as
        // selected.
        return i == this.selectedPosition && this.users.size() > 1;
    }

    public final ExchangeUser getSelectedUser() {
        // Returns null when the position is out of range, such as -1 or an empty list.
        return CollectionsKt.getOrNull(this.users, this.selectedPosition);
    }

    @Override
    public void onBindViewHolder(UserViewHolder userViewHolder, int i) {
        Intrinsics.checkNotNullParameter(userViewHolder, "holder");
        userViewHolder.bindUser(this.users.get(i), isSelected(i));
    }

    @Override
    public void onBindViewHolder(UserViewHolder userViewHolder, int i, List<Object> list) {
        Object obj;
        Intrinsics.checkNotNullParameter(userViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Only the first payload is inspected. A Selected payload just toggles the indicator;
        // anything else falls back to a full bind.
        obj = CollectionsKt.getOrNull(list, 0);
        if (obj instanceof SelectionPayload.Selected) {
            userViewHolder.updateSelection(isSelected(i));
        } else {
            super.onBindViewHolder(userViewHolder, i, list);
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        final class PositionClickLambda extends Lambda implements Function1 {
            PositionClickLambda() {
                super(1);
            }

            public final void invoke(int position) {
                // The position is stored before the outer listener runs, so the listener reads the
                // new selection.
                UserSelectionAdapter.this.setSelectedPosition(position);
                UserSelectionAdapter.getClickListener(UserSelectionAdapter.this).invoke(Integer.valueOf(UserSelectionAdapter.getSelectedPosition(UserSelectionAdapter.this)));
            }

            @Override
            public Object invoke(Object obj) {
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }
        return new UserViewHolder(viewGroup, this.selectionColor, new PositionClickLambda());
    }

    public final void setSelectedPosition(int i) {
        // The old row is refreshed first to clear its highlight. If the new position equals the
        // old one, that row is notified twice.
        int i2 = this.selectedPosition;
        if (i2 != -1) {
            notifyItemChanged(i2, SelectionPayload.Selected.INSTANCE);
        }
        this.selectedPosition = i;
        notifyItemChanged(i, SelectionPayload.Selected.INSTANCE);
    }

    public final void togglePlaceholder(boolean z) {
        List list;

        // true adds the entry only to an empty list. false removes it only when it is first,
        // leaving real users untouched.
        if (z) {
            if (!this.users.isEmpty()) {
                return;
            }
            list = CollectionsKt.listOf(placeholderUser);
        } else if (CollectionsKt.getOrNull(this.users, 0) != placeholderUser) {
            return;
        } else {
            list = CollectionsKt.emptyList();
        }
        setUsers(list);
    }

    public final void setUsers(List<ExchangeUser> list) {
        Intrinsics.checkNotNullParameter(list, "users");
        // Elements are copied into the adapter's own list. selectedPosition is not reset and may
        // point past the new end.
        this.users.clear();
        this.users.addAll(list);
        notifyDataSetChanged();
    }

    @Override 
    public int getItemCount() {
        return this.users.size();
    }

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        private final int defaultBorderColor;
        private final AuthExchangeUserControlView controlView;

        public UserViewHolder(ViewGroup viewGroup, int i, final Function1<? super Integer, Unit> function12) {
            Intrinsics.checkNotNullParameter(function12, "onPositionClick");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            super(LayoutInflater.from(viewGroup.getContext()).inflate(ViewLayoutIds.user_control_item, viewGroup, false));
            this.defaultBorderColor = i;
            View findViewById = this.itemView.findViewById(MigrationViewIds.control_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.control_view)");
            AuthExchangeUserControlView controlView2 = (AuthExchangeUserControlView) findViewById;
            this.controlView = controlView2;
            controlView2.setBorderSelectionColor(i);
            // Tint and background are cleared so the bitmap icon is drawn in its own colours.
            this.controlView.getSelectedIcon().setImageTintList(null);
            this.controlView.getSelectedIcon().setBackground(null);
            this.controlView.getSelectedIcon().setScaleType(ImageView.ScaleType.CENTER);
            this.controlView.setClipChildren(false);
            this.controlView.setClipToPadding(false);
            this.controlView.setSelectedIconBorderEnabled(false);
            this.itemView.setOnClickListener(view -> UserSelectionAdapter.UserViewHolder.notifyClick(function12, this, view));
        }

        private static final void notifyClick(Function1 onPositionClick, UserViewHolder userViewHolder, View view) {
            onPositionClick.invoke(Integer.valueOf(userViewHolder.u()));
        }

        public final void bindUser(ExchangeUser user, boolean isSelected) {
            Intrinsics.checkNotNullParameter(user, "user");
            this.controlView.s(user.getItem());
            updateSelection(isSelected);
            int borderSelectionColor = user.getBorderColor();
            // A border colour of 0 means unset, so the adapter-wide colour is used instead.
            if (borderSelectionColor == 0) {
                borderSelectionColor = this.defaultBorderColor;
            }
            this.controlView.setBorderSelectionColor(borderSelectionColor);
            // Holders are recycled, so the icon must be hidden explicitly when this user has none.
            if (user.getIcon() != null) {
                ImageView selectedIcon = this.controlView.getSelectedIcon();
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                selectedIcon.setImageBitmap(IconShadowRenderer.withShadow(context, user.getIcon()));
                ViewExtensionsKt2.makeVisible(this.controlView.getSelectedIcon());
                return;
            }
            ViewExtensionsKt2.hide(this.controlView.getSelectedIcon());
        }

        public final void updateSelection(boolean isSelected) {
            this.controlView.setSelectionVisible(isSelected);
        }
    }
}
