/*
 * View contract for a story-style screen. It can show or hide loading for an AppInfo2 item, show a
 * dialog about a user, and update an item at a position. ViewProvider lets a StoryView presenter
 * hand out this view.
 */
package unnamed;

import com.vk.dto.common.id.UserId;

public interface PhotoActionView extends StoryView {
    void showLoading(AppInfo2 item);

    void hideLoading(AppInfo2 item);

    void showUserDialog(UserId userId, String title, String message);

    void updateItem(AppInfo2 item, int position, int flags);

    public static interface ViewProvider extends StoryView.Presenter {
        PhotoActionView getView();
    }
}
