/*
 * Holds immutable device and app build details behind the generic getter names of SessionConfig,
 * so each field is reached through a getter named for something else, such as getCount for
 * sdkVersion or getUrl for manufacturer. The constructor is private, so the nested Builder is the
 * only way to create one: callers set values through the SessionConfig.Builder setters, then call
 * build to copy them into a new instance. Equality and hashing cover all twelve fields, and null
 * is allowed in each.
 */
package unnamed;

final class AndroidClientInfo extends SessionConfig {

    /**
     * Every field may be null, and neither the constructor nor the Builder checks any of them.
     */
    private final Integer sdkVersion;
    private final String model;
    private final String hardware;
    private final String device;
    private final String product;
    private final String osBuild;
    private final String manufacturer;
    private final String fingerprint;
    private final String locale;
    private final String country;
    private final String mccMnc;
    private final String applicationBuild;

    private AndroidClientInfo(
        Integer sdkVersion,
        String model,
        String hardware,
        String device,
        String product,
        String osBuild,
        String manufacturer,
        String fingerprint,
        String locale,
        String country,
        String mccMnc,
        String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * getCount is the sdkVersion accessor, and the overrides below follow the same pattern of
     * pairing a SessionConfig name with one device field.
     */
    @Override
    public Integer getCount() {
        return sdkVersion;
    }

    @Override
    public String getPath() {
        return model;
    }

    @Override
    public String getToken() {
        return hardware;
    }

    @Override
    public String getDescription() {
        return device;
    }

    @Override
    public String getIcon() {
        return product;
    }

    @Override
    public String getCategory() {
        return osBuild;
    }

    /**
     * Returns manufacturer, which is set through Builder.setUrl.
     */
    @Override
    public String getUrl() {
        return manufacturer;
    }

    /**
     * Returns fingerprint, not locale; the locale field comes back from getOwner.
     */
    @Override
    public String getLocale() {
        return fingerprint;
    }

    /**
     * Returns the locale field, which Builder.setOwner fills.
     */
    @Override
    public String getOwner() {
        return locale;
    }

    /**
     * Returns country, which is set through Builder.setName.
     */
    @Override
    public String getName() {
        return country;
    }

    /**
     * Returns mccMnc, which is set through Builder.setMimeType.
     */
    @Override
    public String getMimeType() {
        return mccMnc;
    }

    @Override
    public String getSource() {
        return applicationBuild;
    }

    /**
     * Prints the device field names, not the SessionConfig getter names that equals compares
     * through.
     */
    @Override
    public String toString() {
        return "AndroidClientInfo{"
            + "sdkVersion=" + sdkVersion + ", "
            + "model=" + model + ", "
            + "hardware=" + hardware + ", "
            + "device=" + device + ", "
            + "product=" + product + ", "
            + "osBuild=" + osBuild + ", "
            + "manufacturer=" + manufacturer + ", "
            + "fingerprint=" + fingerprint + ", "
            + "locale=" + locale + ", "
            + "country=" + country + ", "
            + "mccMnc=" + mccMnc + ", "
            + "applicationBuild=" + applicationBuild
            + "}";
    }

    /**
     * Returns true for any SessionConfig, not only another AndroidClientInfo, whose twelve getters
     * return values equal to these fields; two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionConfig) {
            SessionConfig that = (SessionConfig) o;
            // Each field is paired with the getter that returns it here, for example fingerprint
            // with getLocale and locale with getOwner, and a mismatch in any one ends the chain
            // with false.
            return ((this.sdkVersion == null) ? (that.getCount() == null) : this.sdkVersion.equals(that.getCount()))
                 && ((this.model == null) ? (that.getPath() == null) : this.model.equals(that.getPath()))
                 && ((this.hardware == null) ? (that.getToken() == null) : this.hardware.equals(that.getToken()))
                 && ((this.device == null) ? (that.getDescription() == null) : this.device.equals(that.getDescription()))
                 && ((this.product == null) ? (that.getIcon() == null) : this.product.equals(that.getIcon()))
                 && ((this.osBuild == null) ? (that.getCategory() == null) : this.osBuild.equals(that.getCategory()))
                 && ((this.manufacturer == null) ? (that.getUrl() == null) : this.manufacturer.equals(that.getUrl()))
                 && ((this.fingerprint == null) ? (that.getLocale() == null) : this.fingerprint.equals(that.getLocale()))
                 && ((this.locale == null) ? (that.getOwner() == null) : this.locale.equals(that.getOwner()))
                 && ((this.country == null) ? (that.getName() == null) : this.country.equals(that.getName()))
                 && ((this.mccMnc == null) ? (that.getMimeType() == null) : this.mccMnc.equals(that.getMimeType()))
                 && ((this.applicationBuild == null) ? (that.getSource() == null) : this.applicationBuild.equals(that.getSource()));
        }
        return false;
    }

    /**
     * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in
     * the field's hash, or 0 for null. Order matters, so swapping two field values usually changes
     * the result, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // With sdkVersion 5 and every other field null, the first pair gives 1000003 ^ 5 =
        // 1000006. After that only multiplications by 1000003 follow, because each null XORs in 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (model == null) ? 0 : model.hashCode();
        h$ *= 1000003;
        h$ ^= (hardware == null) ? 0 : hardware.hashCode();
        h$ *= 1000003;
        h$ ^= (device == null) ? 0 : device.hashCode();
        h$ *= 1000003;
        h$ ^= (product == null) ? 0 : product.hashCode();
        h$ *= 1000003;
        h$ ^= (osBuild == null) ? 0 : osBuild.hashCode();
        h$ *= 1000003;
        h$ ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
        h$ *= 1000003;
        h$ ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
        h$ *= 1000003;
        h$ ^= (locale == null) ? 0 : locale.hashCode();
        h$ *= 1000003;
        h$ ^= (country == null) ? 0 : country.hashCode();
        h$ *= 1000003;
        h$ ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
        h$ *= 1000003;
        h$ ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
        return h$;
    }

    /**
     * Mutable collector for the twelve values. Each setter returns this for chaining and stores
     * its value in the field that the matching getter later returns.
     */
    static final class Builder extends SessionConfig.Builder {
        /**
         * Fields that are never set stay null and pass through build unchanged.
         */
        private Integer sdkVersion;
        private String model;
        private String hardware;
        private String device;
        private String product;
        private String osBuild;
        private String manufacturer;
        private String fingerprint;
        private String locale;
        private String country;
        private String mccMnc;
        private String applicationBuild;
        @Override
        public SessionConfig.Builder setCount(Integer count) {
            this.sdkVersion = count;
            return this;
        }
        @Override
        public SessionConfig.Builder setPath(String path) {
            this.model = path;
            return this;
        }
        @Override
        public SessionConfig.Builder setToken(String token) {
            this.hardware = token;
            return this;
        }
        @Override
        public SessionConfig.Builder setDescription(String description) {
            this.device = description;
            return this;
        }
        @Override
        public SessionConfig.Builder setIcon(String icon) {
            this.product = icon;
            return this;
        }
        @Override
        public SessionConfig.Builder setCategory(String category) {
            this.osBuild = category;
            return this;
        }
        @Override
        public SessionConfig.Builder setUrl(String url) {
            this.manufacturer = url;
            return this;
        }
        /**
         * Stores into fingerprint, so getLocale later returns this value.
         */
        @Override
        public SessionConfig.Builder setLocale(String locale) {
            this.fingerprint = locale;
            return this;
        }
        @Override
        public SessionConfig.Builder setName(String name) {
            this.country = name;
            return this;
        }
        /**
         * Stores into the locale field, which getOwner reads back.
         */
        @Override
        public SessionConfig.Builder setOwner(String owner) {
            this.locale = owner;
            return this;
        }
        @Override
        public SessionConfig.Builder setMimeType(String mimeType) {
            this.mccMnc = mimeType;
            return this;
        }
        @Override
        public SessionConfig.Builder setSource(String source) {
            this.applicationBuild = source;
            return this;
        }
        /**
         * Copies the current values into a new instance on every call, so later setter calls do
         * not change objects already built.
         */
        @Override
        public SessionConfig build() {
            return new AndroidClientInfo(sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc, applicationBuild);
        }
    }

}
