/*
 * RecyclerView adapter for a list of users, where each row pairs an AuthExchangeUserControlView
 * with a name. The adapter keeps its own copy of the list, the selected position (-1 for none),
 * and delete-mode and locked flags; changing either flag rebinds every row. Clicks go from the
 * view holder's listeners to lambdas built in onCreateViewHolder. These find the user's index by
 * id and pass the whole list and that index to the select or delete callback. A change of
 * selection also refreshes the old and new rows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.AuthExchangeUserControlView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExchangeUsersAdapter extends RecyclerView.Adapter<ExchangeUsersAdapter.UserViewHolder> {

    /**
     * Row holder that keeps the last bound user; clicks on the control go to onSelect and clicks
     * on the delete button go to onDelete.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private UserItem user;
        private final AuthExchangeUserControlView controlView;
        private final Function1<UserItem, Unit> onDelete;
        private final Function1<UserItem, Unit> onSelect;

        public UserViewHolder(
                ViewGroup parent,
                Function1<? super UserItem, Unit> selectListener,
                Function1<? super UserItem, Unit> deleteListener
        ) {
            // The layout is inflated before parent is null-checked, because super must be the
            // first statement.
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.exchange_user_item, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(selectListener, "selectListener");
            Intrinsics.checkNotNullParameter(deleteListener, "deleteListener");
            this.onSelect = (Function1<UserItem, Unit>) selectListener;
            this.onDelete = (Function1<UserItem, Unit>) deleteListener;
            View view = itemView;
            this.controlView = (AuthExchangeUserControlView) view.findViewById(ResourceIds19.user_control);
            this.nameView = (TextView) view.findViewById(ResourceIds19.user_name);
            // The listeners read user at click time, so they act on the most recently bound row; a
            // click before any bind throws the uninitialized-property exception.
            controlView.setOnClickListener(clickedView -> {
                UserItem userItem = user;
                if (userItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    userItem = null;
                }
                onSelect.invoke(userItem);
            });
            controlView.getDeleteButton().setOnClickListener(clickedView -> {
                UserItem userItem = user;
                if (userItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    userItem = null;
                }
                onDelete.invoke(userItem);
            });
        }

        public final void bind(UserItem user, boolean isSelected, boolean locked, boolean deleteMode, boolean notificationsEnabled) {
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
            // When locked, the whole control is disabled.
            controlView.setEnabled(!locked);
            int notificationsCount = user.getNotificationsCount();
            controlView.setNotificationsCount(notificationsCount);
            // The notification icon shows only with a positive count, outside delete mode, and
            // when the adapter has notifications enabled.
            controlView.setNotificationsIconVisible((notificationsCount > 0) && !deleteMode && notificationsEnabled);
            // In delete mode the selection mark is hidden and the delete button is shown instead.
            boolean selectionVisible = isSelected && !deleteMode;
            controlView.setSelectionVisible(selectionVisible);
            controlView.setDeleteButtonVisible(deleteMode);
            controlView.s(user.getAvatarUrl());
            nameView.setText(user.getName());
        }
    }

    private final boolean notificationsEnabled;
    /**
     * Index into users of the selected row, or -1 when nothing is selected.
     */
    private int selectedPosition;
    private final Function2<List<UserItem>, Integer, Unit> selectCallback;

    private final Function2<List<UserItem>, Integer, Unit> deleteCallback;
    /**
     * The adapter owns this list; setUsers replaces its contents instead of keeping the caller's
     * list.
     */
    private final ArrayList<UserItem> users;

    private boolean deleteMode;

    private boolean locked;

    /**
     * Returns the index of the first user with the same id, or 0 when no id matches, so an unknown
     * user is treated as the first row.
     */
    public static final int indexOfUser(ExchangeUsersAdapter adapter, final UserItem user) {
        Iterator it = CollectionsKt.withIndex(adapter.users).iterator();
        Object next = null;
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                if (Intrinsics.areEqual(((UserItem) ((IndexedValue) item).getValue()).getId(), user.getId())) {
                    next = item;
                    break;
                }
            } else {
                break;
            }
        }
        IndexedValue it2 = (IndexedValue) next;
        if (it2 != null) {
            return it2.getIndex();
        }
        return 0;
    }

    public ExchangeUsersAdapter(Function2<? super List<UserItem>, ? super Integer, Unit> selectListener,
            Function2<? super List<UserItem>, ? super Integer, Unit> deleteListener, boolean enabled) {
        super();
        Intrinsics.checkNotNullParameter(selectListener, "selectListener");
        Intrinsics.checkNotNullParameter(deleteListener, "deleteListener");
        this.selectCallback = (Function2<List<UserItem>, Integer, Unit>) (Function2) selectListener;
        this.deleteCallback = (Function2<List<UserItem>, Integer, Unit>) (Function2) deleteListener;
        this.notificationsEnabled = enabled;
        this.users = new ArrayList<>();
        // -1 means no selection until setUsers or a click sets one.
        this.selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(ExchangeUsersAdapter.UserViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object userItem = this.users.get(index);
        Intrinsics.checkNotNullExpressionValue(userItem, "users[position]");
        // A row shows as selected only if it is the selected index and there is more than one
        // user, so a lone user is never marked.
        holder.bind((UserItem) userItem, ((index == this.selectedPosition) && (this.users.size() > 1)), this.locked, this.deleteMode, this.notificationsEnabled);
    }

    @Override
    public ExchangeUsersAdapter.UserViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        Intrinsics.checkNotNullParameter(container, "parent");
        // Select handler: it records the clicked user's index, reports it with the full list, and
        // refreshes rows only when the position changed. For example, clicking the user at index 0
        // and then the one at index 2 refreshes rows 0 and 2 on the second click.
        return new ExchangeUsersAdapter.UserViewHolder(container, user -> {
            Intrinsics.checkNotNullParameter(user, "user");
            int prevPos = selectedPosition;
            selectedPosition = indexOfUser(this, user);
            selectCallback.invoke(users, selectedPosition);
            if (selectedPosition != prevPos) {
                if (prevPos != -1) {
                    notifyItemChanged(prevPos);
                }
                notifyItemChanged(selectedPosition);
            }
            return Unit.INSTANCE;
        }, user -> {
            Intrinsics.checkNotNullParameter(user, "user");
            deleteCallback.invoke(users, indexOfUser(this, user));
            return Unit.INSTANCE;
        });
    }

    public final void setDeleteMode(boolean enabled) {
        this.deleteMode = enabled;
        notifyDataSetChanged();
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
        notifyDataSetChanged();
    }

    /**
     * position is stored as given; onBindViewHolder compares it with row indices, so a value that
     * matches no row marks none.
     */
    public final void setUsers(List<UserItem> users, int position) {
        Intrinsics.checkNotNullParameter(users, "users");
        this.users.clear();
        this.users.addAll(users);
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the first user whose id matches and refreshes only that row; an unknown id leaves
     * the list unchanged.
     */
    public final void updateUser(UserItem item) {
        Intrinsics.checkNotNullParameter(item, "user");
        Iterator it = CollectionsKt.withIndex(users).iterator();
        Object next = null;
        while (true) {
            if (it.hasNext()) {
                Object item2 = it.next();
                if (Intrinsics.areEqual(((UserItem) ((IndexedValue) item2).getValue()).getId(), item.getId())) {
                    next = item2;
                    break;
                }
            } else {
                break;
            }
        }
        IndexedValue it2 = (IndexedValue) next;
        if (it2 != null) {
            int i = it2.getIndex();
            users.set(i, item);
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }
}
