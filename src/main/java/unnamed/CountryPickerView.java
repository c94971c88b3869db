/*
 * View contract for a country picker: its presenter pushes the country list, the selected country,
 * progress, messages and the empty state, and switches choosing and search on or off.
 */
package unnamed;
import com.vk.auth.enterphone.choosecountry.Country;
import io.reactivex.Single;

import java.util.List;

public interface CountryPickerView extends MvpView {

    void showCountries(List<Country> countries);

    void showSelectedCountry(Country country);

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void setChooseCountryEnable(boolean enable);

    void setSearchVisible(boolean visible);

    void showEmptyState();

    Single<TextLayoutInfo> getCountries();
}
