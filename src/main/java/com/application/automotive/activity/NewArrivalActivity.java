/*
 * Shows the newest arrivals. Each time the screen resumes with a network connection, it starts a
 * ReceiveNewArrival task. When OnTaskCompleted is called with type "arrival", it rewrites the
 * arrival_master table from the static Arrival.imageInfo list, reads the rows back through the
 * helper and fills up to three fixed description and image views. Without a connection only a
 * toast appears and the views keep their layout contents.
 */
package com.application.automotive.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.application.automotive.configuration.NetConnectivity;
import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.helper.OnTaskCompleted;
import com.application.automotive.model.Arrival;
import com.application.automotive.receive.ReceiveNewArrival;

import java.util.List;

public class NewArrivalActivity extends AppCompatActivity implements OnTaskCompleted {

    Toolbar toolbar;
    ImageView image1,image2,image3;
    TextView description1,description2,description3;
    Intent intent;
    ReceiveNewArrival arrivalReceiver;
    SQLiteDatabaseHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newarrival);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);

        description1 = (TextView) findViewById(R.id.description1);
        description2 = (TextView) findViewById(R.id.description2);
        description3 = (TextView) findViewById(R.id.description3);

        // The helper is created here, before onResume can start a task, because OnTaskCompleted
        // uses it both to write and to read the arrival rows.
        helper = new SQLiteDatabaseHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check runs on every resume rather than once in onCreate, so coming back to this
        // screen starts a new fetch each time.
        boolean isConnected = new NetConnectivity(getApplicationContext()).isConnected();
        if (!isConnected) {
            makeToast("Internet Not Connected");
        } else {
            arrivalReceiver = new ReceiveNewArrival(this);
            arrivalReceiver.execute();
        }
    }

    public void makeToast(String msg){
        Toast.makeText(this,msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The dashboard gets status "no" and no mobile extra, whereas NumberActivity and
        // SplashActivity send "yes" together with the number.
        intent = new Intent(getApplicationContext(), DashboardActivity.class);
        intent.putExtra("status","no");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        finish();
    }

    @Override
    public void OnTaskCompleted(String type, String action) {
        // Any other type string is ignored. The rows are written first and then read back, so the
        // views show what getArrivalList returns rather than the raw static list.
        if(type.equalsIgnoreCase("arrival")){
            saveArrivalInfo(helper);
            List<Arrival> arrivalInfo = helper.getArrivalList();
            int size = arrivalInfo.size();
            // Only the first three arrivals are shown
            for (int i = 0; i < size; ++i) {
                if(i==0) {
                    Arrival arr = arrivalInfo.get(i);
                    description1.setText(arr.getDescription());
                    // The full stored byte array is decoded. decodeByteArray returns null for
                    // bytes it cannot decode, and setImageBitmap(null) leaves the view without an
                    // image.
                    Bitmap bmp = BitmapFactory.decodeByteArray(arr.getImgbyte(), 0, arr.getImgbyte().length);
                    image1.setImageBitmap(bmp);
                }
                if(i==1) {
                    Arrival arr = arrivalInfo.get(i);
                    description2.setText(arr.getDescription());
                    Bitmap bmp = BitmapFactory.decodeByteArray(arr.getImgbyte(), 0, arr.getImgbyte().length);
                    image2.setImageBitmap(bmp);
                }
                if(i==2) {
                    Arrival arr = arrivalInfo.get(i);
                    description3.setText(arr.getDescription());
                    Bitmap bmp = BitmapFactory.decodeByteArray(arr.getImgbyte(), 0, arr.getImgbyte().length);
                    image3.setImageBitmap(bmp);
                }
            }
        }
    }

    private void saveArrivalInfo(SQLiteDatabaseHelper helper) {
        // deleteRecord runs on arrival_master before the loop, so the later read-back depends on
        // the rows inserted here, one insertNewArrivalList call per record in Arrival.imageInfo.
        helper.deleteRecord("arrival_master");
        for(Arrival record: Arrival.imageInfo){
            helper.insertNewArrivalList(record);
        }
    }
}
