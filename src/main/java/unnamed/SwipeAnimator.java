package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;

/**
 * Slides the three slots of a PlayerPager sideways, for the mini player's PagerHandler, the personal
 * radio pagers and PlayerPager.bind/goToNext/goToPrevious. A drag moves the slots by its offset; past the threshold in either direction the
 * release slides them a whole size further and runs the commit action, otherwise they slide back.
 * setTarget(-1 or 1) with start(action) slides one slot left or right and then runs the action.
 * After every finished slide the slots return to the pager's resting translations.
 */
public class SwipeAnimator extends AbsSwipeAnimator {
    private final PlayerPager pager;
    private final float deadZone;
    private Float target;
    private Function0<Unit> action;

    public SwipeAnimator(PlayerPager pager, float size, float threshold) {
        this(pager, size, threshold, 0f);
    }

    /** A drag shorter than deadZone does not move the slots. */
    public SwipeAnimator(PlayerPager pager, float size, float threshold, float deadZone) {
        super(size, threshold);
        this.pager = pager;
        this.deadZone = deadZone;
    }

    public final void setTarget(float target) {
        this.target = target;
        runIfReady();
    }

    public final void start(Function0<Unit> action) {
        this.action = action;
        runIfReady();
    }

    private void runIfReady() {
        if (target != null && action != null) {
            Function0<Unit> done = action;
            slideTo(target * getSize(), done);
            target = null;
            action = null;
        }
    }

    @Override
    protected void applyOffset(float currentOffset) {
        float moved = Math.max(Math.abs(currentOffset) - deadZone, 0f) * Math.signum(currentOffset);
        super.applyOffset(moved);
        setThresholdReached(Math.abs(moved) >= getThreshold());
        translate(moved);
    }

    @Override
    public void onUp(Function0<Unit> commitAction, Function0<Unit> rollbackAction) {
        if (isThresholdReached()) {
            slideTo(Math.signum(getOffset()) * getSize(), commitAction);
        } else {
            slideTo(0f, rollbackAction);
        }
    }

    private void translate(float offset) {
        TrackViewHolder2[] items = pager.getItems();
        float[] translations = pager.getTranslations();
        for (int i = 0; i < items.length; i++) {
            View view = items[i].getView();
            view.setTranslationX(translations[i] + offset);
        }
    }

    private void slideTo(float end, final Function0<Unit> done) {
        setState(SwipeState.IN_COMMIT);
        float velocity = (end - getOffset()) / 150f;
        new PhysicsAnimator(getOffset(), end, velocity, 0f, 8, null) {
            @Override
            public void onFinished() {
                setState(SwipeState.MANUAL);
                if (done != null) {
                    done.invoke();
                }
                setOffset(0f);
                translate(0f);
            }

            @Override
            public boolean shouldStop() {
                return getState() != SwipeState.IN_COMMIT;
            }

            @Override
            public void onUpdate(float value) {
                setOffset(value);
                translate(value);
            }
        }.run();
    }
}
