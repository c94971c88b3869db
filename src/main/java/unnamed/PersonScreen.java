/*
 * Screen contract for person entries that routes three kinds of click through static helpers: play
 * starts or restarts a person's radio, open shows the profile, and action opens a menu dialog.
 * Each helper logs an analytics event named for the click with a listening source name. Open and
 * action do nothing further when no main activity is available. The default methods pass the
 * screen itself to the helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface PersonScreen extends DataSourceCallback, Visibility, ActivityHost2 {

    public static final class PersonActions {
        public static void handlePlayClick(PersonScreen personScreen, PersonId personId, int i) {
            Radio radio;
            Intrinsics.checkNotNullParameter(personId, "personId");
            // The source for the clicked position is both logged and handed to the player.
            ListeningSource sourceAt = personScreen.getSourceAt(i);
            App2.getAnalytics().logEvent("Person.PlayClick", 0L, sourceAt.name(), "");
            TracklistId tracklistId = App2.getPlayer().getTracklistId();
            // Only a Radio tracklist can match; any other tracklist is treated as no radio, which
            // starts a new one.
            if (tracklistId instanceof Radio) {
                radio = (Radio) tracklistId;
            } else {
                radio = null;
            }
            // Clicking play on the radio that is already playing for this person pauses or resumes it
            if (radio == null || !radio.isRoot(personId)) {
                App2.getPlayer().playRadio(personId, sourceAt);
            } else {
                App2.getPlayer().restart();
            }
        }

        public static void handleOpenClick(PersonScreen personScreen, PersonId personId) {
            Intrinsics.checkNotNullParameter(personId, "personId");
            // Open and action clicks always log the source at position 0, not a clicked position.
            App2.getAnalytics().logEvent("Person.Click", 0L, personScreen.getSourceAt(0).name(), "");
            MainActivity mainActivity = personScreen.getMainActivity();
            if (mainActivity != null) {
                mainActivity.openProfile(personId);
            }
        }

        public static void handleActionClick(PersonScreen personScreen, PersonId personId) {
            Intrinsics.checkNotNullParameter(personId, "personId");
            App2.getAnalytics().logEvent("Person.ActionClick", 0L, personScreen.getSourceAt(0).name(), "");
            MainActivity mainActivity = personScreen.getMainActivity();
            if (mainActivity != null) {
                new PersonMenuDialog(mainActivity, personId).show();
            }
        }
    }

    default void handleOpenClick(PersonId personId) {
        PersonActions.handleOpenClick(this, personId);
    }

    default void handleActionClick(PersonId personId) {
        PersonActions.handleActionClick(this, personId);
    }

    default void handlePlayClick(PersonId personId, int i) {
        PersonActions.handlePlayClick(this, personId, i);
    }
}
