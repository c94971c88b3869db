/*
 * Binds the album-header row layout to typed view fields. inflate creates the layout and hands its
 * root to bind, which looks up seven required child views by id and builds the holder. If a view
 * is missing, bind fails and names the first missing view's resource. getRootView returns the
 * RelativeLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class ItemAlbumHeaderBinding {
    
    private final RelativeLayout rootView;
    
    public final ImageView actionButton;
    
    public final TextView albumName;
    
    public final TextView albumSubtitle;
    
    public final TextView albumTags;
    
    public final TextView albumYear;
    
    public final ImageView cover;
    
    public final ImageView playPause;

    private ItemAlbumHeaderBinding(RelativeLayout rootView, ImageView actionButton, TextView albumName, TextView albumSubtitle, TextView albumTags, TextView albumYear, ImageView cover, ImageView playPause) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.albumName = albumName;
        this.albumSubtitle = albumSubtitle;
        this.albumTags = albumTags;
        this.albumYear = albumYear;
        this.cover = cover;
        this.playPause = playPause;
    }

    public static ItemAlbumHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand when asked, so bind always
        // receives the new row itself; parent must be non-null in that case.
        View view = inflater.inflate(R.layout.item_my_album_header, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ItemAlbumHeaderBinding.bind(view);
    }

    public static ItemAlbumHeaderBinding bind(View view) {
        // id tracks the view currently being looked up, so the exception names the one that
        // failed: if albumTags is missing, id is still R.id.albumTags at the throw.
        int id;
        id = R.id.actionButton;
        ImageView actionButton = (ImageView)ViewBindings.findChildViewById(view, R.id.actionButton);
        if(actionButton != null) {
            id = R.id.albumName;
            TextView albumName = (TextView)ViewBindings.findChildViewById(view, R.id.albumName);
            if(albumName != null) {
                id = R.id.albumSubtitle;
                TextView albumSubtitle = (TextView)ViewBindings.findChildViewById(view, R.id.albumSubtitle);
                if(albumSubtitle != null) {
                    id = R.id.albumTags;
                    TextView albumTags = (TextView)ViewBindings.findChildViewById(view, R.id.albumTags);
                    if(albumTags != null) {
                        id = R.id.albumYear;
                        TextView albumYear = (TextView)ViewBindings.findChildViewById(view, R.id.albumYear);
                        if(albumYear != null) {
                            id = R.id.cover;
                            ImageView cover = (ImageView)ViewBindings.findChildViewById(view, R.id.cover);
                            if(cover != null) {
                                id = R.id.playPause;
                                ImageView playPause = (ImageView)ViewBindings.findChildViewById(view, R.id.playPause);
                                if(playPause != null) {
                                    // All seven views were found; the root is cast to
                                    // RelativeLayout, which throws ClassCastException if the
                                    // layout root is another type.
                                    return new ItemAlbumHeaderBinding(((RelativeLayout)view), actionButton, albumName, albumSubtitle, albumTags, albumYear, cover, playPause);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, since the sole success path returns above.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
