package in.storekey.models.product_details;

import in.storekey.models.edit.Subproduct;

import java.util.List;

public class TouchWholesalerSubproducts {
    private String phoneNumber;
    private List<Subproduct> subproducts;

    public TouchWholesalerSubproducts(String phoneNumber, List<Subproduct> subProductList) {
        this.phoneNumber = phoneNumber;
        this.subproducts = subProductList;
    }
}
