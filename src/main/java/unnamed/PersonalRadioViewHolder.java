/*
 * Binds the personal radio card: the current cluster's title, a play/pause button and a gradient
 * background, with taps routed to playback or to the cluster picker. What it shows comes from
 * App2's profile and player rather than from the bound item. Both bind and player state changes
 * call updateClusterText, and state changes also rebind the button and refresh the gradient. Taps
 * on the play button, the whole card and the cluster selector all reach onClick, which picks a
 * ClickTarget and hands it to handleAction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import java.util.Iterator;
import java.util.List;

import ru.pelraro.moosic.model.entities.RadioCluster;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.toolkit.view.PersonalRadioBackgroundView;

/**
 * Shows the personal radio block. It subscribes to player events in onViewAttached and unsubscribes in
 * onViewDetached, so each onViewAttached needs a matching onViewDetached.
 */
public class PersonalRadioViewHolder extends CallbackViewHolder implements View.OnClickListener, ViewCallbacks, MusicPlayer.PlayerStateListener {
    private final PlayerTrackButton playPauseButton;
    private final TextView selectClusterText;
    private final PersonalRadioBackgroundView gradientView;
    private final PersonalRadioClustersDialog.Origin mode;
    private final TextView clusterText;
    /**
     * Kept in its own field so getCallback can return it as a RadioRootCallback.
     */
    private final RadioRootCallback callback5;

    public PersonalRadioViewHolder(View root, RadioRootCallback callback) {
        super(root, callback);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback5 = callback;
        View playPauseView = root.findViewById(R.id.playPause);
        Intrinsics.checkNotNullExpressionValue(playPauseView, "root.findViewById(R.id.playPause)");
        this.playPauseButton = new PlayerTrackButton((ImageView) playPauseView);
        this.clusterText = (TextView) root.findViewById(R.id.cluster);
        this.selectClusterText = (TextView) root.findViewById(R.id.selectCluster);
        // This view may be absent from the layout, and every use of it checks for null.
        this.gradientView = (PersonalRadioBackgroundView) root.findViewById(R.id.gradient);
        this.mode = PersonalRadioClustersDialog.Origin.NONE;
        // The same holder listens on the root, the play button and the selector, and onClick tells
        // them apart by identity.
        root.setOnClickListener(this);
        this.playPauseButton.getButton().setOnClickListener(this);
        this.selectClusterText.setOnClickListener(this);
    }

    /**
     * Finds the first cluster whose id equals the profile's current cluster id. If none matches or
     * its title is null, the text is set to an empty string.
     */
    private final void updateClusterText() {
        List<RadioCluster> radioClusters = App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters();
        String selectedClusterId = App2.getProfileVersion().getPersonalRadioConfig().getCurrentClusterId();
        TextView clusterView = this.clusterText;
        Iterator<RadioCluster> iterator = radioClusters.iterator();

        RadioCluster selectedCluster = null;
        while (iterator.hasNext()) {
            RadioCluster cluster = iterator.next();
            if (Intrinsics.areEqual(cluster.getId(), selectedClusterId)) {
                selectedCluster = cluster;
                break;
            }
        }

        String title = selectedCluster != null ? selectedCluster.getTitle() : null;
        if (title == null) {
            title = "";
        }

        clusterView.setText(title);
        // The selector is shown only when there is a choice, so one cluster hides it and two show
        // it.
        this.selectClusterText.setVisibility(radioClusters.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(Object data, int index) {
        // The data item is only checked and passed to the base class, and the text is refreshed
        // from the profile.
        Intrinsics.checkNotNullParameter(data, "data");
        super.bind(data, index);
        this.updateClusterText();
    }

    @Override
    public void onViewAttached() {
        // Syncs the button with the current radio before listening, so it is right even before the
        // first player event.
        this.playPauseButton.bindRadio(App2.getProfileVersion().getPerson());
        // Registers this holder for player state changes until onViewDetached removes it.
        App2.getPlayer().getPositionEvent().plusAssign(this);
    }

    @Override
    public void onPlayerStateChanged(MusicPlayer.PlaybackAction state) {
        // Runs while the holder is attached; it refreshes the button, the gradient filters and the
        // cluster text.
        this.playPauseButton.bindRadio(App2.getProfileVersion().getPerson());
        PersonalRadioBackgroundView gradient = this.gradientView;
        if (gradient != null) {
            gradient.refreshFilters();
        }
        this.updateClusterText();
    }

    protected RadioRootCallback getCallback() {
        return this.callback5;
    }

    public PersonalRadioClustersDialog.Origin getMode() {
        throw null;
    }

    @Override
    public void restoreSavedState(Object state) {
        ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, state);
    }

    public void handleAction(ClickTarget clickTarget) {
        throw null;
    }

    @Override
    public void onViewDetached() {
        // This must mirror the plusAssign in onViewAttached, or the player keeps updating a
        // detached holder.
        App2.getPlayer().getPositionEvent().minusAssign(this);
    }

    @Override
    public void onClick(View view) {
        ClickTarget clickTarget;
        // On the play button, the gradient moves to its next stage only when playback is not
        // already in PLAY, and then play/pause goes to the callback.
        if (Intrinsics.areEqual(view, this.playPauseButton.getButton())) {
            if (App2.getPlayer().getPlayState() != MusicPlayer.PlayState.PLAY) {
                PersonalRadioBackgroundView gradient = this.gradientView;
                if (gradient != null) {
                    gradient.animateToNextStage();
                }
            }

            this.getCallback().onRadioRootClick(App2.getProfileVersion().getPerson(), this.getDataPosition());
            clickTarget = ClickTarget.mix_smart;
        } else if (Intrinsics.areEqual(view, this.getItemView())) {
            App2.getPlayer().playRadio(App2.getProfileVersion().getPerson(), ListeningSource.mix_smart);
            MainActivity activity = this.getCallback().getHostActivity();
            if (activity != null) {
                activity.addPlaybackListener();
            }

            clickTarget = ClickTarget.mix_smart;
        } else {
            // Clicks from any other view return without reporting an action.
            if (!Intrinsics.areEqual(view, this.selectClusterText)) {
                return;
            }

            Context context = this.getItemView().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            // Opens the cluster picker, and this tap is reported as mix_smart_select rather than
            // mix_smart.
            new PersonalRadioClustersDialog(context, this.getMode()).show();
            clickTarget = ClickTarget.mix_smart_select;
        }

        this.handleAction(clickTarget);
    }

    @Override
    public Parcelable getSavedState() {
        // Saved-state handling in both directions goes to the ViewCallbacks default
        // implementation.
        return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
    }
}
