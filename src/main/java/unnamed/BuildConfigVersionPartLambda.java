/*
 * Singleton supplier that BuildConfig wraps in a deferred value, so the version name is split once
 * and the leading segment is reused afterwards.
 */
package unnamed;

final class BuildConfigVersionPartLambda
extends qo2
implements ip1 {
    public static final BuildConfigVersionPartLambda INSTANCE;

    BuildConfigVersionPartLambda() {
        super(0);
    }

    // Version name up to the first "-".
    @Override
    public final Object invoke() {
        // Element 0 of the split exists even without a "-": for example, "8.1-rc" gives "8.1", and
        // "8.1" stays "8.1".
        return (String) StringSplitter.splitByStrings$default(BuildConfig.INSTANCE.getVersionName(), new String[]{"-"}, false, 0, 6, null).get(0);
    }

    static {
        INSTANCE = new BuildConfigVersionPartLambda();
    }
}
