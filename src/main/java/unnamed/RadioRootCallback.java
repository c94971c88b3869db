package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.entities.RadioRootId;
import ru.pelraro.moosic.model.types.TracklistId;

public interface RadioRootCallback extends DataSourceCallback, ActivityHost2 {
	default void onRadioRootClick(RadioRootId radioRoot, int position) {
	    DefaultImpls.onRadioRootClick(this, radioRoot, position);
	}
	final class DefaultImpls {

		/**
		 * Works as a toggle: starts this root's radio unless it already counts as playing, in
		 * which case it toggles play and pause.
		 */
		public static void onRadioRootClick(RadioRootCallback this$0, RadioRootId radioRoot, int position) {
			Intrinsics.checkNotNullParameter(radioRoot, "radioRoot");
			TracklistId activeTracklist = App2.getPlayer().getTracklistId();
			Radio playbackRadio = activeTracklist instanceof Radio ? (Radio) activeTracklist : null;
			boolean isPlayedRadioRootActive;
			{
				String serverId = radioRoot.getServerId();
				// A root without a server id never matches the active root.
				if (serverId != null) {
					RadioRootId currentRoot = App2.getPlayer().getRadioRootId();
					isPlayedRadioRootActive = serverId.equals(currentRoot != null ? currentRoot.getServerId() : null);
				} else {
					isPlayedRadioRootActive = false;
				}
			}
			boolean startRadioRoot;
			// A current radio belonging to this root, with no radio root set, also counts as
			// playing, so the click pauses or resumes it.
			if ((playbackRadio != null && playbackRadio.isRoot(radioRoot)) && App2.getPlayer().getRadioRootId() == null) {
				startRadioRoot = false;
			} else {
				startRadioRoot = true;
			}
			if (startRadioRoot && !isPlayedRadioRootActive) {
				// position picks the listening source through getListeningSource.
				App2.getPlayer().playRadio(radioRoot, this$0.getListeningSource(position));
			} else {
				App2.getPlayer().restart();
			}
		}
	}

	ListeningSource getListeningSource(int position);
}
