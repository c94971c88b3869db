/*
 * A FrameLayout that shows a blurred image of another view as its own background. The constructor
 * picks a drawable implementation by API level, copies the styled attributes into it and starts
 * the frame callback loop that keeps invalidating the layout. Attaching to a window restarts the
 * loop, and detaching stops it. setupView must then be given the view to blur, because it installs
 * the drawable as this layout's background.
 */
package ru.pelraro.moosic.ui.base.blur;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;

import com.uma.musicvl.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlurredFrameLayout extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    private final AbsBlurDrawable blurDrawable;
    private final BlurFrameCallback frameCallback;

    public BlurredFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Created before readAttributes, which writes its settings into this drawable.
        blurDrawable = createBlurDrawable();
        frameCallback = new BlurFrameCallback(this);

        Intrinsics.checkNotNullParameter(context, "context");
        // ViewGroups skip drawing by default; setupView's background turns it on as well.
        setWillNotDraw(false);
        // Posted here and again in onAttachedToWindow, which removes it first, so only one copy
        // stays queued.
        Choreographer.getInstance().postFrameCallback(frameCallback);

        readAttributes(attributeSet);
    }


    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.BlurredFrameLayout);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…eable.BlurredFrameLayout)");

        // Indices are positions in the BlurredFrameLayout styleable. When an attribute is absent,
        // overlay and tint become 0, which is fully transparent and replaces the drawable's own
        // defaults. The radius falls back to 75 and the corners to 0.
        blurDrawable.setOverlayColor(typedArray.getColor(2, 0));
        blurDrawable.setTintColor(typedArray.getColor(3, 0));
        blurDrawable.setBlurRadius(typedArray.getInteger(0, 75));
        blurDrawable.setCornerRadius(typedArray.getDimension(1, 0f));

        // Returns the TypedArray to the framework's pool, so it must not be read after this line.
        typedArray.recycle();
    }

    private AbsBlurDrawable createBlurDrawable() {
        // RenderEffect is only available from Android 12 on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return new RenderEffectBlurDrawable();

        return new ToolkitBlurDrawable();
    }

  @Override
    protected void onDraw(Canvas canvas) {
        // The blur is drawn once, as this layout's background, which setupView sets.
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so a detached layout is no longer invalidated every frame.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        super.onDetachedFromWindow();
    }

    public final void setupView(View v) {
        Intrinsics.checkNotNullParameter(v, "viewToBlur");
        // This layout is both the root whose screen position offsets the source and the view that
        // receives the drawable.
        blurDrawable.attachTo(this, v);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }



}
