/*
 * Holds the animated start, end and offset of a trim path taken from a TrimPath model. The
 * constructor creates the three animations, registers them with the layer and subscribes to each.
 * A change in any one of them is then forwarded to every listener added through addListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements DependencyNode, BaseKeyframeAnimation.AnimationListener {
    private final String name;
    private final boolean hidden;
    private final BaseKeyframeAnimation<?, Float> startAnimation;
    private final BaseKeyframeAnimation<?, Float> endAnimation;
    private final BaseKeyframeAnimation<?, Float> offsetAnimation;
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final TrimPath.Type type;

    public TrimPathContent(BaseLayer layer, TrimPath trimPath) {
        name = trimPath.getName();
        hidden = trimPath.isHidden();
        type = trimPath.getType();
        startAnimation = trimPath.getStart().createAnimation();
        endAnimation = trimPath.getEnd().createAnimation();
        offsetAnimation = trimPath.getOffset().createAnimation();

        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        // Subscribing to all three means a change in start, end or offset triggers onValueChanged.
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Listeners are called in insertion order, and a listener added twice is called twice.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Listeners stay for the life of this object, since nothing removes them.
     */
    void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    TrimPath.Type getType() {
        return type;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void connectChildren(List<DependencyNode> lastChildren, List<DependencyNode> previousChildren) {
        // no op
    }

    public BaseKeyframeAnimation<?, Float> getEndAnimation() {
        return endAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getOffsetAnimation() {
        return offsetAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getStartAnimation() {
        return startAnimation;
    }
}
