/*
 * Answer of the product listing call. payload holds the wholesaler's subproducts and is read
 * directly by Main.load.
 */
package in.storekey.models.product_details;

import java.util.List;

public class GetProductDetailsByPhoneNumber {
    public List<SubProducts> payload;
}
