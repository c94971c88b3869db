/*
 * Abstract handle for a contextual action mode. Subclasses supply the menu and its inflater, the
 * title and subtitle, an optional custom view, invalidate, finish and focusability. The base class
 * itself keeps only a tag object and a title-optional flag. The nested callback is handed this
 * handle for create, prepare, item-click and destroy events, with the menu where one applies.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeHandle {
    /**
     * Any object the caller attaches with setTag; this class only stores it and returns it from
     * getTag.
     */
    private Object tag;
    /**
     * Starts false; this class only stores it and reports it back.
     */
    private boolean titleOptional;

    public abstract Menu getMenu();
    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getTitle();
    public abstract CharSequence getSubtitle();

    public abstract void setTitle(CharSequence title);
    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitleResource(int resId);

    public abstract void setSubtitleResource(int resId);

    public abstract View getCustomView();

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public boolean isTitleOptional() {
        return titleOptional;
    }

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public abstract boolean isFocusable();

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public interface ActionModeCallback {
        boolean onCreateActionMode(ActionModeHandle mode, Menu menu);
        boolean onPrepareActionMode(ActionModeHandle mode, Menu menu);
        void onDestroyActionMode(ActionModeHandle mode);

        boolean onActionItemClicked(ActionModeHandle mode, MenuItem item);
    }
}
