package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation2 extends BaseKeyframeAnimation<PathSource, Path> {
    /**
     * Both objects are reused across calls, so every getValue returns the same Path, overwritten
     * by the next call; callers that keep a result must copy it.
     */
    private final PathSource interpolatedShape = new PathSource();
    private final Path path = new Path();

    public PathKeyframeAnimation2(List<Keyframe<PathSource>> keyframes) {
        super(keyframes);
    }

    /**
     * Interpolates between the keyframe's start and end shapes at the given progress and
     * returns the result as a reused {@link Path}.
     */
    @Override
    public Path getValue(Keyframe<PathSource> keyframe, float keyframeProgress) {
        PathSource startValue = keyframe.startValue;
        PathSource endValue = keyframe.endValue;

        // Interpolation writes into the shared shape, which is then written into the shared path.
        interpolatedShape.interpolate(startValue, endValue, keyframeProgress);
        GeometryUtils2.toPath(interpolatedShape, path);
        return path;
    }
}
