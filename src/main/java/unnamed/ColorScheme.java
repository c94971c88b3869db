/*
 * Holds a mutable set of int color values, a float alpha and an optional Page, each starting from
 * a fixed default. Instances come only from create(), since the constructor is private. Callers
 * then change fields through the setters and read them back through the getters. No setter checks
 * its argument, so any int or float is stored exactly as given.
 */
package unnamed;

public class ColorScheme {

    /**
     * Stays null until setPalette is called, so getPalette returns null before that.
     */
    private Page palette;
    /**
     * These defaults apply to each new instance until the matching setter overwrites them.
     */
    private int primaryColor = -16733198;
    private int secondaryColor = -16746839;
    private int tertiaryColor = -1;
    private int shadowColor = -16777216;
    private int highlightColor = -1;
    private int accentColor = -1;
    private int borderColor = -16777216;
    private int textColor = -11176784;
    private int backgroundColor = -1;
    /**
     * Not clamped: setAlpha stores any float, including values outside 0 to 1.
     */
    private float alpha = 0.5f;

    /**
     * Private, so create() is the only way to obtain an instance.
     */
    private ColorScheme() {}

    public static ColorScheme create() {
        return new ColorScheme();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public Page getPalette() {
        return this.palette;
    }

    public void setPrimaryColor(int i) {
        this.primaryColor = i;
    }

    public int getPrimaryColor() {
        return this.primaryColor;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setHighlightColor(int i) {
        this.highlightColor = i;
    }

    public void setTextColor(int i) {
        this.textColor = i;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int i) {
        this.secondaryColor = i;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setBackgroundColor(int i) {
        this.backgroundColor = i;
    }

    public void setShadowColor(int i) {
        this.shadowColor = i;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public void setPalette(Page page) {
        this.palette = page;
    }

    public void setTertiaryColor(int i) {
        this.tertiaryColor = i;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    public int getTertiaryColor() {
        return this.tertiaryColor;
    }

    public void setBorderColor(int i) {
        this.borderColor = i;
    }

    public int getHighlightColor() {
        return this.highlightColor;
    }

    public void setAccentColor(int i) {
        this.accentColor = i;
    }
}
