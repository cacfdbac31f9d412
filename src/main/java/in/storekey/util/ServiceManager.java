/*
 * Builds the Retrofit client on the first call to getService and reuses it after that. The base
 * URL comes from the system property storekey.url, or from Constants when the property is not set.
 * Callbacks are posted to the main Looper, so they run on the UI thread and can update views.
 */
package in.storekey.util;

import android.os.Handler;
import android.os.Looper;

import in.storekey.api.StorekeyAPI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceManager {
    private StorekeyAPI service;

    public StorekeyAPI getService(){
        if(service == null) {
            // Retrofit rejects a base URL that does not end in a slash, so any value set through
            // the property must keep the trailing slash.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("storekey.url", Constants.BASE_URL))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(StorekeyAPI.class);
        }
        return service;
    }
}
