/*
 * Lists the display commands that an email sign-up screen must support: showing values, errors and
 * terms, switching the button and the loading and progress states, and resetting input.
 */
package unnamed;

public interface EmailViewContract {

    void setTimer(long time, boolean z);
    void showMessage(String message);
    void finishScreen();
    void showCountry(AppInfo2 country);
    void showUsername(String username);
    void showDomain(String domain);
    void showError();
    void showAds();
    void showKeyboard();
    void enableButton();
    void disableButton();
    void clearInput();
    void resetState();
    void showSuggests();
    void showSuccess();
    void showTerms();
    void hideTerms();
    void showLoading();
    void hideLoading();
    void showProgress();
    void hideProgress();

}
