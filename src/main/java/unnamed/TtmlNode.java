/*
 * Tree node for timed text: each node has a fixed tag and optional value, a list of children, a
 * parent link, and mutable styling, timing and placement settings. Nodes are built through the
 * static factories and then filled in by setters. End times flow upward: setting a node's end time
 * or attaching it to a parent writes that end time into every ancestor in turn.
 */
package unnamed;

import java.util.ArrayList;

public final class TtmlNode {
    /**
     * The live child list is returned by getChildren, so callers can add or remove children
     * through it as well as through addChild.
     */
    private final ArrayList<TtmlNode> children = new ArrayList<>();
    public final String tag;
    public final String value;

    /**
     * These flags are nullable, so null means unset and stays distinct from an explicit false.
     */
    private Boolean bold;
    private Boolean italic;
    private Boolean underline;
    private Boolean linethrough;
    private Boolean textAlignCenter;
    private Boolean textDecorationFlag;
    private Boolean hasLineBreak;
    private Boolean hasCombine;

    /**
     * Filled only by addStyle and searched by getStylesByTag; it is separate from the styles list
     * below.
     */
    private ArrayList<NamedValue> styleList = new ArrayList<>();
    private boolean hasTiming;
    /**
     * A value of -1 marks these numeric fields (times, font size, ratios, volume) as unset;
     * fontWeight has no such marker and starts at 0.
     */
    private int startTime = -1;
    private int endTime = -1;
    private ArrayList<PageSource> regions;
    private int fontWeight;
    private String fontFamily;
    private int fontSize = -1;
    private float textSizeRatio = -1.0f;
    private float lineHeight = -1.0f;
    /**
     * Stays null until setStyles or addStyles supplies a list.
     */
    private ArrayList<NamedValue> styles;
    private String text;
    /**
     * Each node gets its own queue at construction, and getStyleInfo hands out that same instance.
     */
    private ItemQueue styleInfo = ItemQueue.create();
    private boolean hasBreakAfter;
    private TtmlNode parent;
    private float volume = -1.0f;
    /**
     * Skip and start offsets that override a banner's own; -1 leaves the banner's.
     */
    private float skipOffset = -1.0f;
    private float startOffset = -1.0f;

    /**
     * Private, so nodes come only from createTag or createTagWithValue; createTag leaves value
     * null.
     */
    private TtmlNode(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public static TtmlNode createTag(String tag) {
        return createTagWithValue(tag, null);
    }

    public static TtmlNode createTagWithValue(String tag, String value) {
        return new TtmlNode(tag, value);
    }

    public void setTextDecorationFlag(Boolean decoFlag) {
        textDecorationFlag = decoFlag;
    }

    public void setStartTime(int time) {
        startTime = time;
    }

    public void setBold(Boolean value) {
        bold = value;
    }

    public float getSkipOffset() {
        return skipOffset;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getVolume() {
        return volume;
    }

    public ArrayList<PageSource> getRegions() {
        return regions;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getTextSizeRatio() {
        return textSizeRatio;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setFontWeight(int value) {
        fontWeight = value;
    }

    public void setUnderline(Boolean value) {
        underline = value;
    }

    /**
     * Recurses up the parent chain, so the most recent call on any descendant overwrites every
     * ancestor's end time, even with an earlier time.
     */
    public void setEndTime(int time) {
        endTime = time;
        if (parent != null) {
            parent.setEndTime(time);
        }
    }

    public void setFontSize(int size) {
        fontSize = size;
    }

    /**
     * Returns a new list of the styleList entries whose key equals tag, in insertion order; tag
     * must be non-null because equals is called on it.
     */
    public ArrayList<NamedValue> getStylesByTag(String tag) {
        ArrayList<NamedValue> result = new ArrayList<>();
        for (NamedValue style : styleList) {
            if (tag.equals(style.getKey())) {
                result.add(style);
            }
        }
        return result;
    }

    public void setText(String content) {
        text = content;
    }

    public void setVolume(float value) {
        volume = value;
    }

    public void setFontFamily(String value) {
        fontFamily = value;
    }

    public void setTextSizeRatio(float value) {
        textSizeRatio = value;
    }

    public void setLineHeight(float value) {
        lineHeight = value;
    }

    public void setHasTiming(boolean has) {
        hasTiming = has;
    }

    public void setHasBreakAfter(boolean has) {
        hasBreakAfter = has;
    }

    public TtmlNode getParent() {
        return parent;
    }

    public void setItalic(Boolean value) {
        italic = value;
    }

    public ArrayList<TtmlNode> getChildren() {
        return children;
    }

    public void setHasCombine(Boolean has) {
        hasCombine = has;
    }

    public Boolean getTextDecorationFlag() {
        return textDecorationFlag;
    }

    public boolean hasBreakAfter() {
        return hasBreakAfter;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getEndTime() {
        return endTime;
    }

    public Boolean isItalic() {
        return italic;
    }

    public void setTextAlignCenter(Boolean value) {
        textAlignCenter = value;
    }

    public void addChild(TtmlNode node) {
        children.add(node);
    }

    /**
     * The first non-null list is stored as is rather than copied, so later calls add into that
     * caller's list; a null argument is ignored once a list exists.
     */
    public void addStyles(ArrayList<NamedValue> value) {
        if (styles == null) {
            styles = value;
        } else if (value != null) {
            styles.addAll(value);
        }
    }

    /**
     * Hands back a copy so callers cannot change the stored list, or null if none was ever set.
     */
    public ArrayList<NamedValue> getStyles() {
        return styles != null ? new ArrayList<>(styles) : null;
    }

    public void setHasLineBreak(Boolean has) {
        hasLineBreak = has;
    }

    public Boolean getUnderline() {
        return underline;
    }

    public Boolean getLinethrough() {
        return linethrough;
    }

    public void addStyle(NamedValue style) {
        styleList.add(style);
    }

    public void setStyles(ArrayList<NamedValue> list) {
        styles = list;
    }

    public Boolean getTextAlignCenter() {
        return textAlignCenter;
    }

    public int getStartTime() {
        return startTime;
    }

    public boolean hasTiming() {
        return hasTiming;
    }

    /**
     * Pushes this node's current end time into the new parent and on up its chain; a node never
     * timed sends -1. The parent's child list is not updated here.
     */
    public void setParent(TtmlNode node) {
        parent = node;
        if (parent != null) {
            parent.setEndTime(endTime);
        }
    }

    public int getFontWeight() {
        return fontWeight;
    }

    public void setRegions(ArrayList<PageSource> regionList) {
        regions = regionList;
    }

    public ItemQueue getStyleInfo() {
        return styleInfo;
    }

    public void setLinethrough(Boolean value) {
        linethrough = value;
    }

    public String getText() {
        return text;
    }

    public Boolean isBold() {
        return bold;
    }

    public Boolean getHasLineBreak() {
        return hasLineBreak;
    }

    public Boolean getHasCombine() {
        return hasCombine;
    }
}
