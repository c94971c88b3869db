package unnamed;

/**
 * Stand-in of the VK SDK's shimmer parameters, which the tree lacks: whether it runs, its highlight colour and corner
 * radius (the background colour, gradient width and tilt of the SDK's moving highlight are taken and not used).
 */
public final class ShimmerParams {
    private final boolean animated;
    private final int foregroundColor;
    private final float cornerRadius;

    private ShimmerParams(Builder builder) {
        animated = builder.animated;
        foregroundColor = builder.foregroundColor;
        cornerRadius = builder.cornerRadius;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public static class Builder {
        private boolean animated = true;
        private int foregroundColor;
        private float cornerRadius;

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public Builder setGradientWidth(float width) {
            return this;
        }

        public Builder setTiltAngle(float angle) {
            return this;
        }

        public Builder setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        public ShimmerParams build() {
            return new ShimmerParams(this);
        }
    }
}
