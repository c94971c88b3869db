/*
 * Matcher that rejects every result, plus a loader whose load ignores its arguments and hands out
 * one shared instance of that matcher.
 */
package unnamed;

public class UnmatchedCallback<R> implements Matcher<R> {

    public static <R> ResultLoader<R> getFactory() {
        // One shared factory serves every R; the cast is unchecked because neither object depends
        // on R.
        return (ResultLoader<R>) UnmatchedCallback.factory;
    }

    static final UnmatchedCallback<?> instance = new UnmatchedCallback<Object>();
    private static final ResultLoader<?> factory = new UnmatchedCallback.DefaultFactory<Object>();

    @Override
    public boolean matches(Object result, Matcher.MatchContext context) {
        return false;
    }
    public static class DefaultFactory<R> implements ResultLoader<R> {

        @Override
        public Matcher<R> load(CacheSource source, boolean shouldStore) {
            Matcher<R> matcher = (Matcher<R>)UnmatchedCallback.instance;

            return matcher;
        }
    }
}
