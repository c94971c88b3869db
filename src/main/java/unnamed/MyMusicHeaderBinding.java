/*
 * Holds typed references to the views of the item_my_music_header layout so callers avoid repeated
 * lookups. inflate creates the layout under a parent and hands it to bind. bind resolves fifteen
 * required children by ID and either returns a binding with every field set or throws, naming the
 * first missing ID. Lookups run in a fixed order, and the root view must be a LinearLayout because
 * bind casts it to one.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.uma.musicvl.R;

public final class MyMusicHeaderBinding {
  /**
   * The outermost view of the layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public view field is final and assigned once by the private constructor, so it never
   * changes after bind returns.
   */
  @NonNull
  public final LinearLayout allMyTracks;

  @NonNull
  public final ImageView buttonAlbums;

  @NonNull
  public final ImageView buttonAllMyTracks;

  @NonNull
  public final ImageView buttonArtists;

  @NonNull
  public final ImageView buttonDownloads;

  @NonNull
  public final ImageView buttonPlaylists;

  @NonNull
  public final TextView countAlbums;

  @NonNull
  public final TextView countAllMyTracks;

  @NonNull
  public final TextView countArtists;

  @NonNull
  public final TextView countDownloads;

  @NonNull
  public final TextView countPlaylists;

  @NonNull
  public final LinearLayout myAlbums;

  @NonNull
  public final LinearLayout myArtists;

  @NonNull
  public final LinearLayout myDownloads;

  @NonNull
  public final LinearLayout myPlaylists;

  /**
   * Private, so bind, which checks every view first, is the only way to build a binding.
   */
  private MyMusicHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allMyTracks,
      @NonNull ImageView buttonAlbums, @NonNull ImageView buttonAllMyTracks,
      @NonNull ImageView buttonArtists, @NonNull ImageView buttonDownloads,
      @NonNull ImageView buttonPlaylists, @NonNull TextView countAlbums,
      @NonNull TextView countAllMyTracks, @NonNull TextView countArtists,
      @NonNull TextView countDownloads, @NonNull TextView countPlaylists,
      @NonNull LinearLayout myAlbums, @NonNull LinearLayout myArtists,
      @NonNull LinearLayout myDownloads, @NonNull LinearLayout myPlaylists) {
    this.root = rootView;
    this.allMyTracks = allMyTracks;
    this.buttonAlbums = buttonAlbums;
    this.buttonAllMyTracks = buttonAllMyTracks;
    this.buttonArtists = buttonArtists;
    this.buttonDownloads = buttonDownloads;
    this.buttonPlaylists = buttonPlaylists;
    this.countAlbums = countAlbums;
    this.countAllMyTracks = countAllMyTracks;
    this.countArtists = countArtists;
    this.countDownloads = countDownloads;
    this.countPlaylists = countPlaylists;
    this.myAlbums = myAlbums;
    this.myArtists = myArtists;
    this.myDownloads = myDownloads;
    this.myPlaylists = myPlaylists;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The parent is needed even when attachToParent is false, because the inflater uses it to build
   * the root's layout parameters.
   */
  @NonNull
  public static MyMusicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.item_my_music_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMusicHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all fifteen views were found.
    missingId: {
      id = R.id.allMyTracks;
      // findChildViewById searches beneath rootView, not rootView itself; if the view found has
      // another type, the cast throws ClassCastException instead of the missing-view error.
      LinearLayout allMyTracks = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.allMyTracks);
      if (allMyTracks == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several are absent: for example, if
      // buttonAlbums and countAlbums are both missing, only buttonAlbums is named.
      id = R.id.buttonAlbums;
      ImageView buttonAlbums = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonAlbums);
      if (buttonAlbums == null) {
        break missingId;
      }

      id = R.id.buttonAllMyTracks;
      ImageView buttonAllMyTracks = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonAllMyTracks);
      if (buttonAllMyTracks == null) {
        break missingId;
      }

      id = R.id.buttonArtists;
      ImageView buttonArtists = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonArtists);
      if (buttonArtists == null) {
        break missingId;
      }

      id = R.id.buttonDownloads;
      ImageView buttonDownloads = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonDownloads);
      if (buttonDownloads == null) {
        break missingId;
      }

      id = R.id.buttonPlaylists;
      ImageView buttonPlaylists = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonPlaylists);
      if (buttonPlaylists == null) {
        break missingId;
      }

      id = R.id.countAlbums;
      TextView countAlbums = (TextView) ViewBindings.findChildViewById(rootView, R.id.countAlbums);
      if (countAlbums == null) {
        break missingId;
      }

      id = R.id.countAllMyTracks;
      TextView countAllMyTracks = (TextView) ViewBindings.findChildViewById(rootView, R.id.countAllMyTracks);
      if (countAllMyTracks == null) {
        break missingId;
      }

      id = R.id.countArtists;
      TextView countArtists = (TextView) ViewBindings.findChildViewById(rootView, R.id.countArtists);
      if (countArtists == null) {
        break missingId;
      }

      id = R.id.countDownloads;
      TextView countDownloads = (TextView) ViewBindings.findChildViewById(rootView, R.id.countDownloads);
      if (countDownloads == null) {
        break missingId;
      }

      id = R.id.countPlaylists;
      TextView countPlaylists = (TextView) ViewBindings.findChildViewById(rootView, R.id.countPlaylists);
      if (countPlaylists == null) {
        break missingId;
      }

      id = R.id.myAlbums;
      LinearLayout myAlbums = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.myAlbums);
      if (myAlbums == null) {
        break missingId;
      }

      id = R.id.myArtists;
      LinearLayout myArtists = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.myArtists);
      if (myArtists == null) {
        break missingId;
      }

      id = R.id.myDownloads;
      LinearLayout myDownloads = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.myDownloads);
      if (myDownloads == null) {
        break missingId;
      }

      id = R.id.myPlaylists;
      LinearLayout myPlaylists = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.myPlaylists);
      if (myPlaylists == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child exists.
      return new MyMusicHeaderBinding((LinearLayout) rootView, allMyTracks, buttonAlbums,
          buttonAllMyTracks, buttonArtists, buttonDownloads, buttonPlaylists, countAlbums,
          countAllMyTracks, countArtists, countDownloads, countPlaylists, myAlbums, myArtists,
          myDownloads, myPlaylists);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here at bind time, rather than later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
