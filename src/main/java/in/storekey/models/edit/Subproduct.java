/*
 * Request body for one subproduct change: its ID, credit days, minimum price and maximum price. It
 * has no getters.
 */
package in.storekey.models.edit;

public class Subproduct {
    private String id;
    private int creditDays;
    private double minPrice, maxPrice;

    public Subproduct(String id, int creditDays, double minPrice, double maxPrice) {
        this.id = id;
        this.creditDays = creditDays;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}
