/*
 * A dialog that lists artists and opens the one the user taps. The constructor inflates the
 * binding and sets it as the content. It then maps each artist to a menu item, feeds the items to
 * a BlockItemsAdapter with this dialog as callback, and shows them through a MusicListAdapter in a
 * vertical RecyclerView. The remaining interface methods hand off to the interfaces' DefaultImpls.
 * A click dismisses the dialog and opens the artist with the screen source given at construction.
 */
package ru.pelraro.moosic.ui.base.bsd;

import android.app.Dialog;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.ArtistMenuCallback;
import unnamed.BaseDialog;
import unnamed.BlockItemsAdapter;
import unnamed.ChooseArtistMenuBinding;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.SequenceUtilsKt2;

public final class ChooseArtistMenuDialog extends BaseDialog implements ArtistMenuCallback, DataSourceCallback {
  private final FragmentActivity activity;

  @Override
  public FragmentActivity getActivity() {
    return activity;
  }

  @Override
  public MainActivity getMainActivity() {
    return ArtistMenuCallback.DefaultImpls.getMainActivity(this);
  }

  @Override
  public void handleArtistPosition(int position) {
    ArtistMenuCallback.DefaultImpls.handleArtistPosition(this, position);
  }

  @Override
  public void handleItemPosition(int position) {
    DataSourceCallback.DefaultImpls.handleItemPosition(this, position);
  }

  private final ChooseArtistMenuBinding binding;
  private final MusicListAdapter adapter;

  @Override
  public MusicListAdapter getAdapter() {
    return adapter;
  }

  private final ListeningSource sourceScreen;

  public ChooseArtistMenuDialog(FragmentActivity fragmentActivity, List<? extends ArtistView> artists, ListeningSource sourceScreen, Dialog dialog) {
    // Java requires the super call first, so the null checks below run only after BaseDialog is
    // built.
    super(fragmentActivity, "ChooseArtistMenuDialog", dialog);

    Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    Intrinsics.checkNotNullParameter(artists, "artists");
    Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
    this.activity = fragmentActivity;
    this.sourceScreen = sourceScreen;

    // getLayoutInflater is usable here because the super constructor has already run.
    ChooseArtistMenuBinding inflated = ChooseArtistMenuBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    binding = inflated;

    CoordinatorLayout root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");

    setContentView(root);

    BlockItemsAdapter dataSource = new BlockItemsAdapter(SequenceUtilsKt2.mapList(artists, ChooseArtistMenuDialog$dataSource$1.INSTANCE).toList(), this, sourceScreen);

    // Assigned before getAdapter is called below, since getAdapter just returns this field.
    adapter = new MusicListAdapter(dataSource);

    RecyclerView recyclerView = binding.recyclerView;
    recyclerView.setAdapter(getAdapter());

    // LinearLayoutManager's default orientation is vertical.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentActivity);
    RecyclerView recyclerView2 = binding.recyclerView;
    recyclerView2.setLayoutManager(linearLayoutManager);
  }


  /**
   * A Kotlin default-argument entry point. Bit 8 of defaultsMask marks the fourth argument,
   * dialog, as omitted, so mask 8 passes null and mask 0 passes the given dialog.
   */
  public ChooseArtistMenuDialog(FragmentActivity fragmentActivity, List list, ListeningSource screenSource, Dialog dialog, int defaultsMask, DefaultConstructorMarker marker) {
    this(fragmentActivity, list, screenSource, (defaultsMask & 8) != 0 ? null : dialog);
  }

  @Override
  public void onArtistClick(ArtistId artistId, ListeningSource sourceScreen) {
    Intrinsics.checkNotNullParameter(artistId, "artistId");
    Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
    // Dismissed before navigating, so the dialog does not stay over the artist screen.
    dismiss();
    // Passes the dialog's own sourceScreen, not the parameter of the same name.
    ArtistMenuCallback.DefaultImpls.openArtist(this, artistId, this.sourceScreen);
  }

}
