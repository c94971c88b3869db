/*
 * Lottie content that supplies an animated shape path. It registers its path animation with the
 * parent layer and listens for updates. It caches the built path until the animation or a
 * simultaneous trim path changes. getPath rebuilds by copying the current animated path, setting
 * even-odd fill and applying the collected trims.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeContent implements PathShape, BaseKeyframeAnimation.AnimationListener {

    private final String name;
    private final LottieDrawable callback;
    private final BaseKeyframeAnimation<?, Path> animation;
    private final boolean hidden;
    private final Path path = new Path();

    private DecorationStack trimPaths = new DecorationStack();
    /**
     * False means the next getPath call rebuilds the cached path.
     */
    private boolean isPathValid;

    public ShapeContent(LottieDrawable callback, BaseLayer parentLayer, ShapePath shape) {
        this.name = shape.getName();
        this.hidden = shape.isHidden();
        this.callback = callback;
        this.animation = shape.getModifier().createAnimation();
        parentLayer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    private void invalidate() {
        isPathValid = false;
        // Also asks the drawable to redraw so the new path is shown.
        callback.invalidateSelf();
    }

    @Override
    public void connectChildren(List<DependencyNode> contentsBefore, List<DependencyNode> contentsAfter) {
        // Only earlier trim paths of SIMULTANEOUSLY type are collected and listened to; others are
        // ignored.
        for (int j = 0; j < contentsBefore.size(); j++) {
            DependencyNode content = contentsBefore.get(j);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.addItem(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }

        // Reset comes before the hidden check so a hidden shape yields an empty path.
        path.reset();


        if (hidden) {
            isPathValid = true;
            return path;
        }

        Path path = this.animation.getValue();
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);


        trimPaths.applyAll(this.path);

        isPathValid = true;
        return this.path;
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

}
