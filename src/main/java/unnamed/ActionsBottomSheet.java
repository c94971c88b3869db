/*
 * Shows a titled list of tappable actions in a bottom sheet dialog. A Builder collects Action
 * records (icon, title, callback) and an optional subtitle, then build() creates the dialog. The
 * dialog inflates its layout, writes the title and gives the action list to an ActionsAdapter on
 * the RecyclerView. The adapter creates an ActionViewHolder for each row. Tapping a row first runs
 * the adapter's shared callback, which dismisses the sheet, and then runs the row's own action.
 * The close view, if the layout has one, also dismisses the sheet.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

public final class ActionsBottomSheet extends BottomSheetDialog {

    private final String title;

    /**
     * Mirrors the last value passed to setSubtitle; null means the subtitle view is hidden.
     */
    private String subtitle;

    /**
     * Looked up in the constructor, where its presence is enforced, so setSubtitle can use it
     * without a null check.
     */
    private TextView subtitleView;

    /**
     * Immutable record for one menu row: icon resource, label, and the callback run when that row
     * is tapped.
     */
    public static final class Action {

        private final String title;

        private final int iconRes;

        private final Function0<Unit> action;

        /**
         * Constructor.
         *
         * @param iconRes Drawable icon resource id.
         * @param title Title string.
         * @param action A function that will be invoked, when an action option is selected.
         */
        public Action(int iconRes, String title, Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(action, "action");
            this.iconRes = iconRes;
            this.title = title;
            this.action = action;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final Function0<Unit> getAction() {
            return this.action;
        }
    }

    /**
     * Binds the given list of actions to rows. The list reference is stored, not copied, so its
     * size and order when RecyclerView asks for rows decide what is shown.
     */
    public static final class ActionsAdapter extends RecyclerView.Adapter<ActionViewHolder> {

        private final List<Action> actions;

        private final Function0<Unit> onItemClick;

        /**
         * Filled in by onAttachedToRecyclerView; reading it through getLayoutInflater before then
         * throws an uninitialized-property exception, so rows can only be created after the
         * adapter is attached.
         */
        public LayoutInflater layoutInflater;

        public final LayoutInflater getLayoutInflater() {
            LayoutInflater inflater = this.layoutInflater;
            if (inflater == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutInflater");
            }

            return inflater;
        }

        @Override
        public void onBindViewHolder(ActionViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // position indexes the action list directly; RecyclerView asks only for positions
            // below getItemCount.
            holder.bind(this.actions.get(position));
        }

        @Override
        public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView adds the row view itself; parent is still
            // passed so the row's layout params are resolved against it.
            View view = this.getLayoutInflater().inflate(R.layout.actions_bottom_sheet_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(\n…  false\n                )");
            // Every holder gets this same callback, so tapping any row triggers it.
            Function0 clickHandler = this.onItemClick;
            return new ActionViewHolder(view, clickHandler);
        }

        public final void setLayoutInflater(LayoutInflater layoutInflater) {
            Intrinsics.checkNotNullParameter(layoutInflater, "<set-?>");
            this.layoutInflater = layoutInflater;
        }

        @Override
        public int getItemCount() {
            return this.actions.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onAttachedToRecyclerView(recyclerView);
            // The inflater comes from the RecyclerView's own context, so rows are inflated with
            // that view's context and theme.
            LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(recyclerView.context)");
            this.setLayoutInflater(inflater);
        }

        /**
         * Constructor.
         *
         * @param actions A list of actions to be shown in a menu.
         * @param onItemClick A function that will be invoked, when an action option is selected.
         */
        public ActionsAdapter(List<Action> actions, Function0<Unit> onItemClick) {
            super();
            Intrinsics.checkNotNullParameter(actions, "actions");
            Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
            this.actions = actions;
            this.onItemClick = onItemClick;
        }
    }

    /**
     * Holds one row's icon and title views and the action bound to it; because RecyclerView reuses
     * holders, bind replaces the action each time a row is shown.
     */
    public static final class ActionViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView iconView;

        private final TextView titleView;

        /**
         * Replaced on every bind; reading it through getAction before the first bind throws.
         */
        public Action action;

        private final Function0<Unit> onItemClick;

        private static final void handleClick(ActionViewHolder this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The shared callback, which dismisses the sheet in this dialog, runs before the row's
            // own action.
            this$0.onItemClick.invoke();
            this$0.getAction().getAction().invoke();
        }

        public final void bind(Action action) {
            Intrinsics.checkNotNullParameter(action, "action");
            this.setAction(action);
            this.iconView.setImageResource(action.getIconRes());
            this.titleView.setText(action.getTitle());
            // The content description repeats the title so accessibility services can announce the
            // row.
            this.itemView.setContentDescription(action.getTitle());
        }

        public final Action getAction() {
            Action current = this.action;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("action");
            }

            return current;
        }

        public final void setAction(Action action) {
            Intrinsics.checkNotNullParameter(action, "<set-?>");
            this.action = action;
        }

        public ActionViewHolder(View itemView, Function0<Unit> onItemClick) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
            this.onItemClick = onItemClick;
            View child = itemView.findViewById(R.id.icon);
            // The casts require the row layout's icon and title ids to be an AppCompatImageView
            // and a TextView; any other view type makes construction fail with ClassCastException.
            this.iconView = (AppCompatImageView) child;
            child = itemView.findViewById(R.id.title);
            this.titleView = (TextView) child;
            // One listener is set at creation. It reads the holder's current action at click time,
            // so rebinding needs no new listener.
            itemView.setOnClickListener(view -> handleClick(this, view));
        }
    }

    /**
     * Collects actions in insertion order, which becomes the row order; the title is required and
     * the subtitle is optional.
     */
    public static final class Builder {

        private final Context context;

        private final String title;

        /**
         * Stays null unless setSubtitle is called, which leaves the subtitle view hidden after
         * build.
         */
        private String subtitle;

        private final ArrayList<Action> actions;

        public final Builder setSubtitle(String subtitle) {
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            this.subtitle = subtitle;
            return this;
        }

        public final ActionsBottomSheet build() {
            // The builder's own list is handed to the dialog and its adapter, not copied.
            ActionsBottomSheet sheet = new ActionsBottomSheet(this.context, this.title, this.actions);
            // Called even when the subtitle is null, so build always sets the subtitle view's
            // visibility explicitly.
            sheet.setSubtitle(this.subtitle);
            return sheet;
        }

        public final Builder addAction(int iconRes, String title, Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(action, "action");
            ArrayList<Action> list = this.actions;
            Action newAction = new Action(iconRes, title, action);
            list.add(newAction);
            return this;
        }

        public Builder(Context context, String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            this.context = context;
            this.title = title;
            this.actions = new ArrayList();
        }
    }

    private static final void dismissOnClick(ActionsBottomSheet this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * A null subtitle hides the view with GONE, so it takes no space in the layout; any non-null
     * value makes the view visible.
     */
    public final void setSubtitle(String subtitle) {
        this.subtitleView.setText((CharSequence)subtitle);
        this.subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        this.subtitle = subtitle;
    }

    /**
     * Constructor.
     *
     * @param context The context this dialog is running in.
     * @param title Menu title.
     * @param actions A list of actions to be shown in a menu.
     */
    public ActionsBottomSheet(Context context, String title, List<Action> actions) {
        super(context, R.style.CustomBottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.title = title;
        // The layout must be set before the findViewById calls below, because they look up views
        // inside it.
        this.setContentView(R.layout.actions_bottom_sheet_dialog);
        View view = this.findViewById(R.id.title);
        // The title, list and close views are each used only if found, so a layout may omit them.
        if (view != null) {
            TextView titleText = (TextView)view;
            TextView titleLabel = titleText;
            titleLabel.setText((CharSequence)title);
        }

        view = this.findViewById(R.id.subtitle);
        // Unlike the others, the subtitle view is required; a layout without it throws here.
        Intrinsics.checkNotNull(view);
        View subtitleCandidate = view;
        this.subtitleView = (TextView)subtitleCandidate;
        view = this.findViewById(R.id.list);
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView)view;
            // The adapter's shared callback dismisses this sheet, so choosing any row closes it.
            recyclerView.setAdapter(new ActionsAdapter(actions, (Function0)(new Function0<Unit>() {

                public Unit invoke() {
                    ActionsBottomSheet.this.dismiss();
                    return Unit.INSTANCE;
                }

            })));
        }

        View closeButton = this.findViewById(R.id.close);
        if (closeButton != null) {
            closeButton.setOnClickListener(clicked -> dismissOnClick(this, clicked));
        }

    }
}
