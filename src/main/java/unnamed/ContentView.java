/*
 * View contract for a rating list: items can be added, removed, cleared or shown all at once,
 * alongside loading and error states.
 */
package unnamed;

import android.content.Context;

import com.vk.superapp.api.dto.identity.WebIdentityLabel;

import java.util.List;

public interface ContentView {

    void removeItem(RatingItem ratingItem);

    void addItem(RatingItem ratingItem);

    void clear();

    void hideLoading();

    void showItems(List<WebIdentityLabel> ratingItems);

    void showError(ApiError apiError);

    Context getContext();
}
