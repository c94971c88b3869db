/*
 * Describes a shape with a CornerTreatment and a ShapeMeasurer for each of four corners, where the
 * ShapeMeasurer turns bounds into a radius, plus four EdgeTreatment fields. Instances come from
 * the nested Builder, set by hand or filled from style resources through the static builder
 * overloads. Those overloads reduce view attributes to a style id and an optional overlay id, then
 * read corner families and sizes with per-corner fallbacks and pass them to the Builder. The class
 * never reassigns its fields after construction; transformCornerSizes and withCornerSize return
 * changed copies made through toBuilder, and isRoundRect checks whether the shape reduces to a
 * plain rounded rectangle for given bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import androidx.annotation.NonNull;

public class ShapeAppearance {

  /**
   * A RelativeCornerSize built with 0.5; nothing in this class reads it.
   */
  public static final ShapeMeasurer DEFAULT_CORNER_SIZE = new RelativeCornerSize(0.5f);

  /**
   * Mutable holder for the twelve values a ShapeAppearance takes. It starts with zero fixed radii
   * and the DrawableUtils default treatments, and every setter returns this so calls can be
   * chained.
   */
  public static final class Builder {

    @NonNull
    private ShapeMeasurer topLeftCornerSize = new FixedCornerRadius(0f);

    @NonNull
    private ShapeMeasurer topRightCornerSize = new FixedCornerRadius(0f);

    @NonNull
    private ShapeMeasurer bottomLeftCornerSize = new FixedCornerRadius(0f);

    @NonNull
    private ShapeMeasurer bottomRightCornerSize = new FixedCornerRadius(0f);

    @NonNull
    private CornerTreatment topLeftCorner = DrawableUtils.createDefaultAnimation();

    @NonNull
    private CornerTreatment topRightCorner = DrawableUtils.createDefaultAnimation();

    @NonNull
    private CornerTreatment bottomLeftCorner = DrawableUtils.createDefaultAnimation();

    @NonNull
    private CornerTreatment bottomRightCorner = DrawableUtils.createDefaultAnimation();

    @NonNull
    private EdgeTreatment topLeftEdge = DrawableUtils.createDefaults();

    @NonNull
    private EdgeTreatment topRightEdge = DrawableUtils.createDefaults();

    @NonNull
    private EdgeTreatment bottomLeftEdge = DrawableUtils.createDefaults();

    @NonNull
    private EdgeTreatment bottomRightEdge = DrawableUtils.createDefaults();

    public Builder() {
    }

    /**
     * Copies references, not objects, so the new builder and the given shape share the same
     * treatment and measurer instances until a setter replaces one.
     */
    public Builder(@NonNull ShapeAppearance shapeAppearance) {
      topLeftCorner = shapeAppearance.topLeftCorner;
      topRightCorner = shapeAppearance.topRightCorner;
      bottomLeftCorner = shapeAppearance.bottomLeftCorner;
      bottomRightCorner = shapeAppearance.bottomRightCorner;
      topLeftCornerSize = shapeAppearance.topLeftCornerSize;
      topRightCornerSize = shapeAppearance.topRightCornerSize;
      bottomLeftCornerSize = shapeAppearance.bottomLeftCornerSize;
      bottomRightCornerSize = shapeAppearance.bottomRightCornerSize;
      topLeftEdge = shapeAppearance.topLeftEdge;
      topRightEdge = shapeAppearance.topRightEdge;
      bottomLeftEdge = shapeAppearance.bottomLeftEdge;
      bottomRightEdge = shapeAppearance.bottomRightEdge;
    }

    /**
     * Recovers the size carried by the two known treatment types so a corner setter can adopt it.
     * Any other treatment gives -1, which the setters read as no size; a treatment that really
     * holds a size of -1 is therefore treated the same way.
     */
    private static float getTreatmentSize(@NonNull CornerTreatment cornerTreatment) {
      if (cornerTreatment instanceof RoundedCornerTreatment) {
        return ((RoundedCornerTreatment) cornerTreatment).size;
      }
      else if (cornerTreatment instanceof CutCornerTreatment) {
        return ((CutCornerTreatment) cornerTreatment).size;
      }
      return -1;
    }

    /** Uses the given {@link ShapeMeasurer} for all four corners. */
    @NonNull
    public Builder setAllCornerSizes(@NonNull ShapeMeasurer cornerSize) {
      // The same measurer instance ends up on all four corners.
      return setTopLeftCornerSize(cornerSize)
         .setTopRightCornerSize(cornerSize)
         .setBottomLeftCornerSize(cornerSize)
         .setBottomRightCornerSize(cornerSize);
    }

    /** Uses a fixed corner radius for all four corners. */
    @NonNull
    public Builder setAllCornerSizes(float cornerSize) {
      // Each corner gets its own FixedCornerRadius built from the same value.
      return setTopLeftCornerSize(cornerSize)
         .setTopRightCornerSize(cornerSize)
         .setBottomLeftCornerSize(cornerSize)
         .setBottomRightCornerSize(cornerSize);
    }

    /**
     * Sets a {@link ShapeMeasurer} to compute the corner radius used when determining the positions
     * assigned to the top left corner.
     */
    @NonNull
    public Builder setTopLeftCornerSize(@NonNull ShapeMeasurer topLeftCornerSize) {
      this.topLeftCornerSize = topLeftCornerSize;
      return this;
    }

    /**
     * Sets a fixed corner radius to compute the corner radius used when determining the positions
     * assigned to the top left corner.
     */
    @NonNull
    public Builder setTopLeftCornerSize(float topLeftCornerSize) {
      this.topLeftCornerSize = new FixedCornerRadius(topLeftCornerSize);
      return this;
    }

    /**
     * Sets a {@link ShapeMeasurer} to compute the corner radius used when determining the positions
     * assigned to the top right corner.
     */
    @NonNull
    public Builder setTopRightCornerSize(@NonNull ShapeMeasurer topRightCornerSize) {
      this.topRightCornerSize = topRightCornerSize;
      return this;
    }

    /**
     * Sets a fixed corner radius to compute the corner radius used when determining the positions
     * assigned to the top right corner.
     */
    @NonNull
    public Builder setTopRightCornerSize(float topRightCornerSize) {
      this.topRightCornerSize = new FixedCornerRadius(topRightCornerSize);
      return this;
    }

    /**
     * Sets a {@link ShapeMeasurer} to compute the corner radius used when determining the positions
     * assigned to the bottom left corner.
     */
    @NonNull
    public Builder setBottomLeftCornerSize(@NonNull ShapeMeasurer bottomLeftCornerSize) {
      this.bottomLeftCornerSize = bottomLeftCornerSize;
      return this;
    }

    /**
     * Sets a fixed corner radius to compute the corner radius used when determining the positions
     * assigned to the bottom left corner.
     */
    @NonNull
    public Builder setBottomLeftCornerSize(float bottomLeftCornerSize) {
      this.bottomLeftCornerSize = new FixedCornerRadius(bottomLeftCornerSize);
      return this;
    }

    /**
     * Sets a {@link ShapeMeasurer} to compute the corner radius used when determining the positions
     * assigned to the bottom right corner.
     */
    @NonNull
    public Builder setBottomRightCornerSize(@NonNull ShapeMeasurer bottomRightCornerSize) {
      this.bottomRightCornerSize = bottomRightCornerSize;
      return this;
    }

    /**
     * Sets a fixed corner radius to compute the corner radius used when determining the positions of
     * the bottom right corner.
     */
    @NonNull
    public Builder setBottomRightCornerSize(float bottomRightCornerSize) {
      this.bottomRightCornerSize = new FixedCornerRadius(bottomRightCornerSize);
      return this;
    }

    /**
     * Sets the specified {@link CornerTreatment} to the top left corner.
     */
    @NonNull
    public Builder setTopLeftCornerFromStyle(int cornerFamily, @NonNull ShapeMeasurer cornerSize) {
      // Order matters: setTopLeftCorner may overwrite the size with one taken from the treatment,
      // and the following size setter then replaces it, so the given cornerSize always wins.
      return setTopLeftCorner(DrawableUtils.createAnimator(cornerFamily)).setTopLeftCornerSize(cornerSize);
    }

    /**
     * Sets the CornerTreatment on the top left corner.
     */
    @NonNull
    public Builder setTopLeftCorner(@NonNull CornerTreatment topLeftCorner) {
      this.topLeftCorner = topLeftCorner;
      // A treatment that carries a size also resets this corner's size; for example, a
      // RoundedCornerTreatment with size 8 leaves a FixedCornerRadius(8) here, replacing any size
      // set earlier.
      float size = getTreatmentSize(topLeftCorner);
      if (size != -1) {
        setTopLeftCornerSize(size);
      }
      return this;
    }

    /**
     * Sets the specified {@link CornerTreatment} to the top right corner.
     */
    @NonNull
    public Builder setTopRightCornerFromStyle(int cornerFamily, @NonNull ShapeMeasurer cornerSize) {
      // As for the top left corner, the explicit cornerSize is applied last and overrides any size
      // taken from the treatment.
      return setTopRightCorner(DrawableUtils.createAnimator(cornerFamily)).setTopRightCornerSize(cornerSize);
    }

    /**
     * Sets the CornerTreatment on the top right corner.
     */
    @NonNull
    public Builder setTopRightCorner(@NonNull CornerTreatment topRightCorner) {
      this.topRightCorner = topRightCorner;
      // A known treatment size replaces the top right size; the -1 sentinel leaves it unchanged.
      float size = getTreatmentSize(topRightCorner);
      if (size != -1) {
        setTopRightCornerSize(size);
      }
      return this;
    }

    /**
     * Sets the specified {@link CornerTreatment} to the bottom left corner.
     */
    @NonNull
    public Builder setBottomLeftCornerFromStyle(int cornerTreatment, @NonNull ShapeMeasurer cornerSize) {
      // The treatment is set first and the given measurer second, so the measurer decides the
      // final bottom left size.
      return setBottomLeftCorner(DrawableUtils.createAnimator(cornerTreatment)).setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Sets the CornerTreatment on the bottom left corner.
     */
    @NonNull
    public Builder setBottomLeftCorner(@NonNull CornerTreatment bottomLeftCorner) {
      this.bottomLeftCorner = bottomLeftCorner;
      // A known treatment size replaces the bottom left size; the -1 sentinel leaves it unchanged.
      float size = getTreatmentSize(bottomLeftCorner);
      if (size != -1) {
        setBottomLeftCornerSize(size);
      }
      return this;
    }

    /**
     * Sets the specified {@link CornerTreatment} to the bottom right corner.
     */
    @NonNull
    public Builder setBottomRightCornerFromStyle(int cornerFamily, @NonNull ShapeMeasurer cornerSize) {
      // The explicit cornerSize is set after the treatment, so it overrides any size the treatment
      // carried.
      return setBottomRightCorner(DrawableUtils.createAnimator(cornerFamily)).setBottomRightCornerSize(cornerSize);
    }

    /**
     * Sets the CornerTreatment on the bottom right corner.
     */
    @NonNull
    public Builder setBottomRightCorner(@NonNull CornerTreatment bottomRightCorner) {
      this.bottomRightCorner = bottomRightCorner;
      // A known treatment size replaces the bottom right size; the -1 sentinel leaves it
      // unchanged.
      float size = getTreatmentSize(bottomRightCorner);
      if (size != -1) {
        setBottomRightCornerSize(size);
      }
      return this;
    }

    @NonNull
    public ShapeAppearance build() {
      // The new shape takes the builder's current references; later setter calls reassign only
      // builder fields, so the builder can be reused without changing shapes already built.
      return new ShapeAppearance(this);
    }
  }

  /**
   * Maps one corner measurer to another; transformCornerSizes applies it once per corner.
   */
  public interface CornerSizeUnaryOperator {
    ShapeMeasurer apply(@NonNull ShapeMeasurer cornerSize);
  }

  /**
   * Package-private; within this class these fields are assigned only in the two constructors.
   */
  @NonNull
  CornerTreatment topLeftCorner;

  @NonNull
  CornerTreatment topRightCorner;

  @NonNull
  CornerTreatment bottomLeftCorner;

  @NonNull
  CornerTreatment bottomRightCorner;

  @NonNull
  ShapeMeasurer topLeftCornerSize;

  @NonNull
  ShapeMeasurer topRightCornerSize;

  @NonNull
  ShapeMeasurer bottomLeftCornerSize;

  @NonNull
  ShapeMeasurer bottomRightCornerSize;

  @NonNull
  EdgeTreatment topLeftEdge;

  @NonNull
  EdgeTreatment topRightEdge;

  @NonNull
  EdgeTreatment bottomLeftEdge;

  @NonNull
  EdgeTreatment bottomRightEdge;

  /**
   * Uses the same defaults as a fresh Builder: zero fixed radii and the DrawableUtils default
   * treatments.
   */
  public ShapeAppearance() {
    this.topLeftCorner = DrawableUtils.createDefaultAnimation();
    this.topRightCorner = DrawableUtils.createDefaultAnimation();
    this.bottomLeftCorner = DrawableUtils.createDefaultAnimation();
    this.bottomRightCorner = DrawableUtils.createDefaultAnimation();
    this.topLeftCornerSize = new FixedCornerRadius(0f);
    this.topRightCornerSize = new FixedCornerRadius(0f);
    this.bottomLeftCornerSize = new FixedCornerRadius(0f);
    this.bottomRightCornerSize = new FixedCornerRadius(0f);
    this.topLeftEdge = DrawableUtils.createDefaults();
    this.topRightEdge = DrawableUtils.createDefaults();
    this.bottomLeftEdge = DrawableUtils.createDefaults();
    this.bottomRightEdge = DrawableUtils.createDefaults();
  }

  /**
   * Reachable only through Builder.build, which is how every customised shape is made.
   */
  private ShapeAppearance(@NonNull Builder builder) {
    this.topLeftCorner = builder.topLeftCorner;
    this.topRightCorner = builder.topRightCorner;
    this.bottomLeftCorner = builder.bottomLeftCorner;
    this.bottomRightCorner = builder.bottomRightCorner;
    this.topLeftCornerSize = builder.topLeftCornerSize;
    this.topRightCornerSize = builder.topRightCornerSize;
    this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
    this.bottomRightCornerSize = builder.bottomRightCornerSize;
    this.topLeftEdge = builder.topLeftEdge;
    this.topRightEdge = builder.topRightEdge;
    this.bottomLeftEdge = builder.bottomLeftEdge;
    this.bottomRightEdge = builder.bottomRightEdge;
  }

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  @NonNull
  public static Builder builder(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
    // Defaults the fallback corner size to a fixed radius of 0.
    return builder(context, attrs, defStyleAttr, defStyleRes, 0);
  }

  @NonNull
  public static Builder builder(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultCornerSize) {
    // Wraps the integer fallback in a FixedCornerRadius and delegates to the overload that takes a
    // ShapeMeasurer.
    return builder(context, attrs, defStyleAttr, defStyleRes,
                   (ShapeMeasurer) new FixedCornerRadius(defaultCornerSize));
  }

  @NonNull
  public static Builder builder(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes, @NonNull ShapeMeasurer defaultCornerSize) {
    // Resolves the two reference attributes from the view's XML attributes and default styles;
    // each id is 0 when nothing sets it.
    TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds5.ShapeAppearanceRef, defStyleAttr, defStyleRes);

    int shapeAppearanceResId = a.getResourceId(ResourceIds5.ShapeAppearanceRef_shapeAppearance, 0);
    int shapeAppearanceOverlayResId = a.getResourceId(ResourceIds5.ShapeAppearanceRef_shapeAppearanceOverlay, 0);
    // The ids are copied out first, so the array can be recycled before the style itself is read.
    a.recycle();
    return builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  @NonNull
  public static Builder builder(Context context, int shapeAppearanceResId,
                            int shapeAppearanceOverlayResId) {
    // Uses 0 as the fallback corner size when the style defines none.
    return builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
  }

  @NonNull
  private static Builder builder(
      Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, int defaultCornerSize) {
    // Converts the integer fallback to a fixed radius before the styles are read.
    return builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId,
                   new FixedCornerRadius(defaultCornerSize));
  }

  @NonNull
  private static Builder builder(
      Context context,
      int shapeAppearanceResId,
      int shapeAppearanceOverlayResId,
      @NonNull ShapeMeasurer defaultCornerSize) {
    // With an overlay, the base style becomes the theme of a wrapper context and the attributes
    // are read from the overlay style. Attributes the overlay leaves out are then resolved from
    // the base style through that theme. Without an overlay, the base style is read with the
    // original context.
    if (shapeAppearanceOverlayResId != 0) {
      context = new ContextThemeWrapper(context, shapeAppearanceResId);
      shapeAppearanceResId = shapeAppearanceOverlayResId;
    }
    TypedArray a = context.obtainStyledAttributes(shapeAppearanceResId, ResourceIds5.ShapeAppearance);
    try {
      // The shared family falls back to 0, and each corner's own family falls back to the shared
      // one; for example, cornerFamily 1 with no cornerFamilyTopLeft gives the top left corner
      // family 1.
      int cornerFamily = a.getInt(ResourceIds5.ShapeAppearance_cornerFamily, 0);
      int cornerFamilyTopLeft = a.getInt(ResourceIds5.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
      int cornerFamilyTopRight = a.getInt(ResourceIds5.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(ResourceIds5.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
      int cornerFamilyBottomRight = a.getInt(ResourceIds5.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
      // Sizes follow the same cascade: a corner's own size, else cornerSize, else the
      // defaultCornerSize passed in.
      ShapeMeasurer cornerSize = readCornerSize(a, ResourceIds5.ShapeAppearance_cornerSize, defaultCornerSize);
      ShapeMeasurer cornerSizeTopLeft = readCornerSize(a, ResourceIds5.ShapeAppearance_cornerSizeTopLeft, cornerSize);
      ShapeMeasurer cornerSizeTopRight = readCornerSize(a, ResourceIds5.ShapeAppearance_cornerSizeTopRight, cornerSize);
      ShapeMeasurer cornerSizeBottomLeft = readCornerSize(a, ResourceIds5.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
      ShapeMeasurer cornerSizeBottomRight = readCornerSize(a, ResourceIds5.ShapeAppearance_cornerSizeBottomRight, cornerSize);
      // Only corners are taken from the style; the four edge treatments keep the Builder's
      // defaults.
      return new Builder()
         .setTopLeftCornerFromStyle(cornerFamilyTopLeft, cornerSizeTopLeft)
         .setTopRightCornerFromStyle(cornerFamilyTopRight, cornerSizeTopRight)
         .setBottomLeftCornerFromStyle(cornerFamilyBottomLeft, cornerSizeBottomLeft)
         .setBottomRightCornerFromStyle(cornerFamilyBottomRight, cornerSizeBottomRight);
    }
    finally {
      // Runs even when reading an attribute throws, so the TypedArray is always recycled.
      a.recycle();
    }
  }

  @NonNull
  public Builder toBuilder() {
    // Starts a builder that shares this shape's current treatment and measurer objects.
    return new Builder(this);
  }

  /**
   * Return {@code true} if this ShapeAppearance defines a rounded rectangle. This takes into account
   * edge treatments, corner styles and corner sizes.
   */
  public boolean isRoundRect(@NonNull RectF bounds) {
    // Requires the exact EdgeTreatment class on every edge, so any subclass instance makes the
    // shape fail this test.
    boolean hasDefaultEdges =
        bottomRightEdge.getClass().equals(EdgeTreatment.class)
            && topRightEdge.getClass().equals(EdgeTreatment.class)
            && topLeftEdge.getClass().equals(EdgeTreatment.class)
            && bottomLeftEdge.getClass().equals(EdgeTreatment.class);

    // Measures all four sizes against the same bounds and compares them with exact float equality;
    // fixed radii of 8, 8, 8 and 8 pass, while 8 and 8.0001 do not.
    float tlCornerRadius = topLeftCornerSize.measure(bounds);
    boolean hasEqualCornerSizes =
        topRightCornerSize.measure(bounds) == tlCornerRadius
            && (bottomRightCornerSize.measure(bounds) == tlCornerRadius)
            && (bottomLeftCornerSize.measure(bounds) == tlCornerRadius);

    // Uses instanceof, so subclasses of RoundedCornerTreatment pass here, unlike the exact class
    // test for edges.
    boolean hasRoundedCorners =
        (topRightCorner instanceof RoundedCornerTreatment)
            && (topLeftCorner instanceof RoundedCornerTreatment)
            && (bottomLeftCorner instanceof RoundedCornerTreatment)
            && (bottomRightCorner instanceof RoundedCornerTreatment);
    return hasDefaultEdges && hasEqualCornerSizes && hasRoundedCorners;
  }

  @NonNull
  public ShapeAppearance transformCornerSizes(@NonNull CornerSizeUnaryOperator op) {
    // Calls op once per corner, in the order top left, top right, bottom right, bottom left.
    // Treatments and edges carry over unchanged, and this shape is left as it was.
    return toBuilder()
       .setTopLeftCornerSize(op.apply(getTopLeftCornerSize()))
       .setTopRightCornerSize(op.apply(getTopRightCornerSize()))
       .setBottomRightCornerSize(op.apply(getBottomRightCornerSize()))
       .setBottomLeftCornerSize(op.apply(getBottomLeftCornerSize()))
       .build();
  }

  @NonNull
  public ShapeAppearance withCornerSize(@NonNull ShapeMeasurer cornerSize) {
    // Returns a copy whose four corners share the given measurer; treatments and edges are kept.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  @NonNull
  public ShapeAppearance withCornerSize(float cornerSize) {
    // Returns a copy with a separate fixed radius per corner and everything else unchanged.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * These getters return the stored objects themselves, so callers share them with this shape and
   * with any builder made from it.
   */
  @NonNull
  public EdgeTreatment getBottomLeftEdge() {
    return bottomLeftEdge;
  }

  @NonNull
  public EdgeTreatment getBottomRightEdge() {
    return bottomRightEdge;
  }

  @NonNull
  public ShapeMeasurer getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  @NonNull
  public ShapeMeasurer getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  @NonNull
  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  @NonNull
  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  @NonNull
  public EdgeTreatment getTopLeftEdge() {
    return topLeftEdge;
  }

  @NonNull
  public EdgeTreatment getTopRightEdge() {
    return topRightEdge;
  }

  @NonNull
  public ShapeMeasurer getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  @NonNull
  public ShapeMeasurer getTopRightCornerSize() {
    return topRightCornerSize;
  }

  @NonNull
  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  @NonNull
  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  /**
   * Turns one attribute into a measurer, falling back to defaultValue when the attribute is absent
   * or of an unhandled type.
   */
  private static ShapeMeasurer readCornerSize(
      @NonNull TypedArray a, int index, @NonNull ShapeMeasurer defaultValue) {
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }

    // A dimension becomes a whole number of pixels for the current display metrics; for example,
    // 4dp at density 2.0 gives FixedCornerRadius(8).
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new FixedCornerRadius(
          (float)
              TypedValue.complexToDimensionPixelSize(
                  value.data, a.getResources().getDisplayMetrics()));
    }

    if (value.type == TypedValue.TYPE_FRACTION) {
      // With a base and a parent base of 1, the raw fraction comes back unchanged, so "50%" gives
      // RelativeCornerSize(0.5).
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }

    // Any other value type, such as a plain float or an integer, is ignored in favour of the
    // fallback.
    return defaultValue;
  }
}
