/*
 * Drives Main and Edit under Robolectric against a local HTTP server. The server is started once
 * for the class and reached through the "storekey.url" system property. Most tests type a phone
 * number, click sign in, then poll the rendered window text with await until the expected text
 * appears. The server's data lives in memory and is not reset between tests, so each test works on
 * its own number or subproduct.
 */
package in.storekey.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import in.storekey.local_storage.LocalXMLStorage;
import in.storekey.models.edit.Subproduct;
import in.storekey.models.product_details.TouchWholesalerSubproducts;
import in.storekey.util.ServiceManager;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StorekeyServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and the actual port is read back from the
        // bound address.
        int port = StorekeyServer.start(0, "stubs/data.json").getAddress().getPort();
        // The path ends in /storekeyserver/ to match the only context the server handles.
        System.setProperty("storekey.url", "http://127.0.0.1:" + port + "/storekeyserver/");
    }

    @Test
    public void signsIn() throws Exception {
        for (String number : new String[]{"9800000003", "9800000001"}) {
            Activity main = signIn(number);
            // 9800000003 should be refused, so the wait ends on the "Not a wholesaler's number"
            // message and nothing is saved. 9800000001 should be accepted, and its list shows
            // "Credit:".
            await(main, number.endsWith("1") ? "Credit:" : "number");
            assertEquals(number.endsWith("1") ? number : null, new LocalXMLStorage().getStringDataFromSharedPreferences(main, "phoneNumber"));
        }
        // A fresh Main prefills the saved number and reloads the list in onResume, so "Gold"
        // appears without another click.
        await(Robolectric.setupActivity(Main.class), "9800000001 Sign in Gold ");
    }

    @Test
    public void lists() throws Exception {
        // Both rows must appear, in this order, as one run of window text.
        await(signIn("9800000001"), "Gold Sharma Rice Credit:15 Days ₹ 450.0 - ₹ 520.0 20  Delivery: Yes Edit "
                + "Farm Sharma Dal Credit:7 Days ₹ 110.0 - ₹ 135.0 50  Delivery: No");
    }

    @Test
    public void edits() throws Exception {
        Activity main = signIn("9800000002");
        await(main, "Edit");
        main.findViewById(R.id.edit_btn).performClick();
        // Reuses the intent that Main started from the edit button, so Edit receives the row's
        // extras.
        Activity edit = Robolectric.buildActivity(Edit.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView credit = edit.findViewById(R.id.credit);
        credit.setText("");
        edit.findViewById(R.id.save_btn).performClick();
        await(edit, "Fill in every field");
        credit.setText("45");
        edit.findViewById(R.id.save_btn).performClick();
        // "(never shown)" never appears. The loop therefore waits only until the successful save
        // finishes the activity, and fails after 500 rounds otherwise.
        await(edit, "(never shown)");
        // A new Main reloads from the server. This shows that credit 45 was stored while the
        // prices, sent back unchanged from the extras, stayed as they were.
        await(Robolectric.setupActivity(Main.class), "Credit:45 Days ₹ 140.0 - ₹ 165.0 ");
    }

    @Test
    public void touches() throws Exception {
        // Calls the API directly and synchronously, bypassing the UI. The server copies sp3 from
        // whichever user has it into 9800000001's products, then applies the new values.
        new ServiceManager().getService().touchWholesalerSubproducts(new TouchWholesalerSubproducts("9800000001",
                Collections.singletonList(new Subproduct("sp3", 20, 150, 170)))).execute();
        await(signIn("9800000001"), "Sunny Sharma Oil Credit:20 Days ₹ 150.0 - ₹ 170.0 ");
    }

    private static Activity signIn(String number) {
        Activity main = Robolectric.setupActivity(Main.class);
        ((TextView) main.findViewById(R.id.phone)).setText(number);
        main.findViewById(R.id.login_btn).performClick();
        return main;
    }

    // Runs the main looper until the activity shows the text or finishes
    private static void await(Activity activity, String shown) throws InterruptedException {
        // Each round sleeps 20 ms and then runs pending main-looper tasks, so queued response
        // callbacks get delivered. The 500 rounds allow about ten seconds before the assertion
        // fails, and a finishing activity also ends the wait.
        for (int i = 0; !activity.isFinishing() && !shadowOf(activity.getWindow().getDecorView()).innerText().contains(shown); i++) {
            assertTrue("not shown: " + shown, i < 500);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
