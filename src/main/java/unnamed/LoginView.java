/*
 * Screen contract a login presenter drives: error, loading, form, auth and success states, plus
 * showing a fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface LoginView extends ScreenPresenter2<ViewContract> {
   void showError();

   void setLogin(String login);

   void showAuth(AuthSource source);

   void showLoginForm();

   void showSuccess();

   void showLoading();

   void showFragment(Fragment fragment);
}
