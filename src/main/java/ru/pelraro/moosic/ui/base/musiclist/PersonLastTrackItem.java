/*
 * Builds and binds list rows that show a person's name, the track they last listened to and an
 * avatar button that plays their radio. PersonLastTrackData wraps a
 * PersonLastListenTrackListItemView and points at the one shared Factory. The Factory inflates the
 * binding and casts the list callback to PersonScreen to create a PersonLastTrackHolder. bind
 * fills the avatar, tint, name and track line, then loads the Person from the database by id and
 * stores it, so getPerson throws until bind has run once. While attached, the holder rebinds the
 * radio button on every player position event, and clicks report the item position before asking
 * PersonScreen to play.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonLastListenTrackListItemView;
import ru.pelraro.moosic.model.types.EntityId;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import androidx.core.graphics.ColorUtils;
import unnamed.CrashReporter;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemPersonLastTrackBinding;
import unnamed.MusicPlayer;
import unnamed.PersonScreen;
import unnamed.PlayerTrackButton;
import unnamed.TappableItem;
import unnamed.TextFormatter;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class PersonLastTrackItem {

    /**
     * Static accessor for the private shared factory; Companion.getFactory reads through it, so
     * every PersonLastTrackData hands out the same Factory instance.
     */
    public static final Factory access$getFactory$cp() {
        return factory;
    }

    /**
     * Creates holders for the item_person_last_track layout, which the constructor passes to
     * ViewHolderFactory.
     */
    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_person_last_track);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemPersonLastTrackBinding binding = ItemPersonLastTrackBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The list callback must be a PersonScreen; any other callback type fails here with a
            // ClassCastException when the row is created.
            return new PersonLastTrackHolder(binding, (PersonScreen) callback);
        }
    }

    public static final class PersonLastTrackHolder extends BaseViewHolder4
            implements View.OnClickListener, ViewCallbacks, MusicPlayer.PlayerStateListener {

        /**
         * Null until the first bind; getPerson throws while it is unset, and every player event
         * and click reads it through getPerson.
         */
        public Person person;
        /**
         * Wraps the ImageView with id play; bind and each player state change rebind it to the
         * person's radio.
         */
        private final PlayerTrackButton avatarView;
        private final PersonScreen callback;
        private final ItemPersonLastTrackBinding binding;

        public PersonLastTrackHolder(ItemPersonLastTrackBinding binding, PersonScreen callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            this.callback = callback;
            // Both the track row and the whole item send clicks to onClick, which tells them apart
            // by view identity.
            binding.trackRow.setOnClickListener(this);
            getItemView().setOnClickListener(this);

            // Own copy of the background, so tinting it does not affect other items
            binding.avatarBackground.getBackground().mutate();

            // The play view is looked up on the root view by id, not through the binding.
            View findViewById = getItemView().findViewById(R.id.play);
            Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.play)");
            this.avatarView = new PlayerTrackButton((ImageView) findViewById);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other item type is rejected, and the exception message is the item's own string
            // form.
            if (!(data instanceof PersonLastTrackData)) {
                throw new ClassCastException("" + data);
            }
            PersonLastTrackData item = (PersonLastTrackData) data;
            // The base holder receives the inner list view model, not the wrapper.
            super.bind(item.getData(), position);

            // The avatar is loaded from the photo cache and cropped to a circle.
            App2.getPhotoCache().loadInto(binding.avatar, item.getData().getAvatar()).circleCrop().start();
            // Tints this row's own background copy with the avatar's accent colour, adjusted by
            // ColorUtils.setAlphaComponent.
            binding.avatarBackground.getBackground().setTint(
                    ColorUtils.setAlphaComponent(item.getData().getAvatar().getAccentColor(), 51)
            );

            // First and last name are joined by TextFormatter into one label.
            binding.personNameView.setText(TextFormatter.INSTANCE.joinNames(item.getData().getPersonFirstName(),
                    item.getData().getPersonLastName()));
            // A missing track name is reported to the crash reporter, with the item's string form
            // as the cause, and the row shows empty text; bind then carries on and still resolves
            // the person.
            if (item.getData().getTrackName() == null) {
                CrashReporter.INSTANCE.recordCrash(
                        new Exception("PersonLastListenTrackListItemView.trackName is null",
                                new Exception(item.getData().toString())));
                binding.trackNameView.setText("");
            } else {
                // mask 4: the third argument takes its default value
                binding.trackNameView.setText(
                        TextFormatter.withExplicitMark$default(
                                TextFormatter.INSTANCE,
                                item.getData().getTrackName() + getItemView().getContext().getString(
                                        R.string.thick_separator_with_spaces
                                ) + item.getData().getArtistName(),
                                item.getData().getFlags().contains(MusicTrack.Flags.EXPLICIT),
                                false,
                                4,
                                null
                        )
                );
            }

            // The person is read by id from the local data source; checkNotNull throws if no row
            // exists, and the cast requires the stored entity to be a Person.
            EntityId entity = App2.getDatabase().getPersonDataSource().getById(item.getData().getPersonId());
            Intrinsics.checkNotNull(entity);
            setPerson((Person) entity);
            // The avatar button reflects this person's radio against the current player state.
            this.avatarView.bindRadio(getPerson());
        }

        @Override
        public void onViewAttached() {
            // Runs one refresh on attach with a null action, so the button matches any player
            // change made while the row was off screen.
            onPlayerStateChanged(null);
            // Paired with the removal in onViewDetached(); a holder left registered keeps receiving
            // player events.
            App2.getPlayer().getPositionEvent().plusAssign(this);
        }

        @Override
        public void onPlayerStateChanged(MusicPlayer.PlaybackAction action) {
            // The action is ignored; every event rebinds the button from the stored person, which
            // must already be set by bind.
            this.avatarView.bindRadio(getPerson());
        }

        /**
         * Kotlin lateinit accessor: an unset field throws UninitializedPropertyAccessException, so
         * the trailing return null is never reached.
         */
        public final Person getPerson() {
            Person person = this.person;
            if (person != null) {
                return person;
            }
            Intrinsics.throwUninitializedPropertyAccessException("person");
            return null;
        }

        public final void setPerson(Person person) {
            Intrinsics.checkNotNullParameter(person, "<set-?>");
            this.person = person;
        }

        @Override
        public void restoreSavedState(Object obj) {
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, obj);
        }

        @Override
        public void onViewDetached() {
            // Unregisters from the same event that onViewAttached registered on.
            App2.getPlayer().getPositionEvent().minusAssign(this);
        }

        @Override
        public void onClick(View view) {
            // Every click reports the item position first, whichever view was tapped.
            this.callback.onItemClick(getDataPosition());
            // A tap on the whole row plays the person; a tap on the track row goes to
            // handlePlayClick with the row position, and any other view only reports the item
            // click.
            if (Intrinsics.areEqual(view, getItemView())) {
                this.callback.playPerson(getPerson());
            } else if (Intrinsics.areEqual(view, this.binding.trackRow)) {
                this.callback.handlePlayClick(getPerson(), getDataPosition());
            }
        }

        @Override
        public Parcelable getSavedState() {
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }
    }

    /**
     * List item holding one person's last-listened entry together with the click target used for
     * taps.
     */
    public static final class PersonLastTrackData extends TappableItem {

        private final PersonLastListenTrackListItemView data;

        public PersonLastTrackData(PersonLastListenTrackListItemView data, ClickTarget tap) {
            // Every instance is tied to the shared factory, so the list creates
            // PersonLastTrackHolder rows for it.
            super(PersonLastTrackItem.companion.getFactory(), tap);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
            this.data = data;
        }

        public final PersonLastListenTrackListItemView getData() {
            return this.data;
        }
    }

    /**
     * Holder for the shared factory; the marker constructor exists only so the static field below
     * can create it.
     */
    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return PersonLastTrackItem.access$getFactory$cp();
        }
    }

    /**
     * Static fields initialise in textual order when the class loads, so the factory exists before
     * the companion is created.
     */
    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);
}
