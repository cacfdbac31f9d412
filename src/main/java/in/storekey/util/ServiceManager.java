package in.storekey.util;

import in.storekey.api.StorekeyAPI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceManager {
    private StorekeyAPI service;

    public StorekeyAPI getDService(){
        if(service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(StorekeyAPI.class);
        }
        return service;
    }
}
