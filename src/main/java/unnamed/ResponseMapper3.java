/*
 * Converts an identity card response into an AppCategory that holds six lists: phones, emails,
 * addresses, countries, cities and limits. Each section maps items one by one into app-side types,
 * and a null section becomes an empty list. Labels are mapped through toLabel, which turns a
 * missing label id into 0. toAnswer and toLabels offer the same phone and label mapping for single
 * responses and plain label lists.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ResponseMapper3 {
    /**
     * A missing label id becomes 0, and the name is copied as it is.
     */
    private final AddressLabel toLabel(IdentityLabel label) {
        Integer num;
        return new AddressLabel((num = label.getId()) != null ? num.intValue() : 0, label.getName());
    }

    /**
     * The first phone or email without an id, or address without a city id, throws
     * IllegalArgumentException, and no partial result is returned.
     */
    public final AppCategory mapResponse(IdentityGetCardResponse response) throws IllegalArgumentException {
        Intrinsics.checkNotNullParameter(response, "response");
        Iterable phones = response.getPhones();
        List phoneList;
        // A null phone list gives an empty list rather than null, and the five other sections
        // follow the same rule.
        if (phones != null) {
            // collectionSizeOrDefault sizes the buffer from the source when it is a Collection and
            // uses 10 otherwise.
            ArrayList<WebIdentityPhone> mappedPhones = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phones, 10));
            phoneList = mappedPhones;
            for (IdentityPhone phone : (Iterable<IdentityPhone>) phones) {
                Integer id = phone.getId();
                if (id == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                AddressLabel label = toLabel(phone.getLabel());
                String number = phone.getNumber();
                // Unboxing is safe here because the null check above has already thrown for a
                // missing id.
                int uid = id;
                mappedPhones.add(new WebIdentityPhone(label, number, uid));
            }
        } else {
            phoneList = CollectionsKt.emptyList();
        }
        List phones3 = CollectionsKt.i0(phoneList);
        Iterable emails = response.getEmails();
        List emailList;
        if (emails != null) {
            ArrayList<WebIdentityEmail> mappedEmails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emails, 10));
            emailList = mappedEmails;
            for (IdentityEmail email : (Iterable<IdentityEmail>) emails) {
                Integer id = email.getId();
                if (id == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                AddressLabel label = toLabel(email.getLabel());
                String address = email.getEmail();
                int uid = id;
                mappedEmails.add(new WebIdentityEmail(label, address, uid));
            }
        } else {
            emailList = CollectionsKt.emptyList();
        }
        List emails3 = CollectionsKt.i0(emailList);
        Iterable addresses = response.getAddresses();
        List addressList;
        if (addresses != null) {
            ArrayList<WebIdentityAddress> mappedAddresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addresses, 10));
            addressList = mappedAddresses;
            for (IdentityAddress address : (Iterable<IdentityAddress>) addresses) {
                Integer cityId = address.getCityId();
                if (cityId == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                AddressLabel label = toLabel(address.getLabel());
                String fullAddress = address.getFullAddress();
                String specifiedAddress = address.getSpecifiedAddress();
                String postalCode = address.getPostalCode();
                int cityId2 = cityId;
                int countryId = address.getCountryId();
                int addressId = address.getAddressId();
                mappedAddresses.add(new WebIdentityAddress(label, fullAddress, specifiedAddress, postalCode, cityId2, countryId, addressId));
            }
        } else {
            addressList = CollectionsKt.emptyList();
        }
        List addresses3 = CollectionsKt.i0(addressList);
        Iterable countries = response.getCountries();
        List countryList;
        if (countries != null) {
            ArrayList<ParcelableItem> mappedCountries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
            countryList = mappedCountries;
            for (BaseCountry country : (Iterable<BaseCountry>) countries) {
                // Countries become ParcelableItem values with only id and name filled in.
                ParcelableItem countryItem = new ParcelableItem();
                countryItem.id = country.getId();
                countryItem.name = country.getTitle();
                mappedCountries.add(countryItem);
            }
        } else {
            countryList = CollectionsKt.emptyList();
        }
        List countries3 = CollectionsKt.i0(countryList);
        Iterable cities = response.getCities();
        List cityList;
        if (cities != null) {
            ArrayList<IdentityItem> mappedCities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cities, 10));
            cityList = mappedCities;
            for (BaseCity city : (Iterable<BaseCity>) cities) {
                // Cities get empty strings, not null, for label and description, and start
                // unselected.
                IdentityItem cityItem = new IdentityItem();
                cityItem.sourceId = city.getId();
                cityItem.name = city.getTitle();
                cityItem.label = "";
                cityItem.description = "";
                cityItem.selected = false;
                mappedCities.add(cityItem);
            }
        } else {
            cityList = CollectionsKt.emptyList();
        }
        List cities3 = CollectionsKt.i0(cityList);
        Iterable limits = response.getLimits();
        List limitList;
        if (limits != null) {
            ArrayList<ParcelableTypedValue> mappedLimits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(limits, 10));
            limitList = mappedLimits;
            for (IdentityLimit limit : (Iterable<IdentityLimit>) limits) {
                String type = limit.getType();
                int maxCount = limit.getMaxCount();
                // Limits keep their type string and maximum count unchanged.
                mappedLimits.add(new ParcelableTypedValue(type, maxCount));
            }
        } else {
            limitList = CollectionsKt.emptyList();
        }
        List limits3 = CollectionsKt.i0(limitList);
        // The argument order is phones, emails, addresses, countries, cities, limits.
        return new AppCategory(phones3, emails3, addresses3, countries3, cities3, limits3);
    }

    /**
     * Builds a phone from a response and a label the caller already has, so no label-id defaulting
     * happens here.
     */
    public final WebIdentityPhone toAnswer(PhoneLabelResponse response, AddressLabel label) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(label, "label");
        return new WebIdentityPhone(label, response.getNumber(), response.getPhoneId());
    }

    /**
     * Applies the same mapping as toLabel to a whole list: a null id becomes 0, and an empty input
     * gives an empty list.
     */
    public final List<AddressLabel> toLabels(List<IdentityLabel> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ArrayList<AddressLabel> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(response, 10));
        for (IdentityLabel label : response) {
            Integer num;
            labels.add(new AddressLabel((num = label.getId()) != null ? num.intValue() : 0, label.getName()));
        }
        return labels;
    }
}
