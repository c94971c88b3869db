package unnamed;

import com.vk.auth.enterphone.choosecountry.Country;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in of the VK SDK's country picker bus, which the tree lacks: the picker publishes the country picked, and the
 * phone screen that opened it follows the picks.
 */
public final class CountryPickerBus {
    private static final CountryPickerBus INSTANCE = new CountryPickerBus();

    private final PublishSubject<Country> selections = PublishSubject.create();

    private CountryPickerBus() {
    }

    public static CountryPickerBus getInstance() {
        return INSTANCE;
    }

    public void onCountrySelected(Country country) {
        selections.onNext(country);
    }

    public Observable<Country> getSelections() {
        return selections;
    }
}
