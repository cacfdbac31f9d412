package in.storekey.Activities;

import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import in.storekey.adapters.WholeSalerAdapter;
import in.storekey.api.StorekeyAPI;
import in.storekey.local_storage.LocalXMLStorage;
import in.storekey.models.login.VerifyPhoneNumber;
import in.storekey.models.product_details.GetProductDetailsByPhoneNumber;
import in.storekey.util.Constants;
import in.storekey.util.ServiceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main extends AppCompatActivity implements Callback<GetProductDetailsByPhoneNumber> {
    private LocalXMLStorage storage = new LocalXMLStorage();
    private StorekeyAPI api = new ServiceManager().getDService();
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        EditText phone = (EditText) findViewById(R.id.phone);
        phone.setText(storage.getStringDataFromSharedPreferences(this, "phoneNumber"));
        list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.login_btn).setOnClickListener(view -> signIn(phone.getText().toString()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String number = storage.getStringDataFromSharedPreferences(this, "phoneNumber");
        if (number != null)
            api.getProducts(number).enqueue(this);
    }

    private void signIn(String number) {
        if (number.isEmpty()) {
            say("Enter your phone number");
            return;
        }
        String uId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        api.checkForRegistered(number, Constants.userType, uId).enqueue(new Callback<VerifyPhoneNumber>() {
            @Override
            public void onResponse(Call<VerifyPhoneNumber> call, Response<VerifyPhoneNumber> response) {
                if (response.body() == null || response.body().getPayload().isEmpty()) {
                    say("Not a wholesaler's number");
                    return;
                }
                storage.saveDataToSharedPreferences(Main.this, "phoneNumber", number);
                api.getProducts(number).enqueue(Main.this);
            }

            @Override
            public void onFailure(Call<VerifyPhoneNumber> call, Throwable t) {
                say("No answer from the server");
            }
        });
    }

    @Override
    public void onResponse(Call<GetProductDetailsByPhoneNumber> call, Response<GetProductDetailsByPhoneNumber> response) {
        if (response.isSuccessful())
            list.setAdapter(new WholeSalerAdapter(this, response.body().getPayload(), list));
        else
            onFailure(call, null);
    }

    @Override
    public void onFailure(Call<GetProductDetailsByPhoneNumber> call, Throwable t) {
        say("No answer from the server");
    }

    private void say(String message) {
        Snackbar.make(list, message, Snackbar.LENGTH_LONG).show();
    }
}
