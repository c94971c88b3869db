package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends BaseAnimatableValue<PathSource, Path> {
    public PathKeyframeAnimation(List<Keyframe<PathSource>> list) {
        super(list);
    }

    /**
     * Each call builds a new animation over the same keyframe list.
     */
    @Override
    public BaseKeyframeAnimation<PathSource, Path> getValueCallback() {
        return new PathSourceAnimation(this.keyframes);
    }
}
