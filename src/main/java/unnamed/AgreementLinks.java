/*
 * Wraps the client legal links so that the agreement link string from the parent class comes back
 * with email-ads acceptance parameters appended by the shared EmailAdsAcceptance instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementLinks extends ClientLegalLinks {
    public AgreementLinks(String str, String str2, String str3) {
        super(str, str2, str3);
        Intrinsics.checkNotNullParameter(str, "clientUserAgreementLink");
        Intrinsics.checkNotNullParameter(str2, "clientPrivacyPolicyLink");
    }

    @Override
    public String getAgreementLinks() {
        return EmailAdsAcceptance.INSTANCE.appendAcceptanceParams(super.getAgreementLinks());
    }
}
