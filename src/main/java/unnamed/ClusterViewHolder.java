package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.io.CloseableKt;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.RadioCluster;

/**
 * One cluster row of PersonalRadioClustersDialog: its cover, title and artists. A tap makes it the
 * personal radio's current cluster and plays that radio, as Android Auto's cluster items do.
 */
public final class ClusterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final PersonalRadioClusterBinding binding;
    private final PersonalRadioClustersDialog dialog;
    private RadioCluster cluster;

    public ClusterViewHolder(PersonalRadioClusterBinding binding, PersonalRadioClustersDialog dialog) {
        super(binding.getRootView());
        this.binding = binding;
        this.dialog = dialog;
        binding.getRootView().setOnClickListener(this);
    }

    /** photo is null until the covers are loaded; the cover then stays as it is. */
    public final void bind(RadioCluster cluster, Photo photo) {
        this.cluster = cluster;
        binding.title.setText(cluster.getTitle());
        binding.subtitle.setText(TextUtils.join(", ", cluster.getArtists()));
        if (photo != null) {
            App2.getPhotoCache().loadInto(binding.cover, photo).start();
        }
    }

    @Override
    public void onClick(View view) {
        VersionedStore.Editor editor = App2.getProfileVersion().getPersonalRadioConfig().edit();
        try {
            App2.getProfileVersion().getPersonalRadioConfig().setCurrentClusterId(cluster.getId());
        } catch (Throwable t) {
            CloseableKt.closeFinally(editor, t);
            throw t;
        }
        CloseableKt.closeFinally(editor, null);
        App2.getPlayer().playRadio(App2.getProfileVersion().getPerson(), ListeningSource.mix_smart);
        dialog.playMixSmartSelect();
        dialog.dismiss();
    }
}
