/*
 * Holds typed references to the views of the dialog_playlist_menu layout. inflate builds the view
 * tree and then calls bind. bind looks up every child by its resource ID, wraps the
 * entityActionWindow child in its own ActionWindowBinding, and builds the instance only when every
 * lookup succeeds. getRoot returns the top FrameLayout that bind was given.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.uma.musicvl.R;

/**
 * Its fields are final and filled once by the private constructor, which only bind calls, so each
 * reference is non-null.
 */
public final class DialogPlaylistMenuBinding {
    public final TextView addToPlaylist;
    public final TextView appendToPlayerQueue;
    public final BottomNavigationView bottomShadow;
    public final TextView delete;
    public final TextView deleteFromDevice;
    /**
     * A nested binding rather than a View, created in bind from the entityActionWindow child.
     */
    public final ActionWindowBinding entityActionWindow;
    public final TextView openOwner;
    public final TextView openPlaylist;
    public final TextView playNext;
    public final TextView radio;
    /**
     * Private and exposed only through getRoot. It is the view passed to bind, cast to
     * FrameLayout.
     */
    private final FrameLayout rootView;
    public final NestedScrollView scroller;
    public final TextView sharePlaylist;

    private DialogPlaylistMenuBinding(FrameLayout rootView, TextView addToPlaylist, TextView appendToPlayerQueue, BottomNavigationView bottomShadow, TextView delete, TextView deleteFromDevice, ActionWindowBinding entityActionWindow, TextView openOwner, TextView openPlaylist, TextView playNext, TextView radio, NestedScrollView scroller, TextView sharePlaylist) {
        this.rootView = rootView;
        this.addToPlaylist = addToPlaylist;
        this.appendToPlayerQueue = appendToPlayerQueue;
        this.bottomShadow = bottomShadow;
        this.delete = delete;
        this.deleteFromDevice = deleteFromDevice;
        this.entityActionWindow = entityActionWindow;
        this.openOwner = openOwner;
        this.openPlaylist = openPlaylist;
        this.playNext = playNext;
        this.radio = radio;
        this.scroller = scroller;
        this.sharePlaylist = sharePlaylist;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
     * itself.
     */
    public static DialogPlaylistMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and attached by hand when z is true.
     * So z true with a null viewGroup throws NullPointerException at addView.
     */
    public static DialogPlaylistMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.dialog_playlist_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Each lookup runs only if the one before it found its view. A single missing child skips all
     * later lookups and falls through to the throw.
     */
    public static DialogPlaylistMenuBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so the exception can name the first
        // child that is missing.
        int i = R.id.addToPlaylist;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.addToPlaylist);
        if (textView != null) {
            i = R.id.appendToPlayerQueue;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.appendToPlayerQueue);
            if (textView2 != null) {
                i = R.id.bottomShadow;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomShadow);
                if (bottomNavigationView != null) {
                    i = R.id.delete;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.delete);
                    if (textView3 != null) {
                        i = R.id.deleteFromDevice;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.deleteFromDevice);
                        if (textView4 != null) {
                            i = R.id.entityActionWindow;
                            View actionWindowView = ViewBindings.findChildViewById(view, R.id.entityActionWindow);
                            if (actionWindowView != null) {
                                // Child views inside entityActionWindow are resolved by
                                // ActionWindowBinding.bind, so a missing inner view fails there,
                                // not in this method.
                                ActionWindowBinding actionWindowBinding = ActionWindowBinding.bind(actionWindowView);
                                i = R.id.openOwner;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.openOwner);
                                if (textView5 != null) {
                                    i = R.id.openPlaylist;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.openPlaylist);
                                    if (textView6 != null) {
                                        i = R.id.playNext;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.playNext);
                                        if (textView7 != null) {
                                            i = R.id.radio;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.radio);
                                            if (textView8 != null) {
                                                i = R.id.scroller;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroller);
                                                if (nestedScrollView != null) {
                                                    i = R.id.sharePlaylist;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.sharePlaylist);
                                                    if (textView9 != null) {
                                                        // The root must be a FrameLayout, or this cast
                                                        // throws ClassCastException even when every child
                                                        // was found.
                                                        return new DialogPlaylistMenuBinding((FrameLayout) view, textView, textView2, bottomNavigationView, textView3, textView4, actionWindowBinding, textView5, textView6, textView7, textView8, nestedScrollView, textView9);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if deleteFromDevice is absent, i still holds R.id.deleteFromDevice and the
        // message names that resource. The checks before it passed, and the ones after it never
        // ran.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
