/*
 * Base for an on-screen tutorial hint: it holds a title and text, a 200dp-square size and a 1dp
 * stroked paint in the theme accent colour, while subclasses decide placement, readiness and
 * drawing. scrollToAnchorThen brings an anchor inside a RecyclerView into view before running an
 * action. startTimer and markCompleted bracket the display: completion advances the profile's
 * tutorial order, logs an event with the elapsed time and then calls onClosed.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.profile.TutorialProgress;

public abstract class TutorialTooltip {
    private final String title;
    private final String text;
    private final int width;
    private final int height;
    private final Paint paint;

    private boolean dismissed;
    private boolean visible;

    private long startTime;

    public TutorialTooltip(Context context,
                           int titleRes,
                           int textRes) {
        this(context, context.getResources().getString(titleRes), context.getResources().getString(textRes));
    }

    public TutorialTooltip(Context ctx,
                           String title,
                           String text) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");

        this.title = title;
        this.text = text;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DimenUtils.dpToPx(ctx.getResources(), 1.0f));

        width = MathKt.roundToInt(DimenUtils.dpToPx(ctx.getResources(), 200.0f));
        height = MathKt.roundToInt(DimenUtils.dpToPx(ctx.getResources(), 200.0f));
    }

    public void prepare(ViewGroup root) {
        Intrinsics.checkNotNullParameter(root, "root");
    }

    public abstract boolean checkPosition(Context context,
                                          View parent,
                                          View anchorView,
                                          View root,
                                          View viewTutorial);

    public abstract void draw(Canvas canvas);

    protected abstract void onClosed();

    public abstract boolean isTargetReady(View viewTutorial, View root);

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    protected final Paint getPaint() {
        return paint;
    }

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    /**
     * Returns without running the action when rv is null, its layout manager is not a
     * LinearLayoutManager, or the anchor's screen x or y is not positive.
     */
    public final void scrollToAnchorThen(RecyclerView rv,
                                         View anchorView,
                                         Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        Intrinsics.checkNotNullParameter(action, "action");

        if (rv == null) {
            return;
        }

        final LinearLayoutManager manager;
        RecyclerView.LayoutManager rvLayoutManager = rv.getLayoutManager();
        manager = rvLayoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) rvLayoutManager : null;

        if (manager == null) {
            return;
        }

        final int position = manager.findLastVisibleItemPosition();
        final View child = manager.findContainingItemView(anchorView);

        // Scrolling is considered only when the anchor lies in the last visible item; otherwise
        // the action runs at once.
        if (child == null || !Intrinsics.areEqual(child, manager.findViewByPosition(position))) {
            action.invoke();
            return;
        }

        if (position >= 0) {

            int[] anchorLocation = {0, 0};
            int[] rvLocation = {0, 0};
            anchorView.getLocationOnScreen(anchorLocation);
            rv.getLocationOnScreen(rvLocation);

            if (anchorLocation[0] > 0 && anchorLocation[1] > 0) {

                // How far the anchor's bottom reaches past the list's bottom, plus the bottom
                // panel height. Example: anchor at y 1500 with height 100 and a list of height
                // 1400 at y 200, with a panel of 150, gives 1500 + 100 - 1400 - 200 + 150 = 150.
                int difference = anchorLocation[1] + anchorView.getHeight() - rv.getHeight() - rvLocation[1]
                        + App2.getLayoutDimensions().getBottomPanelHeight();

                // No scroll happens when the anchor is already clear, or when moving it up by the
                // difference would leave no more than the tooltip's height above it; in the
                // example with a height of 600, 1500 - 150 - 600 = 750 > 0, so it scrolls.
                if (difference <= 0 || anchorLocation[1] - difference - getHeight() <= 0) {
                    action.invoke();
                    return;
                }

                // The action is handed to TopSmoothScroller instead of being run here; the offset
                // is the bottom panel height minus the action bar height.
                manager.startSmoothScroll(new TopSmoothScroller(-App2.getLayoutDimensions().getActionBarHeight()
                        + App2.getLayoutDimensions().getBottomPanelHeight(), position, rv, action));
            }
        }
    }

    public final void startTimer() {
        // markCompleted measures from this value, so without a prior call the logged time is the
        // full now() reading.
        startTime = App2.getTimeSource().now();
    }

    public final void markCompleted() {
        final VersionedStore.Editor editor = App2.getProfileVersion().edit();

        // The order is raised while the editor is open; on failure the editor is closed with the
        // error and the error is rethrown, otherwise it is closed normally, as Kotlin's use block
        // does.
        try {
            TutorialProgress tutorial = App2.getProfileVersion().getTutorial();
            tutorial.setDisplayingOrder(tutorial.getDisplayingOrder() + 1);
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(editor, throwable);
            }
        }
        CloseableKt.closeFinally(editor, null);

        long runTime = App2.getTimeSource().now() - startTime;

        // The order is read again after the editor is closed and sent as a string with the class's
        // simple name.
        String displayingOrder = String.valueOf(App2.getProfileVersion().getTutorial().getDisplayingOrder());

        Analytics statistics = App2.getAnalytics();
        String simpleName = this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        statistics.logEvent2("Tutorial.Close", runTime, simpleName, displayingOrder);

        // onClosed runs last, after the profile update and the event.
        onClosed();
    }
}
