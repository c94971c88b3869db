/*
 * Turns an orientation name into a named integer value, with unknown names mapped to null.
 */
package unnamed;

public class ScreenOrientation {
    private final int value;
    private final String name;

    private ScreenOrientation() {
        this.value = -1;
        this.name = "none";
    }

    private ScreenOrientation( String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * A null name throws NullPointerException from the string switch; "portrait" gives 1,
     * "landscape" 0, "none" -1, anything else null. Each call builds a new object, and equals
     * isn't overridden.
     */
    public static ScreenOrientation fromName( String name) {
        int value;
        switch (name) {
            case "none":
                value = -1;
                break;
            case "portrait":
                value = 1;
                break;
            case "landscape":
                value = 0;
                break;
            default:
                return null;
        }
        return new ScreenOrientation(name, value);
    }

    /**
     * Carries the same name and value as fromName("none").
     */
    public static ScreenOrientation getDefault() {
        return new ScreenOrientation();
    }
}
