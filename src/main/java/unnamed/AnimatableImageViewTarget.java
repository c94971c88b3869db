/*
 * Shows load results in an ImageView and starts or stops the shown resource when it is Animatable.
 * The load-started, failed and cleared callbacks each stop any running animation, reset the
 * resource to null through the subclass hook, and then show the given drawable. onResourceReady
 * either lets the transition apply the resource or sets it directly, and in both cases starts it
 * if it is Animatable. The animatable field keeps the last started resource so that onStart and
 * onStop can resume and pause it.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class AnimatableImageViewTarget<Z> extends ViewResourceTarget<ImageView, Z> implements ResourceTransition.Target {
    /**
     * Holds the last resource that was started, or null when the current resource is not
     * Animatable.
     */
    private Animatable animatable;

    public AnimatableImageViewTarget(ImageView view) {
        super(view);
    }

    private void startIfAnimatable(Z resource) {
        if (resource instanceof Animatable) {
            this.animatable = (Animatable) resource;
            this.animatable.start();
            return;
        }
        this.animatable = null;
    }

    private void applyResource(Z resource) {
        setResource(resource);
        startIfAnimatable(resource);
    }

    @Override
    public void onStart() {
        Animatable a = this.animatable;
        if (a != null) {
            a.start();
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        Animatable a = this.animatable;
        if (a != null) {
            a.stop();
        }
        // Passing null also clears the animatable field, so a later onStart cannot restart the old
        // resource. setDrawable runs after it, so the error drawable is the last thing set on the
        // view.
        applyResource(null);
        setDrawable(errorDrawable);
    }

    protected abstract void setResource(Z resource);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        applyResource(null);
        setDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, ResourceTransition<? super Z> transition) {
        // Set the resource directly unless the transition takes care of it
        if (transition == null || !transition.apply(resource, this)) {
            applyResource(resource);
        } else {
            // The transition has already put the resource on the view, so only the animation needs
            // starting here.
            startIfAnimatable(resource);
        }
    }

    public void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onStop() {
        Animatable a = this.animatable;
        if (a != null) {
            a.stop();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        Animatable a = this.animatable;
        if (a != null) {
            a.stop();
        }
        applyResource(null);
        setDrawable(placeholder);
    }
}
