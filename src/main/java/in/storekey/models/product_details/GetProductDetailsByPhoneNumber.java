package in.storekey.models.product_details;

import in.storekey.models.login.Messages;

import java.util.List;

public class GetProductDetailsByPhoneNumber {
    public List<SubProducts> payload;
    public List<Messages> messages;

    public List<SubProducts> getPayload(){
        return payload;
    }

}
