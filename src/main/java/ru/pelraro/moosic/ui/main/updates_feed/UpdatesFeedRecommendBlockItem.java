/*
 * Shows a hint card in the updates feed that points the user to artists, communities, users or
 * curators. RecommendBlockItem wraps the event block. RecommendBlockViewHolder fills the title,
 * description, icon, action button and close button from the block, hides each part that has no
 * data, and reports every display to analytics. A tap on the action button opens the block's link,
 * and a tap on the close button passes the block to the feed callback. Both taps are then logged
 * with a tap target that matches the block's recommendation type. The shared Factory inflates the
 * card and creates the holder.
 */
package ru.pelraro.moosic.ui.main.updates_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Flags;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;
import ru.pelraro.moosic.model.entities.UpdatesFeedRecommendBlockType;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import kotlin.NoWhenBranchMatchedException;
import unnamed.TappableItem;
import unnamed.UpdatesFeedCallback;
import unnamed.UpdatesFeedHintBlockBinding;
import unnamed.ViewHolderFactory;

public final class UpdatesFeedRecommendBlockItem {
    /**
     * Row model for a recommendation event; the event factory returns it alone, without a header
     * or footer.
     */
    public static final class RecommendBlockItem extends TappableItem {
        private final UpdatesFeedEventBlock block;

        public RecommendBlockItem(UpdatesFeedEventBlock event) {
            // No tap target is given for the row; taps are told apart by the clicked view in
            // onClick instead.
            super(UpdatesFeedRecommendBlockItem.companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(event, "event");
            block = event;
        }

        public final UpdatesFeedEventBlock getBlock() {
            return block;
        }
    }

    public static final class RecommendBlockViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        private final UpdatesFeedHintBlockBinding binding;
        private final UpdatesFeedCallback callback;

        public RecommendBlockViewHolder(UpdatesFeedHintBlockBinding binding, UpdatesFeedCallback callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            this.callback = callback;
            // Only the action and close buttons listen for clicks, so a tap elsewhere on the card
            // does nothing.
            binding.button.setOnClickListener(this);
            binding.closeButton.setOnClickListener(this);
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            RecommendBlockItem item = (RecommendBlockItem) data;
            super.bind2(data, position);
            UpdatesFeedEventBlock block = item.getBlock();
            binding.title.setText(block.getTitle());
            TextView textView = binding.title;
            String title = block.getTitle();
            // The title and description are each hidden when null and otherwise shown with their
            // text.
            int gone = 8;
            textView.setVisibility(title != null ? View.VISIBLE : View.GONE);
            binding.description.setText(block.getBodyText());
            binding.description.setVisibility(block.getBodyText() != null ? View.VISIBLE : View.GONE);
            final int iconRes;
            // NONE and HEADER blocks have no icon; their 0 resource id leads to the branch that
            // hides the icon view.
            switch (block.getRecommendBlockType()) {
                case NONE:
                case HEADER:
                    iconRes = 0;
                    break;
                case ARTISTS:
                    iconRes = R.drawable.ic_vinyl_disc;
                    break;
                case GROUPS:
                    iconRes = R.drawable.ic_chat_bubbles;
                    break;
                case USERS:
                    iconRes = R.drawable.ic_friends;
                    break;
                case CURATORS:
                    iconRes = R.drawable.ic_man_with_headphones;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Both branches set visibility, so a recycled holder never keeps a previous block's
            // icon showing.
            if (iconRes > 0) {
                binding.icon.setImageResource(iconRes);
                binding.icon.setVisibility(View.VISIBLE);
            } else {
                binding.icon.setVisibility(View.GONE);
            }
            binding.button.setText(block.getLinkText());
            // The button appears only when the block has both a label and a link, since onClick
            // opens that link.
            binding.button.setVisibility(block.getLinkText() != null && block.getLinkUrl() != null ? View.VISIBLE : View.GONE);
            // 0 is View.VISIBLE, so the close button shows only for blocks whose flags include
            // CLOSEABLE.
            binding.closeButton.setVisibility(block.getFlags().contains(Flags.CLOSEABLE) ? 0 : gone);
            // This runs on every bind, so a block that scrolls away and is bound again is reported
            // as shown again.
            App2.getAnalytics().getTracker().onFeedPlaceholderShown(block, ListeningSource.feed_following);
        }

        @Override
        public void onClick(View view) {
            ClickTarget clickTarget;
            Object data = getData2();
            // Taps are ignored when no RecommendBlockItem is bound or when it has no block.
            RecommendBlockItem item = data instanceof
                    RecommendBlockItem
                    ? (RecommendBlockItem) data : null;
            if (item == null) {
                return;
            }
            UpdatesFeedEventBlock block = item.getBlock();
            if (block == null) {
                return;
            }
            // A button tap opens the block's link if it has one, and the tap is logged whether or
            // not a link was present.
            if (Intrinsics.areEqual(view, binding.button)) {
                String link = block.getLinkUrl();
                if (link != null) {
                    callback.onLinkClick(link);
                }
                // Maps the block type to its "find" tap target for analytics; NONE and HEADER are
                // logged as None.
                switch (block.getRecommendBlockType()) {
                    case NONE:
                    case HEADER:
                        clickTarget = ClickTarget.None;
                        break;
                    case ARTISTS:
                        clickTarget = ClickTarget.find_artist;
                        break;
                    case GROUPS:
                        clickTarget = ClickTarget.find_community;
                        break;
                    case USERS:
                        clickTarget = ClickTarget.find_user;
                        break;
                    case CURATORS:
                        clickTarget = ClickTarget.find_curator;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                App2.getAnalytics().getMainTapEvents().trackWidgetTap(clickTarget);
                return;
            }
            // The close tap gives the callback the block and its row position, then logs the
            // matching "close" target for the block type.
            if (Intrinsics.areEqual(view, binding.closeButton)) {
                callback.onHintClose(block, getDataPosition());
                switch (block.getRecommendBlockType()) {
                    case NONE:
                    case HEADER:
                        clickTarget = ClickTarget.None;
                        break;
                    case ARTISTS:
                        clickTarget = ClickTarget.close_find_artist;
                        break;
                    case GROUPS:
                        clickTarget = ClickTarget.close_find_community;
                        break;
                    case USERS:
                        clickTarget = ClickTarget.close_find_user;
                        break;
                    case CURATORS:
                        clickTarget = ClickTarget.close_find_curator;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                App2.getAnalytics().getMainTapEvents().trackWidgetTap(clickTarget);
            }
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_updates_feed_hint_block);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            UpdatesFeedHintBlockBinding binding = UpdatesFeedHintBlockBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new RecommendBlockViewHolder(binding, (UpdatesFeedCallback) callback);
        }
    }

    public static final Companion companion = new Companion(null);

    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    /**
     * Holds no state and only forwards to the shared Factory, which the item constructor reaches
     * through companion.getFactory().
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return UpdatesFeedRecommendBlockItem.getFactory();
        }
    }
}
