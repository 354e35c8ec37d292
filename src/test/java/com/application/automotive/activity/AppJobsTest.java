/*
 * Drives the screens under Robolectric and checks the jobs they do without a reachable server: the
 * launch route, saving the number, the dashboard buttons, brand filtering, going offline, a failed
 * feedback post, product details, deleting stored records and the map marker. Each test seeds
 * state through the shared preferences or the database helper, starts a screen, acts on its views,
 * and then reads the next started intent or the latest toast. Work that lands later on the main
 * thread is reached by idling the main looper, inside a polling loop where a background thread is
 * involved.
 */
package com.application.automotive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.model.Brand;
import com.application.automotive.model.Enquiry;
import com.application.automotive.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The jobs that need no server, each from its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Polls up to 200 times, sleeping 50 ms and then running whatever the main looper has queued,
     * about 10 s of sleep in all; a background task's onPostExecute only runs at such an idle. The
     * closing assert fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Intent waitForNext(Activity activity) throws InterruptedException {
        // Peeking leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds the row through the adapter so that fill writes its text, which BrandActivity's
     * listener reads from the view it is given. The position doubles as the id, and idling lets
     * posted click work run.
     */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SQLiteDatabaseHelper helper() {
        // Opened on the test application; the tests insert through it and expect the screens to
        // read the same rows back.
        return new SQLiteDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    static void mobile(String number) {
        // commit writes at once, so a screen created right after finds the number under "pimage",
        // where DashboardActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pimage", Context.MODE_PRIVATE).edit().putString("mobile", number).commit();
    }

    /**
     * setText fires any TextWatcher, so on the brand screen this refilters the list.
     */
    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void launchWithoutNumberOpensRegistrationAndWithOneTheDashboard() throws Exception {
        // waitForNext is used because the splash may start its next screen after setup returns.
        Intent next = waitForNext(Robolectric.setupActivity(SplashActivity.class));
        assertEquals(NumberActivity.class.getName(), next.getComponent().getClassName());

        mobile("9876543210");
        // With a number saved, the splash opens the dashboard with status "yes", the value that
        // makes it download brands, and passes the number on.
        next = waitForNext(Robolectric.setupActivity(SplashActivity.class));
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("status"));
        assertEquals("9876543210", next.getStringExtra("mobile"));
    }

    @Test
    public void registerSavesOnlyTenCharacters() {
        NumberActivity activity = Robolectric.setupActivity(NumberActivity.class);
        EditText number = activity.findViewById(R.id.mobile);
        // Nine digits are refused with a toast and no next screen.
        number.setText("987654321");
        activity.findViewById(R.id.save).performClick();
        assertEquals("Please enter your 10 digit primary mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        number.setText("9876543210");
        activity.findViewById(R.id.save).performClick();
        // Saved under "pimage", where DashboardActivity reads it.
        assertEquals("9876543210", activity.getSharedPreferences("pimage", Context.MODE_PRIVATE).getString("mobile", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("status"));
    }

    @Test
    public void dashboardButtonsOpenTheirScreensAndBackLeaves() {
        mobile("9876543210");
        // Started without a "status" extra, so the dashboard starts no brand download.
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        int[] buttons = {R.id.brands, R.id.arrivals, R.id.enquiry, R.id.enquiries, R.id.feedback, R.id.feedbacks, R.id.location};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[] {BrandActivity.class, NewArrivalActivity.class, EnquiryActivity.class,
                EnquiryListActivity.class, FeedbackActivity.class, FeedbackListActivity.class, LocationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("9876543210", next.getStringExtra("mobile"));
            // Starting the opened screen with that very intent checks that it can be created from
            // what the dashboard sends.
            Robolectric.buildActivity(screens[i], next).setup();
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void brandsFilterAndTellWhenOffline() {
        helper().insertBrandList(new Brand("B1", "Toyota"));
        helper().insertBrandList(new Brand("B2", "Honda"));
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class,
                new Intent().putExtra("mobile", "9876543210")).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        type(activity, R.id.brand, "To");
        assertEquals(1, list.getAdapter().getCount());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetConnectivity report offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        tapRow(list, 0);
        assertEquals("Internet Not Connected", ShadowToast.getTextOfLatestToast());
        // Offline, the tap starts neither a download nor a screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("no", next.getStringExtra("status"));
    }

    @Test
    public void feedbackOfflineOrWithoutServerIsNotStored() throws Exception {
        mobile("9876543210");
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        type(activity, R.id.name, "Asha");
        type(activity, R.id.feedback, "Quick delivery");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept before it is nulled, so the test can go online again.
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.findViewById(R.id.submit).performClick();
        assertEquals("Internet Not Connected", ShadowToast.getTextOfLatestToast());

        // Online, but no server answers on server_url's port.
        shadowOf(manager).setActiveNetworkInfo(network);
        activity.findViewById(R.id.submit).performClick();
        // The failed post comes back on the main thread only after the connection fails, hence the
        // polling.
        waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
        // A feedback that did not reach the server is not kept in the local table.
        assertEquals(0, helper().getFeedbackList().size());
    }

    @Test
    public void productDetailsShowTheStoredProductAndBackReturnsToProducts() {
        Product product = new Product();
        product.setName("Swift Radiator");
        product.setPrice("4800");
        product.setListprice("5400");
        product.setStock("3");
        helper().insertProductList(product);
        // "product" names the row to show; the other three extras are what Back passes on.
        Intent intent = new Intent().putExtra("mobile", "9876543210").putExtra("brand", "Maruti Suzuki")
                .putExtra("vehicle", "Swift").putExtra("product", "Swift Radiator");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("Swift Radiator", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
        // Only containment is checked, so the label text around the value may change without
        // breaking the test.
        assertTrue(((TextView) activity.findViewById(R.id.price)).getText().toString().contains("4800"));
        assertTrue(((TextView) activity.findViewById(R.id.listprice)).getText().toString().contains("5400"));
        assertTrue(((TextView) activity.findViewById(R.id.stock)).getText().toString().contains("3"));

        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Maruti Suzuki", next.getStringExtra("brand"));
        assertEquals("Swift", next.getStringExtra("vehicle"));
        assertEquals("9876543210", next.getStringExtra("mobile"));
    }

    private static void deleteFirstRowThroughTheDialog(Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        // Exactly one row is expected, so each test relies on starting with an empty table.
        assertEquals(1, list.getAdapter().getCount());
        tapRow(list, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is looked up again after the delete, and its adapter must then hold no rows.
        assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void myEnquiriesListsAndDeletes() {
        Enquiry enquiry = new Enquiry();
        enquiry.setNumber("9876543210");
        enquiry.setVehicle("Swift");
        enquiry.setDescription("Radiator");
        enquiry.setQuantity("1");
        helper().insertEnquiry(enquiry);
        deleteFirstRowThroughTheDialog(Robolectric.setupActivity(EnquiryListActivity.class));
        assertEquals(0, helper().getEnquiryList().size());
    }

    @Test
    public void myFeedbackListsAndDeletes() {
        helper().insertFeedback("9876543210", "Asha", "Quick delivery");
        deleteFirstRowThroughTheDialog(Robolectric.setupActivity(FeedbackListActivity.class));
        assertEquals(0, helper().getFeedbackList().size());
    }

    @Test
    public void shopLocationPutsTheMarkerOnTheMap() {
        LocationActivity activity = Robolectric.setupActivity(LocationActivity.class);
        // The map fragment's view is read as a TextView; the assertions expect its text to carry
        // the marker title with its position and the camera target.
        String map = ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(map, map.contains("Sample Motors - Welcome To Automotive at 26.1766996, 91.7409629"));
        assertTrue(map, map.contains("Camera: 26.1766996, 91.7409629"));
    }
}
