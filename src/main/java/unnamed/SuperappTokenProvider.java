/*
 * Contract for reading a token, optionally forcing a refresh, and storing a new one. DEFAULT
 * exposes the Companion, whose getNoOp returns one shared provider whose getToken always returns
 * null and whose setToken ignores its input.
 */
package unnamed;

public interface SuperappTokenProvider {

    Companion DEFAULT = Companion.INSTANCE;

    String getToken(boolean forceRefresh) throws Exception;

    void setToken(String superappToken);

    public static final class Companion {

        static final Companion INSTANCE = new Companion();
        private static final SuperappTokenProvider NO_OP = new SuperappTokenProvider() {
            @Override
            public String getToken(boolean forceRefresh) {
                return null;
            }

            @Override
            public void setToken(String superappToken) {
            }
        };

        private Companion() {
        }

        public final SuperappTokenProvider getNoOp() {
            return NO_OP;
        }
    }
}
