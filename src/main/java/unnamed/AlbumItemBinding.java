/*
 * Looks up the title, subtitle and cover views of an album row by id and holds them, failing at
 * once when the layout lacks any of them.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class AlbumItemBinding {

    private final View rootView;
    public final TextView albumName;
    public final TextView albumSubtitle;
    public final ImageView cover;

    private AlbumItemBinding(View rootView,
            TextView albumName,
            TextView albumSubtitle,
            ImageView cover) {
        this.rootView = rootView;
        this.albumName = albumName;
        this.albumSubtitle = albumSubtitle;
        this.cover = cover;
    }

    public static AlbumItemBinding bind(View rootView) {
        int id;
        // id always holds the view currently being looked up, so when a lookup returns null the
        // break leaves the block carrying the id of the first missing view.
        missingId:
        {
            id = R.id.albumName;

            TextView albumName = ViewBindings.findChildViewById(rootView, R.id.albumName);
            if (albumName != null) {
                id = R.id.albumSubtitle;
                TextView albumSubtitle = ViewBindings.findChildViewById(rootView, R.id.albumSubtitle);
                if (albumSubtitle != null) {
                    id = R.id.cover;
                    ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
                    if (cover != null) {
                        return new AlbumItemBinding(rootView, albumName, albumSubtitle, cover);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns that id into its resource name for the message; the checks stop at the first
        // absent view, so only one name is ever reported.
        String missingId1 = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId1));
    }
}
