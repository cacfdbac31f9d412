/*
 * Carries the same phone number and subproduct list as UpdateSubproductDetails, under its own
 * type, for the touchWholesalerSubproducts call. For that call the test server copies a subproduct
 * from another user before changing it.
 */
package in.storekey.models.product_details;

import in.storekey.models.edit.Subproduct;
import in.storekey.models.edit.UpdateSubproductDetails;

import java.util.List;

public class TouchWholesalerSubproducts extends UpdateSubproductDetails {

    public TouchWholesalerSubproducts(String phoneNumber, List<Subproduct> subProductList) {
        super(phoneNumber, subProductList);
    }
}
