/*
 * Signs a wholesaler in by phone number and lists their products. signIn sends the number, the
 * user type and the device's ANDROID_ID to checkForRegistered. A non-empty payload saves the
 * number under "phoneNumber" in shared preferences, and load then fills the list with a
 * WholeSalerAdapter. onResume reloads the list from the saved number each time the screen returns,
 * for example after Edit finishes. The static answer helper wraps every call so that only
 * successful bodies reach the given code.
 */
package in.storekey.Activities;

import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import in.storekey.adapters.WholeSalerAdapter;
import in.storekey.local_storage.LocalXMLStorage;
import in.storekey.util.Constants;
import in.storekey.util.ServiceManager;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main extends AppCompatActivity {
    private LocalXMLStorage storage = new LocalXMLStorage();
    private ServiceManager manager = new ServiceManager();
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        EditText phone = findViewById(R.id.phone);
        // Prefills the last number that signed in successfully, since signIn is the only place
        // that saves it.
        phone.setText(storage.getStringDataFromSharedPreferences(this, "phoneNumber"));
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.login_btn).setOnClickListener(view -> signIn(phone.getText().toString()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String number = storage.getStringDataFromSharedPreferences(this, "phoneNumber");
        // With no saved number, no list is requested.
        if (number != null)
            load(number);
    }

    private void signIn(String number) {
        String uId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        manager.getService().checkForRegistered(number, Constants.userType, uId).enqueue(answer(list, answer -> {
            // An empty payload means the server knows no user of this type for the number. The
            // number is then not saved, so any earlier saved number stays.
            if (answer.getPayload().isEmpty())
                Snackbar.make(list, "Not a wholesaler's number", Snackbar.LENGTH_LONG).show();
            else {
                storage.saveDataToSharedPreferences(this, "phoneNumber", number);
                load(number);
            }
        }));
    }

    private void load(String number) {
        // Each load builds a new adapter, which replaces the whole list rather than updating it.
        manager.getService().getProducts(number)
                .enqueue(answer(list, answer -> list.setAdapter(new WholeSalerAdapter(this, answer.payload, list))));
    }

    // Hands on a successful answer; a failed call gets a message.
    static <T> Callback<T> answer(View view, Consumer<T> then) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A non-successful HTTP status goes to onFailure with a null throwable. Both paths
                // therefore show the same message, and then is never called.
                if (response.isSuccessful())
                    then.accept(response.body());
                else
                    onFailure(call, null);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The message ignores the cause, so a server error and a network failure look the
                // same to the user.
                Snackbar.make(view, "No answer from the server", Snackbar.LENGTH_LONG).show();
            }
        };
    }
}
