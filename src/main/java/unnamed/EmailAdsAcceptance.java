/*
 * Registers AcceptanceHandler with ApiClient under "changeEmailAdsAcceptance", and rewrites URLs
 * so they carry unauthorized=1, plus not_accepted=1 when the stored agreement state is
 * NOT_ACCEPTED.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class EmailAdsAcceptance {
    public static final EmailAdsAcceptance INSTANCE = new EmailAdsAcceptance();

    private EmailAdsAcceptance() {

    }

    public final void registerAcceptanceHandler() {
        ApiClient.INSTANCE.send("changeEmailAdsAcceptance", AcceptanceHandler.INSTANCE);
    }

    public final String addAuthQueryParameters(String original) {
        Intrinsics.checkNotNullParameter(original, "original");
        Uri uri = UriExtensions.setQueryParameter(original, "unauthorized", "1");
        // Reads the state that AcceptanceHandler writes, so a URL built before that handler runs
        // reflects the earlier state.
        return (ServiceLocator.INSTANCE.getAuthContract().getAgreementState() == AuthContract.AgreementState.NOT_ACCEPTED
                ? UriExtensions.appendQueryParameter(uri, "not_accepted", "1") : uri)
                .toString();
    }
}
