/*
 * Ties a completion action to a ViewGroup through a view tag, and complete runs the action only
 * while this object is still the one stored under that tag, so storing a newer tag on the same
 * group turns older completions into no-ops.
 */
package unnamed;

import android.view.ViewGroup;

public class GroupCompletionTag {

    private Runnable completionAction;
    private ViewGroup group;

    public GroupCompletionTag(ViewGroup group, Runnable completionAction) {
        this.group = group;
        this.completionAction = completionAction;
    }

    static void setGroupTag(ViewGroup key, GroupCompletionTag value) {
        key.setTag(TagIds.groupCompletionTag, value);
    }

    public static GroupCompletionTag getGroupTag(ViewGroup view) {
        return (GroupCompletionTag) view.getTag(TagIds.groupCompletionTag);
    }

    /**
     * A null action makes this a no-op; the tag is not cleared, so calling complete again runs the
     * action again.
     */
    public void complete() {
        if (getGroupTag(group) == this) {
            if (completionAction != null) {
                completionAction.run();
            }
        }
    }

}
