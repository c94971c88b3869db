/*
 * Shows one person in a numbered list, with their position, name and avatar, plus a radio button
 * on the primaryAction view, and sends taps to a PersonScreen. ListenerData holds the PersonView,
 * its zero-based position and a ClickTarget. The Factory inflates item_person and casts the list
 * callback to PersonScreen. While its view is attached, the holder adds itself to the player's
 * position event. onPlayerStateChanged then rebinds the button for the stored person. bind2 sets
 * that person, so it must run before any tap or player callback reads it.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PersonView;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemPersonBinding;
import unnamed.MusicPlayer;
import unnamed.PersonScreen;
import unnamed.PhotoCache;
import unnamed.PlayerTrackButton;
import unnamed.TappableItem;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class ListenerItem {

    /**
     * One holder acts as the click listener, the attach/detach callback target and the player
     * state listener.
     */
    public static final class ListenerViewHolder extends BaseViewHolder4 implements View.OnClickListener, ViewCallbacks, MusicPlayer.PlayerStateListener {
        private final PlayerTrackButton avatarHolder;
        private final ItemPersonBinding binding;
        private final PersonScreen callback;
        /**
         * Set by bind2. Before the first bind it is null, and every read throws the uninitialized
         * property exception named "person".
         */
        private PersonView person;

        public ListenerViewHolder(ItemPersonBinding binding, PersonScreen callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            this.callback = callback;
            // All three listeners point to this holder, and onClick picks the action by comparing
            // the tapped view.
            binding.playTrackButton.setOnClickListener(this);
            binding.openButton.setOnClickListener(this);
            getItemView().setOnClickListener(this);
            // The radio button is found by the primaryAction id inside the row, not taken from the
            // binding. The cast below throws if that view is not an ImageView.
            View findViewById = getItemView().findViewById(R.id.primaryAction);
            Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.primaryAction)");
            this.avatarHolder = new PlayerTrackButton((ImageView) findViewById);
        }

        @Override // unnamed.ViewCallbacks
        public void onViewAttached() {
            // This is paired with onViewDetached, so the holder stays on the player's event only
            // while its view is attached. Without the removal, detached holders would keep being
            // called.
            App2.getPlayer().getPositionEvent().plusAssign(this);
        }

        @Override // unnamed.ViewCallbacks
        public void onViewDetached() {
            App2.getPlayer().getPositionEvent().minusAssign(this);
        }

        @Override
        public void onPlayerStateChanged(MusicPlayer.PlaybackAction playbackAction) {
            PlayerTrackButton playerTrackButton = this.avatarHolder;
            PersonView personView = this.person;
            if (personView == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs. The same pattern repeats below.
                Intrinsics.throwUninitializedPropertyAccessException("person");
                personView = null;
            }
            playerTrackButton.bindRadio(personView);
        }

        @Override
        public void onClick(View view) {
            // Every tap reports the data position first, then acts based on which view was tapped.
            this.callback.onTabSelected(getDataPosition());
            // A tap on the row body plays the person. The play button calls handlePlayClick with
            // the position, and the open button calls handleOpenClick. Any other view only gets
            // onTabSelected.
            if (Intrinsics.areEqual(view, getItemView())) {
                PersonScreen personScreen = this.callback;
                PersonView personView = this.person;
                if (personView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                    personView = null;
                }
                personScreen.playPerson(personView);
            } else if (Intrinsics.areEqual(view, this.binding.playTrackButton)) {
                PersonScreen personScreen2 = this.callback;
                PersonView personView2 = this.person;
                if (personView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                    personView2 = null;
                }
                personScreen2.handlePlayClick(personView2, getDataPosition());
            } else if (Intrinsics.areEqual(view, this.binding.openButton)) {
                PersonScreen personScreen3 = this.callback;
                PersonView personView3 = this.person;
                if (personView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                    personView3 = null;
                }
                personScreen3.handleOpenClick(personView3);
            }
        }

        @Override // unnamed.BaseViewHolder4
        public void bind2(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            super.bind2(data, i);
            ListenerData item = (ListenerData) data;
            // The stored position is zero-based, so an item at position 0 shows 1 and one at
            // position 9 shows 10.
            this.binding.positionView.setText(String.valueOf(item.getPosition() + 1));
            PersonView person = item.getPerson();
            // The person is stored before the name, avatar and button read it, and before any
            // later tap or player callback does.
            this.person = person;
            TextView textView = this.binding.nameView;
            if (person == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                person = null;
            }
            textView.setText(person.getFullName());
            PhotoCache photoCache = App2.getPhotoCache();
            ImageView imageView = this.binding.avatar;
            PersonView personView = this.person;
            if (personView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                personView = null;
            }
            // setTags receives 12.0f and the first and last names read straight from the item. The
            // image is sized to the listener avatar dimension and cropped to a circle.
            photoCache.loadInto(imageView, personView.getAvatar()).setTags(12.0f, item.getPerson().getFirstName(), item.getPerson().getLastName()).setSize(App2.getLayoutDimensions().getAvatarListenerSize()).circleCrop().start();
            PlayerTrackButton playerTrackButton = this.avatarHolder;
            PersonView personView2 = this.person;
            if (personView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                personView2 = null;
            }
            // Rebinding on every bind makes a recycled row show this person's button state, not
            // the previous one's.
            playerTrackButton.bindRadio(personView2);
        }

        @Override
        public Parcelable getSavedState() {
            // Both saved-state methods only forward to the ViewCallbacks defaults.
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }

        @Override
        public void restoreSavedState(Object state) {
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, state);
        }
    }

    public static final class ListenerData extends TappableItem {
        private final PersonView person;
        private final int position;

        /**
         * The tap target goes straight to TappableItem along with the shared factory. The null
         * check reports the person parameter under the name "data".
         */
        public ListenerData(PersonView person, int position, ClickTarget tap) {
            super(companion.getFactory(), tap);
            Intrinsics.checkNotNullParameter(person, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
            this.person = person;
            this.position = position;
        }

        public /* synthetic */ ListenerData(PersonView personView, int i, ClickTarget clickTarget, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 of i2 replaces position with 0. For i2 = 2 the item is numbered 1 on screen,
            // whatever i was.
            this(personView, (i2 & 2) != 0 ? 0 : i, clickTarget);
        }

        public final PersonView getPerson() {
            return this.person;
        }

        public final int getPosition() {
            return this.position;
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_person);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");

            ItemPersonBinding binding = ItemPersonBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // This cast throws ClassCastException unless the list's callback is a PersonScreen.
            PersonScreen personScreen = (PersonScreen) callback;
            return new ListenerViewHolder(binding, personScreen);
        }
    }

    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);

    public static final Factory accessFactory() {
        return factory;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return ListenerItem.accessFactory();
        }
    }
}
