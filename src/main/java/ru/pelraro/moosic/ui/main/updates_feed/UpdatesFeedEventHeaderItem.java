/*
 * Shows the header row of an updates-feed event: the author name, a round avatar and a subtitle
 * chosen by event type. EventHeaderItem carries the event and the tap target the event factory
 * derived from its author type. The shared Factory inflates the header layout and creates an
 * EventHeaderViewHolder, which binds the item. On a tap anywhere on the row, the holder tells the
 * feed callback which position was selected and then which event was opened. The Companion only
 * forwards to the static factory so that items can name it.
 */
package ru.pelraro.moosic.ui.main.updates_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockView;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventType;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import unnamed.TappableItem;
import unnamed.TextFormatter;
import unnamed.UpdatesFeedCallback;
import unnamed.UpdatesFeedEventHeaderBinding;
import unnamed.ClickTarget;
import unnamed.ViewHolderFactory;

public final class UpdatesFeedEventHeaderItem {
    /**
     * Row model for an event header; the event factory builds one for every event type except
     * recommendation blocks.
     */
    public static final class EventHeaderItem extends TappableItem {
        private final UpdatesFeedEventBlockView event;

        public EventHeaderItem(UpdatesFeedEventBlockView data, ClickTarget tap) {
            super(UpdatesFeedEventHeaderItem.companion.getFactory(), tap);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
            event = data;
        }

        public final UpdatesFeedEventBlockView getEvent() {
            return event;
        }
    }

    public static final class EventHeaderViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        private final UpdatesFeedEventHeaderBinding binding;
        private final UpdatesFeedCallback callback;

        /**
         * The whole row is the click target, so the holder registers itself on the root view once,
         * at creation, rather than on each bind.
         */
        public EventHeaderViewHolder(UpdatesFeedEventHeaderBinding binding, UpdatesFeedCallback callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            this.callback = callback;
            binding.getRoot().setOnClickListener(this);
        }

        /**
         * Types with no subtitle get an empty string instead of leaving the view untouched, so a
         * recycled holder never keeps a previous event's text.
         */
        private final void setSubtitle(UpdatesFeedEventBlockView event) {
            String str = "";
            TextView textView = binding.secondaryText;
            switch (event.getType()) {
                case UNDEFINED:
                case RECOMMEND_BLOCK:
                    break;
                case PLAYLISTS_ALBUMS:
                case TRACKS:
                case PLAYLIST_UPDATE:
                    // Dated event types show a thin separator followed by how long ago the event
                    // was created, formatted from its creation time.
                    str = App2.getApp().getString(R.string.thin_separator_with_spaces) +
                            TextFormatter.INSTANCE.formatRelativeTime(event.getCreated());
                    break;
                case ARTIST_NEW_RELEASE:
                    str = binding.getRoot().getContext().getResources().getString(R.string.new_release);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setText(str);
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The cast assumes only EventHeaderItem data is bound to holders made by this factory;
            // any other data throws ClassCastException.
            EventHeaderItem item = (EventHeaderItem) data;
            super.bind2(data, position);
            binding.authorName.setText(item.getEvent().getAuthorName());
            setSubtitle(item.getEvent());
            // The avatar is requested at the feed's avatar size and circle-cropped before loading
            // starts.
            App2.getPhotoCache().loadInto(binding.authorAvatar, item.getEvent().getAvatar())
                    .setSize(App2.getLayoutDimensions().getUpdatesFeedAuthorAvatarSize())
                    .setTags(12.0F, item.getEvent().getAuthorName())
                    .circleCrop()
                    .start();
        }

        @Override
        public void onClick(View view) {
            // The tap handler reads the bound item back rather than keeping its own reference, and
            // it does nothing if the bound data is not an event header.
            Object data = getData2();
            EventHeaderItem item = data instanceof EventHeaderItem ? (EventHeaderItem) data : null;
            if (item == null) {
                return;
            }
            // The position is reported before the event, so the callback learns which row was
            // selected before it is asked to open the event.
            callback.onTabSelected(getDataPosition());
            callback.onEventClick(item.getEvent());
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_updates_feed_event_header);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            UpdatesFeedEventHeaderBinding binding = UpdatesFeedEventHeaderBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new EventHeaderViewHolder(binding, (UpdatesFeedCallback) callback);
        }
    }

    public static final Companion companion = new Companion(null);

    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    /**
     * Holds no state and exists so that callers, such as the item constructor, can reach the
     * shared Factory through companion.getFactory().
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return UpdatesFeedEventHeaderItem.getFactory();
        }
    }
}
