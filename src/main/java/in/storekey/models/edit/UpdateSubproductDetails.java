/*
 * Request body for updateDetails. Gson serializes it as a phone number and a list of Subproduct
 * entries, using the field names as the JSON keys. The constructor stores the list by reference.
 */
package in.storekey.models.edit;

import java.util.List;

public class UpdateSubproductDetails {

    private String phoneNumber;
    private List<Subproduct> subproducts;

    public UpdateSubproductDetails(String phoneNumber, List<Subproduct> subProductList) {
        this.phoneNumber = phoneNumber;
        this.subproducts = subProductList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<Subproduct> getSubproducts() {
        return subproducts;
    }

    public void setSubproducts(List<Subproduct> subproducts) {
        this.subproducts = subproducts;
    }

}
