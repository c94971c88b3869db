// Stand-in for the image banner view of the myTarget ad SDK (not served here): the image, its close button and its
// texts. No ad is served, so it never shows one.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.target.PromoData;

public final class BannerView extends FrameLayout {
    private final ImageView imageView;
    private final ImageButton closeButton;
    private final TextView ageRestrictionsView;
    private final ImageView promoView;

    public BannerView(Context context) {
        super(context);
        imageView = new ImageView(context);
        closeButton = new ImageButton(context);
        ageRestrictionsView = new TextView(context);
        promoView = new ImageView(context);
        addView(imageView);
        addView(closeButton);
        addView(ageRestrictionsView);
        addView(promoView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public void setTexts(Page footer, Page header, String description) {
        imageView.setContentDescription(description);
    }

    public void setAgeRestrictions(String ageRestrictions) {
        ageRestrictionsView.setText(ageRestrictions);
    }

    public void setPromo(PromoData promoData, View.OnClickListener listener) {
        promoView.setOnClickListener(listener);
    }
}
