package com.application.automotive.activity;

import static com.application.automotive.activity.AppJobsTest.helper;
import static com.application.automotive.activity.AppJobsTest.mobile;
import static com.application.automotive.activity.AppJobsTest.tapRow;
import static com.application.automotive.activity.AppJobsTest.type;
import static com.application.automotive.activity.AppJobsTest.waitFor;
import static com.application.automotive.activity.AppJobsTest.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.application.automotive.model.Vehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * The jobs that talk to the shop's server, run against the stand-in on server_url's port.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private static final Path RECEIVED = Paths.get("target", "received.txt");
    /**
     * Static so that every test shares it; it is created in startServer and stopped in stopServer.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server's store appends with CREATE and APPEND, so without this delete, lines from
        // earlier runs would stay and the contains checks could pass on stale posts.
        Files.deleteIfExists(RECEIVED);
        server = new BackendServer(8080, Paths.get("stubs", "server"), RECEIVED);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String received() throws Exception {
        // Gives "" until the server accepts its first enquiry or feedback, because store creates
        // the file only on its first append.
        return Files.exists(RECEIVED) ? new String(Files.readAllBytes(RECEIVED), "UTF-8") : "";
    }

    @Test
    public void dashboardDownloadsTheBrands() throws Exception {
        Robolectric.buildActivity(DashboardActivity.class, new Intent().putExtra("status", "yes")).setup();
        // The brand download finishes asynchronously, so this polls until the list holds three
        // rows, the non-comment lines of brands.tsv, before asserting.
        waitFor(() -> helper().getBrandList("").size() == 3);
        assertEquals("B2", helper().getBrandId("Honda"));
    }

    @Test
    public void brandTapDownloadsItsVehicles() throws Exception {
        Robolectric.buildActivity(DashboardActivity.class, new Intent().putExtra("status", "yes")).setup();
        // The brands must be stored first, because the typed prefix filters the stored brand list
        // and row 0 of that filtered list is tapped.
        waitFor(() -> helper().getBrandList("").size() == 3);
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class,
                new Intent().putExtra("mobile", "9876543210")).setup().get();
        type(activity, R.id.brand, "Hon");
        tapRow((ListView) activity.findViewById(R.id.list), 0);
        Intent next = waitForNext(activity);
        assertEquals(VehicleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Honda", next.getStringExtra("brand"));
        assertEquals("9876543210", next.getStringExtra("mobile"));
        // The server returns only the vehicles.tsv rows whose first column equals the tapped
        // brand's id, which gives two rows here.
        assertEquals(2, helper().getAllVehicle("").size());
        assertEquals("V3", helper().getBVId("City").getVehicle_id());
    }

    @Test
    public void vehicleTapDownloadsItsProductsAndProductTapShowsDetails() throws Exception {
        // The vehicle is inserted directly rather than downloaded, so VehicleActivity has a row to
        // tap; the product call then filters products.tsv on its brand id and vehicle id columns.
        helper().insertVehicleList(new Vehicle("B1", "V2", "Corolla"));
        VehicleActivity vehicles = Robolectric.buildActivity(VehicleActivity.class,
                new Intent().putExtra("mobile", "9876543210").putExtra("brand", "Toyota")).setup().get();
        tapRow((ListView) vehicles.findViewById(R.id.list), 0);
        Intent next = waitForNext(vehicles);
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Corolla", next.getStringExtra("vehicle"));

        ProductActivity products = Robolectric.buildActivity(ProductActivity.class, next).setup().get();
        type(products, R.id.autocompleteProduct, "Head");
        ListView list = products.findViewById(R.id.plist);
        assertEquals(1, list.getAdapter().getCount());
        tapRow(list, 0);
        // This is read at once without waitFor, so the product tap is expected to start
        // DetailsActivity synchronously.
        next = shadowOf(products).getNextStartedActivity();
        assertEquals("Corolla Headlamp", next.getStringExtra("product"));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
        assertTrue(((TextView) details.findViewById(R.id.price)).getText().toString().contains("5200"));
        assertTrue(((TextView) details.findViewById(R.id.stock)).getText().toString().contains("4"));
    }

    /**
     * fields and values are parallel arrays, so values[i] is typed into fields[i]; quantity comes
     * last, letting a caller leave only that field empty.
     */
    private static EnquiryActivity fillEnquiry(String quantity) {
        EnquiryActivity activity = Robolectric.setupActivity(EnquiryActivity.class);
        int[] fields = {R.id.name, R.id.vname, R.id.vmodel, R.id.version, R.id.fuel, R.id.description, R.id.quantity};
        String[] values = {"Asha", "Swift", "2019", "VXI", "Petrol", "Radiator", quantity};
        for (int i = 0; i < fields.length; i++) {
            type(activity, fields[i], values[i]);
        }
        activity.findViewById(R.id.save).performClick();
        return activity;
    }

    @Test
    public void enquiryIsSentThenStored() throws Exception {
        // The server answers "empty" and stores nothing unless the posted form has a non-empty
        // mobile field, so the number is set before the form is filled.
        mobile("9876543210");
        EnquiryActivity activity = fillEnquiry("2");
        waitFor(() -> helper().getEnquiryList().size() == 1);
        assertEquals("Radiator", helper().getEnquiryList().get(0).getDescription());
        // store writes the decoded field map's toString, which shows each field as key=value.
        assertTrue(received().contains("mobile=9876543210"));
        assertEquals(DashboardActivity.class.getName(), waitForNext(activity).getComponent().getClassName());
    }

    @Test
    public void enquiryWithAFieldLeftEmptyIsOnlyReported() {
        mobile("9876543210");
        fillEnquiry("");
        // There is no waiting here, so the quantity check is expected to show its toast before
        // anything is sent.
        assertEquals("Please enter quantity", ShadowToast.getTextOfLatestToast());
        assertEquals(0, helper().getEnquiryList().size());
    }

    @Test
    public void enquiryWithoutMobileIsAnsweredEmptyAndNotStored() throws Exception {
        // The received file may already hold posts from earlier tests in this class, so the test
        // compares its contents before and after instead of expecting it to be empty.
        String before = received();
        fillEnquiry("2");
        // The toast follows the server's "empty" answer, so this polls for it.
        waitFor(() -> "Sorry.Your phone no. is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, helper().getEnquiryList().size());
        assertEquals(before, received());
    }

    @Test
    public void feedbackIsSentThenStored() throws Exception {
        mobile("9876543210");
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        type(activity, R.id.name, "Asha");
        type(activity, R.id.feedback, "Quick delivery");
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> helper().getFeedbackList().size() == 1);
        assertEquals("Quick delivery", helper().getFeedbackList().get(0).getFeedback());
        // The form parser URL-decodes each value, so the space appears here decoded.
        assertTrue(received().contains("feedback=Quick delivery"));
    }

    @Test
    public void newArrivalsShowDescriptionsAndImages() throws Exception {
        NewArrivalActivity activity = Robolectric.setupActivity(NewArrivalActivity.class);
        TextView third = activity.findViewById(R.id.description3);
        // The third description is polled on the assumption that all arrivals are shown together
        // once the download ends.
        waitFor(() -> third.getText().length() > 0);
        assertEquals("Alloy wheels, 15 inch", ((TextView) activity.findViewById(R.id.description1)).getText().toString());
        assertEquals("Seat covers, black", third.getText().toString());
        // The server sends each arrival image as Base64 of a file named in arrivals.tsv, and a
        // non-null bitmap shows that the image was decoded and set.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image2)).getDrawable()).getBitmap());
    }
}
