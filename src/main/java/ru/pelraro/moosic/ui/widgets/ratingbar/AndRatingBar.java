package ru.pelraro.moosic.ui.widgets.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The star bar of the rate-us dialog (fr_rate_us). The dialog uses it as a plain RatingBar:
 * rating, progress and the change listener.
 */
public class AndRatingBar extends AppCompatRatingBar {

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
