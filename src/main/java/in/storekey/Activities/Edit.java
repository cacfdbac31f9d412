/*
 * Lets the user change one subproduct's credit days and minimum and maximum price. onCreate fills
 * three fields from the intent extras "credit", "min" and "max". The save button sends them,
 * together with the "ID" and "number" extras, to the server's updateDetails call. The screen
 * closes only after a successful answer.
 */
package in.storekey.Activities;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import in.storekey.models.edit.Subproduct;
import in.storekey.models.edit.UpdateSubproductDetails;
import in.storekey.util.ServiceManager;

import java.util.Collections;

public class Edit extends AppCompatActivity {
    private ServiceManager manager = new ServiceManager();
    private EditText credit, min, max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit);
        credit = findViewById(R.id.credit);
        min = findViewById(R.id.min);
        max = findViewById(R.id.max);
        // A missing extra shows as "0" for credit and as "0.0" for the prices, because
        // getDoubleExtra returns the double default 0.0.
        credit.setText("" + getIntent().getIntExtra("credit", 0));
        min.setText("" + getIntent().getDoubleExtra("min", 0));
        max.setText("" + getIntent().getDoubleExtra("max", 0));
        findViewById(R.id.save_btn).setOnClickListener(view -> save());
    }

    private void save() {
        // An empty field stops the save here with a message. Without this check, Integer.parseInt
        // or Double.parseDouble would throw on "".
        if (credit.length() == 0 || min.length() == 0 || max.length() == 0) {
            Snackbar.make(credit, "Fill in every field", Snackbar.LENGTH_LONG).show();
            return;
        }
        Subproduct subproduct = new Subproduct(getIntent().getStringExtra("ID"), Integer.parseInt(credit.getText().toString()),
                Double.parseDouble(min.getText().toString()), Double.parseDouble(max.getText().toString()));
        // Main.answer calls finish only on a successful response. A failure keeps the screen open
        // and shows a Snackbar anchored to the credit field.
        manager.getService().updateDetails(new UpdateSubproductDetails(getIntent().getStringExtra("number"),
                Collections.singletonList(subproduct))).enqueue(Main.answer(credit, answer -> finish()));
    }
}
