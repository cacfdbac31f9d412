/*
 * Declares the server endpoints for Retrofit, relative to the base URL set in ServiceManager: a
 * phone-number verification GET, two JSON POSTs whose request and response use the same model
 * type, and a product-details GET by phone number. Each method returns a Call that does nothing
 * until it is executed or enqueued.
 */
package in.storekey.api;

import in.storekey.models.edit.UpdateSubproductDetails;
import in.storekey.models.login.VerifyPhoneNumber;
import in.storekey.models.product_details.GetProductDetailsByPhoneNumber;
import in.storekey.models.product_details.TouchWholesalerSubproducts;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StorekeyAPI {
    @GET("auth/verifyPhoneNumber")
    Call<VerifyPhoneNumber> checkForRegistered(@Query("phoneNumber") String phoneNumber, @Query("userType") String userType, @Query("uId") String uId);

    /**
     * The header marks the body as JSON; the Gson converter registered in ServiceManager
     * serializes the model into it.
     */
    @Headers("Content-Type: application/json")
    @POST("wholesaler/touchWholesalerSubproducts")
    Call<TouchWholesalerSubproducts> touchWholesalerSubproducts(@Body TouchWholesalerSubproducts touchWholesalerSubproducts);

    @Headers("Content-Type: application/json")
    @POST("wholesaler/updateSubproductDetails")
    Call<UpdateSubproductDetails> updateDetails(@Body UpdateSubproductDetails updateSubproductDetails);


    @GET("wholesaler/getProductDetailsByPhoneNumber")
    Call<GetProductDetailsByPhoneNumber> getProducts (@Query("phoneNumber") String phoneNumber);

}
