package unnamed;

public class FlippedChartTransformer extends vv5 {
    public FlippedChartTransformer(j96 viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void m(boolean inverted) {
        new__3.reset();
        if (!inverted) {
            new__3.postTranslate(b.A(), b.f() - b.l());
        } else {
            new__3.setTranslate(-(b.q() - b.B()), b.f() - b.l());
            // Applied after the translation, so the shifted X is mirrored; reversing the order
            // would mirror before shifting.
            new__3.postScale(-1.0f, 1.0f);
        }
    }
}
