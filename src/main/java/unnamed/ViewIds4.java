/*
 * Names six int identifier constants so other code can refer to them by name.
 */
package unnamed;

public final class ViewIds4 {
    public static final int firstViewId = 2131362851;
    public static final int secondViewId = 2131362852;
    public static final int thirdViewId = 2131362913;
    public static final int fourthViewId = 2131362779;
    public static final int fifthViewId = 2131362394;
    public static final int sixthViewId = 2131362976;
}
