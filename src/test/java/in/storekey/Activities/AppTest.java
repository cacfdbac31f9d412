package in.storekey.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.storekey.local_storage.LocalXMLStorage;
import in.storekey.models.edit.Subproduct;
import in.storekey.models.product_details.TouchWholesalerSubproducts;
import in.storekey.util.ServiceManager;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.StorekeyServer;

// Only 9800000002's subproduct is edited; 9800000001's rows stay as in the data.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StorekeyServer.start(0, "stubs/data.json").getAddress().getPort();
        System.setProperty("storekey.url", "http://127.0.0.1:" + port + "/storekeyserver/");
    }

    @Test
    public void keepsOnlyAWholesalersNumber() throws Exception {
        for (String number : new String[]{"", "9800000003", "9800000001"}) {
            Activity main = signIn(number).get();
            await(main, number.endsWith("1") ? "Credit:" : " number|");
            assertEquals(number.endsWith("1") ? number : null, new LocalXMLStorage().getStringDataFromSharedPreferences(main, "phoneNumber"));
        }
        await(Robolectric.setupActivity(Main.class), "9800000001|Sign in|Golden|");
    }

    @Test
    public void listsTheWholesalersSubproducts() throws Exception {
        await(signIn("9800000001").get(), "|Golden|Sharma|Rice 5kg|Credit:15 Days|₹ 450.0 - ₹ 520.0|20| Delivery: Yes|Edit|"
                + "Farm|Sharma|Dal 1kg|Credit:7 Days|₹ 110.0 - ₹ 135.0|50| Delivery: No|");
    }

    @Test
    public void editChangesTheRow() throws Exception {
        ActivityController<Main> controller = signIn("9800000002");
        await(controller.get(), "Edit");
        controller.get().findViewById(R.id.edit_btn).performClick();
        Edit edit = Robolectric.buildActivity(Edit.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        TextView credit = edit.findViewById(R.id.credit);
        assertEquals("30|140.0|165.0|Save|", texts((View) credit.getParent()));
        credit.setText("");
        edit.findViewById(R.id.save_btn).performClick();
        await(edit, "Fill in every field");
        credit.setText("45");
        ((TextView) edit.findViewById(R.id.max)).setText("170");
        edit.findViewById(R.id.save_btn).performClick();
        await(edit::isFinishing);
        controller.pause().resume();
        await(controller.get(), "|Credit:45 Days|₹ 140.0 - ₹ 170.0|");
    }

    @Test
    public void listsTouchedSubproducts() throws Exception {
        new ServiceManager().getDService().touchWholesalerSubproducts(new TouchWholesalerSubproducts("9800000001",
                Collections.singletonList(new Subproduct("sp3", 20, 150, 170)))).execute();
        await(signIn("9800000001").get(), "|Sunny|Sharma|Oil 1L|Credit:20 Days|₹ 150.0 - ₹ 170.0|");
    }

    private static ActivityController<Main> signIn(String number) {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        ((TextView) controller.get().findViewById(R.id.phone)).setText(number);
        controller.get().findViewById(R.id.login_btn).performClick();
        return controller;
    }

    private static String texts(View view) {
        String texts = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }

    private static void await(Activity activity, String shown) throws InterruptedException {
        await(() -> texts(activity.getWindow().getDecorView()).contains(shown));
    }

    // Lets the main looper run until the server's answer has done its work.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("no answer in time", i < 500);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
