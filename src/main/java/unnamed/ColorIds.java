package unnamed;

public final class ColorIds {
    public static final int colorRes = 2131100463;
}
