/*
 * Holds a parsed animation: bounds, frame range and rate, layers with an id lookup, precomps,
 * image assets, fonts, glyphs and markers. Collections and frames stay null or zero until init
 * assigns them all in one call. The getters that dereference them (getPrecomp, getLayerForId,
 * findMarker, toString) need init to have run first. Warnings are logged and kept in a set, while
 * warningCount is a separate counter raised only through addWarningCount.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    private final ProgressTracker performanceTracker = new ProgressTracker();
    /**
     * Set storage keeps each distinct warning text once, even though addWarning logs every call.
     */
    private final HashSet<String> warnings = new HashSet<String>();

    private Map<String, List<Layer>> precomps;
    private Map<String, CharacterGlyph> characters;
    private Map<String, Font2> fonts;
    private List<TextLine> markers;
    private IntKeyMap<RangeKey> imageAssets;

    private float startFrame;
    private float endFrame;
    private float frameRate;

    private int warningCount = 0;

    private Rect bounds;

    private List<Layer> layers;
    private LongSparseMap<Layer> layerMap;

    /**
     * Stored flag only. It is independent of the tracker's own enabled state, which
     * setTrackerEnabled sets.
     */
    private boolean performanceTrackingEnabled;

    public ProgressTracker getPerformanceTracker() {
        return this.performanceTracker;
    }

    public IntKeyMap<RangeKey> getImageAssets() {
        return this.imageAssets;
    }

    public List<Layer> getPrecomp(final String id) {
        return this.precomps.get(id);
    }

    public float getDuration() {
        // Frames over rate gives seconds, times 1000 gives milliseconds. The long cast truncates
        // to whole milliseconds. Example: frames 0 to 90 at 30 fps gives 3000. A zero frameRate
        // gives Long.MAX_VALUE for a positive span and 0 for a zero span.
        return (long)(this.getDurationFrames() / this.frameRate * 1000.0f);
    }

    public TextLine findMarker(final String markerName) {
        // The size is read once. The first marker whose text matches wins, and none matching gives
        // null.
        for (int i = this.markers.size(), j = 0; j < i; ++j) {
            final TextLine marker = this.markers.get(j);
            if (marker.matchesText(markerName)) {
                return marker;
            }
        }
        return null;
    }

    public List<Layer> getLayers() {
        return this.layers;
    }

    public void addWarningCount(final int warning) {
        // Adds to the counter directly. addWarning does not change it.
        this.warningCount += warning;
    }

    public Layer getLayerForId(final long id) {
        return this.layerMap.get(id);
    }

    public float getDurationFrames() {
        return this.endFrame - this.startFrame;
    }

    public float getStartFrame() {
        return this.startFrame;
    }

    public float getFrameRate() {
        return this.frameRate;
    }

    public void setPerformanceTrackingEnabled(final boolean isEnabled) {
        this.performanceTrackingEnabled = isEnabled;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public void setTrackerEnabled(final boolean enabled) {
        this.performanceTracker.setEnabled(enabled);
    }

    public int getWarningCount() {
        return this.warningCount;
    }

    public Map<String, CharacterGlyph> getCharacters() {
        return this.characters;
    }

    public void addWarning(final String warning) {
        Logger4.info(warning);
        this.warnings.add(warning);
    }

    public boolean isPerformanceTrackingEnabled() {
        return this.performanceTrackingEnabled;
    }

    public Map<String, Font2> getFonts() {
        return this.fonts;
    }

    public float getEndFrame() {
        return this.endFrame;
    }

    /**
     * Sets every piece of composition data at once. The collections are stored as passed, not
     * copied.
     */
    public void init(final Rect bounds, final float startFrame, final float endFrame, final float frameRate, final List<Layer> layers, final LongSparseMap<Layer> layerMap, final Map<String, List<Layer>> precomps, final Map<String, CharacterGlyph> characters, final IntKeyMap<RangeKey> imageAssets, final Map<String, Font2> fonts, final List<TextLine> markers) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.characters = characters;
        this.imageAssets = imageAssets;
        this.fonts = fonts;
        this.markers = markers;
    }

    /**
     * Кадр между startFrame и endFrame для прогресса progress.
     */
    public float getProgress(float progress) {
        return GeometryUtils2.lerp(this.startFrame, this.endFrame, progress);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (final Layer layer : this.layers) {
            // Each layer describes itself with a tab prefix. A null layers list, as before init,
            // throws here.
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }
}
