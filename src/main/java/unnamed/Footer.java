package unnamed;

import io.reactivex.Single;

/** The SDK API's app-request part, as ScreenSource2.getHeader hands it out: resolves a web app's link to the app and its embedded URL. */
public interface Footer {

    Single<ResolvingResult> sendAppRequest(String url, String ref);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 2 of mask leaves ref out (null). */
        public static Single<ResolvingResult> sendAppRequest$default(Footer footer, String url, String ref, int mask, Object marker) {
            return footer.sendAppRequest(url, (mask & 2) != 0 ? null : ref);
        }
    }
}
