/*
 * Resolves phone number metadata either by region code or by country calling code. It keeps a
 * separate concurrent cache for each kind of key and delegates loading to MetadataManager with a
 * resource prefix and a MetadataSource. A calling code is looked up only when its region list is
 * exactly the single entry 001; otherwise null is returned.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

final class PhoneMetadataRepository implements MetadataLookup {
    private final ConcurrentHashMap<String, BaseRequest> regionCache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, BaseRequest> countryCodeCache = new ConcurrentHashMap<>();
    private final String metadataPrefix;
    private final MetadataSource metadataSource;

    private boolean isNonGeographicCallingCode(int countryCallingCode) {
        List<String> regionCodes = (List) CountryCodeToRegionMap.getMap().get(countryCallingCode);
        return regionCodes.size() == 1 && "001".equals(regionCodes.get(0));
    }

    PhoneMetadataRepository(MetadataSource metadataSource) {
        // Uses the library's bundled metadata resource path as the prefix.
        this("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", metadataSource);
    }

    PhoneMetadataRepository(String metadataPrefix, MetadataSource metadataSource) {
        this.metadataPrefix = metadataPrefix;
        this.metadataSource = metadataSource;
    }

    @Override
    public BaseRequest getMetadataForRegion(String regionCode) {
        return MetadataManager.getMetadataFor(regionCode, this.regionCache, this.metadataPrefix, this.metadataSource);
    }

    @Override
    public BaseRequest getMetadataForNonGeographicRegion(int countryCallingCode) {
        return !this.isNonGeographicCallingCode(countryCallingCode) ? null : MetadataManager.getMetadataFor(countryCallingCode, this.countryCodeCache, this.metadataPrefix, this.metadataSource);
    }
}
