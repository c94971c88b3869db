/*
 * Gives read access to the player's queue: the current track, next, previous and random tracks, a
 * track by index, tracks by ids, and the radio. It also reports the playing, radio-mode and repeat
 * flags.
 */
package unnamed;

import java.util.List;

import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.Radio;

public interface PlayerQueue {
    PlayerTrackView getCurrentTrack();

    PlayerTrackView getNextTrack();

    PlayerTrackView getPreviousTrack();

    PlayerTrackView getRandomTrack();

    Radio getRadio();

    PlayerTrackView getTrackAt(int index);

    List<PlayerTrackView> getTracksByIds(int[] ids);

    boolean isPlaying();

    boolean isRadioMode();

    boolean isRepeating();

    /** The player's side of the queue that media-browser clients call (MyCarMediaBrowserService). */
    interface Controller {
        void refresh();

        /**
         * Takes the error message together with an int code.
         */
        void showError(String message, int code);
    }
}
