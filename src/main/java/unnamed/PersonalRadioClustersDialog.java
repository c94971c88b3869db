/*
 * Shows a full-height bottom sheet listing personal radio clusters and reports mix taps to
 * analytics based on the screen that opened it. The constructor inflates the layout and binds a
 * ClustersAdapter that receives the dialog itself. It sizes the content to the screen height minus
 * the window's bottom inset and opens the sheet expanded. playMixSmartSelect uses the stored
 * origin to decide whether a tap is tracked.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.pesonalradio.ClustersAdapter;

public final class PersonalRadioClustersDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    private final Origin previousScreen;

    public enum Origin {
        HOME,
        RADIO,
        NONE
    }

    public PersonalRadioClustersDialog(Context context, Origin previousScreen) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(previousScreen, "previousScreen");
        this.previousScreen = previousScreen;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_personal_radio_clusters, null);
        setContentView(view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter(new ClustersAdapter(this));
        // The context must be a MainActivity or this cast throws ClassCastException; when no
        // insets are available the bottom inset counts as 0.
        WindowInsets windowInsets = ((MainActivity) context).getWindowInsets();
        int bottomInset = windowInsets != null ? InsetsUtils.getBottomInset(windowInsets) : 0;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // For example a screen height of 2000 and a bottom inset of 120 give the content a height
        // of 1880.
        ViewLayoutKt.setHeight(view, App2.getLayoutDimensions().getScreenSize().getHeight() - bottomInset);

        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Skipping the collapsed state means a downward drag hides the sheet instead of stopping
        // at a peek height.
        behavior.setSkipCollapsed(true);
        behavior.setFitToContents(true);

        View closeButton = findViewById(R.id.close);
        if (closeButton != null) {
            closeButton.setOnClickListener(view2 -> onCloseClick(this, view2));
        }
    }

    public /* synthetic */ PersonalRadioClustersDialog(Context context, Origin origin, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i marks origin as omitted, so it falls back to NONE; for example i = 2 ignores
        // whatever origin was passed.
        this(context, (i & 2) != 0 ? Origin.NONE : origin);
    }

    private static final void onCloseClick(PersonalRadioClustersDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public final void playMixSmartSelect() {
        // HOME and RADIO record the same tap event; NONE matches no case and records nothing.
        switch (this.previousScreen) {
            case HOME:
                App2.getAnalytics().getMainTapEvents().trackMixTap(ClickTarget.mix_smart_select_play);
                break;
            case RADIO:
                App2.getAnalytics().getMainTapEvents().trackMixTap(ClickTarget.mix_smart_select_play);
                break;
        }
    }
}
