/*
 * Immutable holder for one product's price data: SKU, price, optional introductory price with its
 * period and cycle count, and free trial period. The constructor sets every value and the getters
 * return it unchanged. Prices and periods stay as strings, with no parsing or checks.
 */
package unnamed;

/**
 * Represents product price information.
 */
public final class ProductPricing {

    private final String sku;

    private final String price;

    private final String introductoryPrice;

    private final String introductoryPricePeriod;

    private final int introductoryPriceCycles;

    private final String freeTrialPeriod;

    public ProductPricing(
        String sku,
        String price,
        String introductoryPrice,
        String introductoryPricePeriod,
        int introductoryPriceCycles,
        String freeTrialPeriod
    ) {
        this.sku = sku;
        this.price = price;
        this.introductoryPrice = introductoryPrice;
        this.introductoryPricePeriod = introductoryPricePeriod;
        this.introductoryPriceCycles = introductoryPriceCycles;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public final int getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }

    public final String getIntroductoryPricePeriod() {
        return introductoryPricePeriod;
    }

    public final String getPrice() {
        return price;
    }

    public final String getIntroductoryPrice() {
        return introductoryPrice;
    }

    public final String getSku() {
        return sku;
    }

    public final String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
