/*
 * Fills a RecyclerView with a leaderboard: position 0 is a header, the last position is a fixed
 * invite row, and each position between them maps to the list entry at position minus one.
 * getItemViewType picks the row kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder gives the header the whole LeaderboardData and each user row its entry; the
 * invite row is fully set up when it is created. Tapping a user row opens that user's profile
 * through the UI router, and tapping the invite row calls the callback given to the adapter.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.ui.themes.VKPlaceholderView;
import com.vk.dto.common.id.UserId;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);
    private final LeaderboardData leaderboardData;
    /**
     * Taken from leaderboardData.getItems() once in the constructor; both the row count and
     * binding read this reference.
     */
    private final ArrayList<WebGameLeaderboard> leaderboardList;
    private final Function0<Unit> inviteFriendsClickListener;

    public LeaderboardAdapter(LeaderboardData leaderboardData, Function0<Unit> inviteFriendsClickListener) {
        Intrinsics.checkNotNullParameter(leaderboardData, "leaderboardData");
        Intrinsics.checkNotNullParameter(inviteFriendsClickListener, "inviteFriendsClickListener");
        this.leaderboardData = leaderboardData;
        this.inviteFriendsClickListener = inviteFriendsClickListener;
        this.leaderboardList = leaderboardData.getItems();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        switch (getItemViewType(position)) {
            case 0:
                ((HeaderHolder) holder).bind(this.leaderboardData);
                return;
            case 1:
                WebGameLeaderboard webGameLeaderboard = this.leaderboardList.get(position - 1);
                Intrinsics.checkNotNullExpressionValue(webGameLeaderboard, "leaderboardList[position - 1]");
                ((UserItemHolder) holder).bind(webGameLeaderboard);
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            return new HeaderHolder(parent);
        }
        if (viewType == 1) {
            // Passes the entry count, not the row count; the holder uses it to decide whether
            // place badges show.
            return new UserItemHolder(parent, this.leaderboardList.size());
        }
        if (viewType == 2) {
            return new InviteItemHolder(parent, this.inviteFriendsClickListener);
        }
        // Only types 0, 1 and 2 from getItemViewType are expected; any other type is rejected.
        throw new IllegalArgumentException("Unknown view type: " + viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return position == getItemCount() + -1 ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and the invite entry.
        return this.leaderboardList.size() + 2;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Shows the leaderboard title, a subtitle derived from the header type and count, and a header
     * photo loaded into a view made by the image service and placed in the avatar placeholder.
     */
    static final class HeaderHolder extends RecyclerView.ViewHolder {

        public static final Companion Companion = new Companion(null);
        /**
         * Built by DecimalFormatFactory on the first format2 call and then shared by all header
         * holders, since the field is static.
         */
        private static final Lazy<DecimalFormat> formatter = LazyKt.lazy(DecimalFormatFactory.INSTANCE);
        private final Context context = this.itemView.getContext();
        private final TextView headerTitle;
        private final TextView headerSubtitle;
        private final AvatarView<View> photoLoader;
        private final AvatarView.ImageParams photoOptions;

        public HeaderHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.leaderboard_header, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            View findViewById = this.itemView.findViewById(ResIds.HEADER_TITLE);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…leaderboard_header_title)");
            this.headerTitle = (TextView) findViewById;
            View findViewById2 = this.itemView.findViewById(ResIds.HEADER_SUBTITLE);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…derboard_header_subtitle)");
            this.headerSubtitle = (TextView) findViewById2;
            ViewFactory2<View> viewFactory = ServiceRegistry.getImage().getDialogView();
            Intrinsics.checkNotNullExpressionValue(this.context, "context");
            // Each header holder owns its loader; the loader's view is put into the avatar
            // placeholder below, so bind only issues load calls.
            this.photoLoader = viewFactory.createView(this.context);
            this.photoOptions = new AvatarView.ImageParams(32.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, 4094, null);
            ((VKPlaceholderView) this.itemView.findViewById(ResIds.HEADER_AVATAR)).new__3(this.photoLoader.getView());
        }

        public static final Lazy<DecimalFormat> getFormatter() {
            return formatter;
        }

        /**
         * The subtitle depends on the header type. Types 0 and 2 use the HEADER_COUNT plural with
         * the count formatted with space grouping; type 1 uses the points format, or the
         * zero-points string as plain text when the count is 0; any other type clears it. HTML
         * markup in the resource strings is rendered through Html.fromHtml.
         */
        public final void bind(LeaderboardData item) {
            CharSequence fromHtml;
            Intrinsics.checkNotNullParameter(item, "item");
            this.headerTitle.setText(item.getHeader().getTitle());
            switch (item.getHeader().getType()) {
                case 0:
                    Resources resources = this.context.getResources();
                    int headerCount = PluralRes.HEADER_COUNT;
                    int count = item.getCount();
                    Companion companion = Companion;
                    // The raw count selects the plural form while the formatted text fills the
                    // placeholder; for 1500 the form is chosen by 1500 and the text shows 1 500.
                    String quantityString = resources.getQuantityString(headerCount, count, companion.format2(item.getCount()));
                    Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua…lt)\n                    )");
                    fromHtml = Html.fromHtml(quantityString);
                    break;
                case 1:
                    // A zero count skips HTML parsing and uses the fixed zero-points string.
                    if (item.getCount() != 0) {
                        fromHtml = Html.fromHtml(this.context.getString(StringRes.POINTS_FORMAT, Companion.format2(item.getCount())));
                        break;
                    } else {
                        fromHtml = this.context.getString(StringRes.ZERO_POINTS);
                        break;
                    }
                case 2:
                    Resources resources2 = this.context.getResources();
                    int headerCount2 = PluralRes.HEADER_COUNT;
                    int count2 = item.getCount();
                    Companion companion2 = Companion;
                    String quantityString2 = resources2.getQuantityString(headerCount2, count2, companion2.format2(item.getCount()));

                    Intrinsics.checkNotNullExpressionValue(quantityString2, "context.resources.getQua…lt)\n                    )");
                    fromHtml = Html.fromHtml(quantityString2);
                    break;
                default:
                    fromHtml = "";
                    break;
            }
            this.headerSubtitle.setText(fromHtml);
            // Asks for the image size closest to 72 dp, in pixels from system resources; no load
            // happens when no size is found or its URL is null.
            WebImageSize headerSized = item.getHeader().getPhoto().findClosestImage(DimenUtils.dpToPx(Resources.getSystem(), 72));
            String headerUrl = headerSized != null ? headerSized.getUrl() : null;
            if (headerUrl != null) {
                this.photoLoader.load(headerUrl, this.photoOptions);
            }
        }

        public static final class Companion {
            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Formats an int through the shared formatter after widening it to long, e.g. 25000
             * gives 25 000.
             */
            public final String format2(int i) {
                String format2 = getFormatter().getValue().format((long) i);
                Intrinsics.checkNotNullExpressionValue(format2, "formatter.format(num.toLong())");
                return format2;
            }
        }
    }

    /**
     * Shared base for user and invite rows: inflates the leaderboard item layout, looks up the
     * name, points, place and photo views once, and exposes them to subclasses.
     */
    private static abstract class ItemHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final TextView nameView;
        private final TextView pointsView;
        private final TextView placeView;
        private final VKPlaceholderView userPhotoView;

        public ItemHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.leaderboard_item, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            this.context = context;
            View findViewById = this.itemView.findViewById(ResIds.ITEM_NAME);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.leaderboard_item_name)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = this.itemView.findViewById(ResIds.ITEM_POINTS);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.….leaderboard_item_points)");
            this.pointsView = (TextView) findViewById2;
            View findViewById3 = this.itemView.findViewById(ResIds.ITEM_PLACE);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.leaderboard_item_place)");
            this.placeView = (TextView) findViewById3;
            View findViewById4 = this.itemView.findViewById(ResIds.ITEM_USER_PHOTO);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…derboard_item_user_photo)");
            this.userPhotoView = (VKPlaceholderView) findViewById4;
        }

        protected final Context getContext() {
            return this.context;
        }

        protected final TextView getPlaceView() {
            return this.placeView;
        }

        protected final VKPlaceholderView getUserPhotoView() {
            return this.userPhotoView;
        }

        protected final TextView getNameView() {
            return this.nameView;
        }

        protected final TextView getPointsView() {
            return this.pointsView;
        }
    }

    /**
     * Binds one leaderboard entry: photo, name, value text, a highlight for the signed-in user and
     * a place badge for the top three.
     */
    private static final class UserItemHolder extends ItemHolder {

        /**
         * Number of leaderboard entries, used only to hide place badges when there are three or
         * fewer.
         */
        private final int itemCount;
        private final AvatarView<View> photoLoader = ServiceRegistry.getImage().getDialogView().createView(getContext());
        private final AvatarView.ImageParams photoOptions = new AvatarView.ImageParams(0.0f, null, true, null, 0, null, null, null, null, 0.0f, 0, null, 4091, null);
        /**
         * Starts as UserId.DEFAULT and is replaced on every bind; taps read whatever is stored at
         * click time.
         */
        private UserId userId = UserId.DEFAULT;

        public UserItemHolder(ViewGroup parent, int itemCount2) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");
            this.itemCount = itemCount2;
            getUserPhotoView().new__3(this.photoLoader.getView());
            // Registered once per holder. Because the handler reads userId when tapped, recycling
            // the holder for another entry retargets the tap without a new listener.
            this.itemView.setOnClickListener(view -> onItemClick(this, view));
        }

        private static final void onItemClick(UserItemHolder this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Only ids accepted by UserIds.isValid open a profile, and the application context is
            // passed rather than the view's.
            if (UserIds.isValid(this$0.userId)) {
                AppNavigator uiRouter = ServiceRegistry.getUiRouter();
                Context applicationContext = this$0.getContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                uiRouter.openUserProfile(applicationContext, this$0.userId);
            }
        }

        public final void bind(WebGameLeaderboard item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Set before the profile check, so even an entry without a profile updates the tap
            // target.
            this.userId = item.getUserId();
            User userProfile = item.getUserProfile();
            if (userProfile != null) {
                WebImageSize sized = userProfile.getPhoto().findClosestImage(DimenUtils.dpToPx(Resources.getSystem(), 48));
                String url = sized != null ? sized.getUrl() : null;
                if (url != null) {
                    this.photoLoader.load(url, this.photoOptions);
                }
                // True when the entry belongs to the account from the auth service's default
                // holder; it switches the name and points to the accent color.
                boolean areEqual = Intrinsics.areEqual(AuthHolder.AuthHolderDefaults.getAuthDefault(ServiceRegistry.getAuth(), null, 1, null).getUserId(), this.userId);
                getNameView().setText(userProfile.getName());
                getNameView().setTextColor(ContextExtKt.resolveThemeColor(getContext(), areEqual ? android.R.attr.colorAccent : android.R.attr.textColorSecondary));
                // Points entries use the POINTS plural. Other entries use the VALUE plural, except
                // that a value of 0 for the signed-in user shows the zero-points string; another
                // user with 0 still gets the VALUE plural for 0.
                getPointsView().setText(item.isPoints() ? ContextExtKt.getQuantityText(getContext(), PluralRes.POINTS, item.getIntValue()) : (item.getIntValue() != 0 || !areEqual) ? ContextExtKt.getQuantityText(getContext(), PluralRes.VALUE, item.getIntValue()) : getContext().getString(StringRes.ZERO_POINTS));
                getPointsView().setTextColor(ContextExtKt.resolveThemeColor(getContext(), areEqual ? android.R.attr.colorAccent : android.R.attr.textColorPrimary));
                // The badge shows only with more than three entries and a place of 1, 2 or 3. With
                // 10 entries and place 2 it shows 2 on the second-place background; with 3 entries
                // it is always hidden.
                if (this.itemCount <= 3 || item.getPlace() <= 0 || item.getPlace() >= 4) {
                    getPlaceView().setVisibility(View.GONE);
                    return;
                }
                getPlaceView().setVisibility(View.VISIBLE);
                getPlaceView().setText(String.valueOf(item.getPlace()));
                int place = item.getPlace();
                if (place == 1) {
                    getPlaceView().setBackgroundResource(DrawableRes2.PLACE_1_BACKGROUND);
                } else if (place == 2) {
                    getPlaceView().setBackgroundResource(DrawableRes2.PLACE_2_BACKGROUND);
                } else if (place != 3) {
                } else {
                    getPlaceView().setBackgroundResource(DrawableRes2.PLACE_3_BACKGROUND);
                }
            }
        }
    }

    /**
     * Static invite row: its text, icon and click action are set once at creation, so the adapter
     * never binds it.
     */
    private static final class InviteItemHolder extends ItemHolder {
        private final Function0<Unit> clickListener;

        public InviteItemHolder(ViewGroup parent, Function0<Unit> inviteFriendsClickListener) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(inviteFriendsClickListener, "inviteFriendsClickListener");
            this.clickListener = inviteFriendsClickListener;
            getNameView().setText(StringRes.INVITE_FRIENDS_TITLE);
            getPointsView().setText(StringRes.INVITE_FRIENDS_SUBTITLE);
            // The place badge is never used on this row.
            ViewExtensionsKt2.hide(getPlaceView());
            // Builds the icon as an oval tinted with the theme background color and an
            // accent-tinted image, then puts it where user rows show a photo.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setBackground(new ShapeDrawable(new OvalShape()));
            imageView.setBackgroundTintList(ColorStateList.valueOf(ContextExtKt.resolveThemeColor(getContext(), android.R.attr.colorBackground)));
            imageView.setImageResource(DrawableRes2.INVITE_ICON);
            imageView.setImageTintList(ColorStateList.valueOf(ContextExtKt.resolveThemeColor(getContext(), android.R.attr.colorAccent)));
            getUserPhotoView().new__3(imageView);
            // Layout params exist because inflation received the parent. The row gets a height of
            // 72 dp and 8 dp of bottom padding, converted with system resources.
            this.itemView.getLayoutParams().height = DimenUtils.dpToPx(Resources.getSystem(), 72);
            this.itemView.setPadding(0, 0, 0, DimenUtils.dpToPx(Resources.getSystem(), 8));
            this.itemView.setOnClickListener(view -> onInviteClick(this, view));
        }

        private static final void onInviteClick(InviteItemHolder this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Runs the callback passed into the adapter.
            this$0.clickListener.invoke();
        }
    }
}
