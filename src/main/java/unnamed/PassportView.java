/*
 * Contract for a view that binds passport data, shows errors and pages, and supplies a shimmer
 * builder; AnimationFactory holds a shared builder setup.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public interface PassportView<T extends Passport> {
    public ShimmerParams.Builder createAnimator(Context context);

    public void bind(T passport);

    public void bindPassport(com.vk.auth.passport.s.new_ passportData);

    public void showError(PlayerControls controls);

    public void showPage(int page, com.vk.auth.passport.s.new_ passportData);

    public static final class AnimationFactory {
        public static <T extends Passport> ShimmerParams.Builder buildAnimator(PassportView<? super T> passportView, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Returns a new non-animated builder each call: start alpha 0, base colour from the
            // vk_icon_secondary_alpha theme attribute, spread 0.08, intensity 1, duration 1200,
            // repeat delay 800.
            return new ShimmerParams.Builder().setAnimated(false).setStartAlpha(0.0f).setBaseColor(ContextExtKt.resolveThemeColor(context, R.attr.vk_icon_secondary_alpha)).setSpread(0.08f).setIntensity(1.0f).setDuration(1200L).setRepeatDelay(800L).setInterpolator(AnimationDefaults.getInterpolator());
        }
    }

    final class AnimationDefaults {
        /**
         * A single instance with control points (0.4, 0) and (0.2, 1), returned by every
         * getInterpolator call.
         */
        private static final CubicBezier INTERPOLATOR = new CubicBezier(0.400f, 0.000f, 0.200f, 1.000f);
        static final AnimationDefaults INSTANCE = new AnimationDefaults();

        private AnimationDefaults() {
        }

        public static final CubicBezier getInterpolator() {
            return INTERPOLATOR;
        }
    }
}
