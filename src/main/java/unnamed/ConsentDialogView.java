/*
 * Operations a consent dialog view supports: closing, loading and error states, partner and vendor
 * lists, description text, and showing the dialog itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

public interface ConsentDialogView {
    void close();
    void showLoading();
    void hideLoading();
    void setPartners(List<ConsentPartner> partners);
    void setVendors(List<ConsentAppItem> vendors);
    void setConsentDescription(String privacyPolicy);
    void showConsentDialog(String title, ImageResult icon, boolean personalized, Function0<? extends List<ConsentEntry>> listener);
    void showError();
}
