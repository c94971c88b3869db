/*
 * Groups animated shape contents built from ShapeData items, with an optional animated transform
 * taken from the first AnimatableTransform item. Bounds, paths and drawing each apply that
 * transform to the matrix they are given and then visit the children from last to first. The
 * matrix, path and bounds fields are scratch state shared by those calls. When a drawable applies
 * opacity to layers and more than one child renders, the group draws all of them into one faded
 * layer. It also resolves key paths down to its children and passes property callbacks to its
 * transform.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroup implements ShapeRenderer, PathShape, BaseKeyframeAnimation.AnimationListener, EventListener2 {
    private final Matrix matrix;
    private final String name;
    private final boolean hidden;
    private final LottieDrawable drawable;
    private final Path path;
    private final RectF tempBounds;
    private final List<DependencyNode> contents;
    private Paint fillPaint;
    private RectF contentBounds;
    private CompoundTransformation transformAnimation;
    private List<PathShape> shapeChildren;

    public ShapeGroup(LottieDrawable drawable, BaseLayer layer, ShapeData data) {
        this(drawable, layer, data.getName(), data.isHidden(), createContents(drawable, layer, data.getItems()), findFirstContent(data.getItems()));
    }

    ShapeGroup(LottieDrawable drawable, BaseLayer layer, String name, boolean hidden, List<DependencyNode> contents, AnimatableTransform transform) {
        this.fillPaint = new AntiAliasPaint();
        this.contentBounds = new RectF();
        this.matrix = new Matrix();
        this.path = new Path();
        this.tempBounds = new RectF();
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;

        if (transform != null) {
            this.transformAnimation = transform.createAnimation();
            this.transformAnimation.addAnimationsTo(layer);
            this.transformAnimation.addUpdateListener(this);
        }

        // The first loop collects ContentsAware children in reverse order and the second walks
        // that list backward, so setContents is called in the original forward order. Each call
        // gets a new iterator positioned after the last element of contents.
        List<ContentsAware> contentsAwares = new ArrayList<>();

        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode content = contents.get(i);
            if (content instanceof ContentsAware) {
                contentsAwares.add((ContentsAware) content);
            }
        }

        for (int i = contentsAwares.size() - 1; i >= 0; i--) {
            contentsAwares.get(i).setContents(contents.listIterator(contents.size()));
        }
    }

    /**
     * Stops at the second ShapeRenderer; for example, contents [renderer, path-only, renderer]
     * returns true when it reaches the last item.
     */
    private boolean hasMultipleShapes() {
        int count = 0;

        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof ShapeRenderer) {
                count++;
                if (count >= 2) {
                    return true;
                }
            }
        }

        return false;
    }

    private static List<DependencyNode> createContents(LottieDrawable drawable, BaseLayer layer, List<ScreenFactory> items) {
        List<DependencyNode> dependencies = new ArrayList<>(items.size());

        // Items whose create returns null are skipped, so contents can be shorter than items.
        for (int i = 0; i < items.size(); i++) {
            DependencyNode dependency = items.get(i).create(drawable, layer);
            if (dependency != null) {
                dependencies.add(dependency);
            }
        }

        return dependencies;
    }

    /**
     * Only the first AnimatableTransform item counts; any later ones are ignored here.
     */
    static AnimatableTransform findFirstContent(List<ScreenFactory> items) {
        for (int i = 0; i < items.size(); i++) {
            ScreenFactory item = items.get(i);
            if (item instanceof AnimatableTransform) {
                return (AnimatableTransform) item;
            }
        }

        return null;
    }

    @Override
    public void connectChildren(List<DependencyNode> parents, List<DependencyNode> siblings) {
        List<DependencyNode> currentSiblings = new ArrayList<>(parents.size() + contents.size());
        currentSiblings.addAll(parents);

        // For contents [a, b, c], c receives (parents, [a, b]), then b receives (parents + [c],
        // [a]), then a receives (parents + [c, b], []). The same currentSiblings list object is
        // passed each time and grows afterward.
        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode content = contents.get(i);
            content.connectChildren(currentSiblings, contents.subList(0, i));
            currentSiblings.add(content);
        }
    }

    @Override
    public void transformRect(RectF bounds, Matrix parentMatrix, boolean hasFXTransforms) {
        // Combines the parent matrix with the group's own transform, so child bounds come out in
        // the parent's space; each ShapeRenderer child's rect is unioned into bounds.
        matrix.set(parentMatrix);
        if (transformAnimation != null) {
            matrix.preConcat(transformAnimation.getMatrix());
        }

        tempBounds.set(0f, 0f, 0f, 0f);

        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode content = contents.get(i);

            if (content instanceof ShapeRenderer) {
                ((ShapeRenderer) content).transformRect(tempBounds, matrix, hasFXTransforms);
                bounds.union(tempBounds);
            }
        }
    }

    /**
     * Returns the transform's own matrix object when a transform exists; otherwise it returns the
     * shared matrix field reset to identity.
     */
    Matrix getTransformMatrix() {
        if (transformAnimation != null) {
            return transformAnimation.getMatrix();
        }

        matrix.reset();
        return matrix;
    }

    @Override
    public Path getPath() {
        // Applies only the group's own transform, not a parent matrix; a hidden group yields an
        // empty path.
        matrix.reset();

        if (transformAnimation != null) {
            matrix.set(transformAnimation.getMatrix());
        }

        path.reset();

        if (hidden) {
            return path;
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode content = contents.get(i);

            if (content instanceof PathShape) {
                path.addPath(((PathShape) content).getPath(), matrix);
            }
        }

        return path;
    }

    @Override
    public void onValueChanged() {
        // Any change to the transform animation asks the drawable to redraw.
        drawable.invalidateSelf();
    }

    List<PathShape> getShapeChildren() {
        // Built once and cached, so it lists the PathShape children as they were on the first
        // call, in forward order.
        if (shapeChildren == null) {
            shapeChildren = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                DependencyNode content = contents.get(i);

                if (content instanceof PathShape) {
                    shapeChildren.add((PathShape) content);
                }
            }
        }
        return shapeChildren;
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public void onChildMoved(ItemGroup keyPath, int depth, List<ItemGroup> accumulator, ItemGroup currentPartialKeyPath) {
        // A group labelled "__container" is transparent: it always passes through and never adds
        // its label to the partial key path. Any other group stops here unless the key path
        // matches its label at this depth.
        if (!keyPath.matches(getLabel(), depth) && !"__container".equals(getLabel())) {
            return;
        }
        if (!"__container".equals(getLabel())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(getLabel());

            if (keyPath.fullyResolvesTo(getLabel(), depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }
        if (keyPath.propagateToChildren(getLabel(), depth)) {
            // depth is advanced by the skip count before the children are visited, so they match
            // against the next key segment.
            depth += keyPath.getSkipCount(getLabel(), depth);

            for (int i = 0; i < contents.size(); i++) {
                DependencyNode content = contents.get(i);
                if (content instanceof EventListener2) {
                    ((EventListener2) content).onChildMoved(keyPath, depth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }

    @Override
    public <T> void onPropertyChanged(T property, KeyframeValue<T> callback) {
        // Property callbacks only reach the transform; a group without one ignores them.
        if (transformAnimation != null) {
            transformAnimation.addAnimation(property, callback);
        }
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int alpha) {
        if (hidden) {
            return;
        }

        matrix.set(parentMatrix);
        if (transformAnimation != null) {
            matrix.preConcat(transformAnimation.getMatrix());
            // Scales alpha by the transform opacity percentage, with 100 used when there is none.
            // For example, opacity 50 and alpha 255 give (0.5 * 255 / 255) * 255 = 127.5, which
            // truncates to 127.
            alpha = (int) ((((transformAnimation.getOpacity() == null ? 100 : transformAnimation.getOpacity().getValue()) / 100f) * alpha / 255f) * 255);
        }
        // An offscreen layer is used only when the drawable applies opacity to layers, at least
        // two children render and alpha is not 255. The combined result is faded once while the
        // children draw at full alpha.
        boolean isRenderingWithLayer = drawable.isApplyingOpacityToLayers() && hasMultipleShapes() && alpha != 255;

        if (isRenderingWithLayer) {
            // contentBounds is reset to empty so the layer covers only the union of the children's
            // bounds.
            contentBounds.set(0, 0, 0, 0);
            transformRect(contentBounds, matrix, true);

            fillPaint.setAlpha(alpha);
            canvas.saveLayer(contentBounds, fillPaint);
        }
        int newAlpha = isRenderingWithLayer ? 255 : alpha;

        for (int i = contents.size() - 1; i >= 0; i--) {
            DependencyNode content = contents.get(i);
            if (content instanceof ShapeRenderer) {
                ((ShapeRenderer) content).drawContent(canvas, matrix, newAlpha);
            }
        }
        if (isRenderingWithLayer) {
            // Balances the saveLayer above, and runs only when a layer was saved.
            canvas.restore();
        }
    }
}
