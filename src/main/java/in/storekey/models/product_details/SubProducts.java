/*
 * One listed subproduct: its name, brand, wholesaler, SKU, credit days, price range and delivery
 * flag, exposed only through getters. The test server fills wholeSalerName and phoneNumber from
 * the owning user before it sends the list.
 */
package in.storekey.models.product_details;

public class SubProducts {
    private String id, name, brandName, wholeSalerName, phoneNumber;
    private int sku, creditDays;
    private double minPrice, maxPrice;
    private boolean willDeliver;

    public String getId(){ return id; }
    public String getName(){ return name; }
    public String getBrandName(){ return brandName; }
    public String getWholeSalerName(){ return wholeSalerName; }
    public String getPhoneNumber(){ return phoneNumber; }
    public int getSku(){ return sku; }
    public int getCreditDays(){ return creditDays; }
    public double getMinPrice(){ return minPrice; }
    public double getMaxPrice(){ return maxPrice; }
    public boolean isWillDeliver(){ return willDeliver; }
}
