/*
 * Immutable description of a shape fill, with name, enabled flag, path fill type, color, opacity
 * and hidden flag. As a ScreenFactory, its create method builds a FillContent bound to the given
 * drawable, the layer and this fill.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill implements ScreenFactory {
    private final ColorValue color;
    private final boolean fillEnabled;
    private final Path.FillType fillType;
    private final boolean hidden;
    private final String name;
    private final ShapeTrim opacity;

    public ShapeFill(String str, boolean fillEnabled, Path.FillType fillType, ColorValue color, ShapeTrim opacity, boolean hidden) {
        this.name = str;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public String getName() {
        return this.name;
    }

    public ShapeTrim getOpacity() {
        return this.opacity;
    }

    public ColorValue getColor() {
        return this.color;
    }

    @Override
    public Lifecycle create(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Each call builds a new FillContent; the fill itself keeps no rendering state.
        return new FillContent(lottieDrawable, baseLayer, this);
    }

    public String toString() {
        // The color label is printed empty, and only fillEnabled appears with a value.
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
