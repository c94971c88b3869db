/*
 * Shows the personal radio clusters from the profile config in a RecyclerView, one row per
 * cluster, each bound together with its cover photo. The constructor takes the cluster list and
 * starts a background load of the cover photos by id. The results are posted to the main thread,
 * appended to the photo list in cluster order, and then every row is rebound. Until then rows bind
 * with a null photo. The inflater is only set when the adapter is attached, so view holders cannot
 * be created before attachment.
 */
package ru.pelraro.moosic.ui.pesonalradio;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.RadioCluster;

import unnamed.App2;
import unnamed.ClusterViewHolder;
import kotlin.collections.CollectionsKt;

import unnamed.PriorityExecutors;
import unnamed.PersonalRadioClusterBinding;
import unnamed.PersonalRadioClustersDialog;

public final class ClustersAdapter extends RecyclerView.Adapter<ClusterViewHolder> {
   private final PersonalRadioClustersDialog dialog;
   public LayoutInflater inflater;
   private final List<RadioCluster> radioClusters;
   private final ArrayList<Photo> photos;

   public ClustersAdapter(PersonalRadioClustersDialog dialog) {
      super();
      this.dialog = dialog;
      this.radioClusters = App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters();
      this.photos = new ArrayList<>();
      // The database read runs off the main thread, and photos is only written later from the main
      // handler, so the list is not touched from two threads.
      PriorityExecutors.ioExecutor.execute(() -> {
         loadClusterPhotos(ClustersAdapter.this);
      });
   }

   public final LayoutInflater getInflater() {
      return this.inflater;
   }

   public final void setInflater(LayoutInflater inflater) {
      this.inflater = inflater;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      // onCreateViewHolder relies on this inflater, which exists only after the adapter is
      // attached to a RecyclerView.
      LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
      this.setInflater(inflater);
   }

   @Override
   public ClusterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      PersonalRadioClusterBinding binding = PersonalRadioClusterBinding.inflate(this.getInflater(), parent, false);
      return new ClusterViewHolder(binding, this.dialog);
   }

   @Override
   public int getItemCount() {
      return this.radioClusters.size();
   }

   @Override
   public void onBindViewHolder(ClusterViewHolder holder, int position) {
      Photo photo;
      // photos stays empty until the background load posts its result, so positions past its size
      // get a null photo instead of an index error.
      if (position < this.photos.size()) {
         photo = this.photos.get(position);
      } else {
         photo = null;
      }

      holder.bind(this.radioClusters.get(position), photo);
   }

   // Runs on the background executor: loads the cover photos, then hands them to the main thread.
   private static final void loadClusterPhotos(ClustersAdapter adapter) {
      Iterable<RadioCluster> clusters = adapter.radioClusters;
      List coverIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(clusters, 10));
      Iterator<RadioCluster> iterator = clusters.iterator();

      while(iterator.hasNext()) {
         coverIds.add(iterator.next().getCover());
      }

      // Keying the photos by id lets each cover id be looked up directly. A cover with no stored
      // photo gives null, which addPhotos still appends so that photos keeps the same indexes as
      // radioClusters.
      HashMap<Long, Photo> photosMap = App2.getDatabase().getPhotoDao().listByIds(coverIds).toHashMap(photo -> ((Photo) photo).get_id());
      PriorityExecutors.mainHandler.post(() -> {
         addPhotos(coverIds, adapter, photosMap);
      });
   }

   private static final void addPhotos(List ids, ClustersAdapter adapter, HashMap<Long, Photo> photosMap) {
      long id;
      // The work happens in the update clause: each id is read and then its photo, or null, is
      // appended, in the same order as the clusters.
      for(Iterator iterator = ids.iterator(); iterator.hasNext(); adapter.photos.add(photosMap.get(id))) {
         id = ((Number)iterator.next()).longValue();
      }

      // Rebinds every row so rows that were first shown without a photo pick up their cover.
      adapter.notifyItemRangeChanged(0, adapter.radioClusters.size());
   }
}
