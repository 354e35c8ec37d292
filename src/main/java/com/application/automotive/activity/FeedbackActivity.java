/*
 * Sends a user's name and feedback text to the server with SendFeedback, together with the mobile
 * number stored in the "pimage" preferences. A submit first checks connectivity, then requires
 * both fields to be non-empty. The reply comes back through OnTaskCompleted. Only "success" saves
 * the feedback to the local database and moves to the dashboard; "empty" and all other results
 * just show a toast.
 */
package com.application.automotive.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.application.automotive.configuration.NetConnectivity;
import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.helper.OnTaskCompleted;
import com.application.automotive.send.SendFeedback;

public class FeedbackActivity extends AppCompatActivity implements OnTaskCompleted {
    SharedPreferences session_manager;
    SharedPreferences.Editor editor;
    Button submit;
    EditText feedback,name;
    Intent intent;
    SendFeedback sendfeedback;
    /**
     * The callback reads these fields for the local insert, so the stored row holds the values
     * from the most recent click.
     */
    String feedback_str = "", name_str = "",mobile = "";
    Toolbar toolbar;
    TextView mTitle;
    SQLiteDatabaseHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        // mTitle is assigned only here, and the typeface call below needs it, so the layout must
        // contain a toolbar with toolbar_title.
        if(toolbar!= null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
        }
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/ronaldo.TTF");
        mTitle.setTypeface(custom_font);
        helper=new SQLiteDatabaseHelper(FeedbackActivity.this);
        name = (EditText) findViewById(R.id.name);
        feedback = (EditText) findViewById(R.id.feedback);
        submit = (Button) findViewById(R.id.submit);
        session_manager = getSharedPreferences("pimage", MODE_PRIVATE);
        // Read once in onCreate and defaults to ""; a missing number can lead the send task to
        // answer "empty".
        mobile = session_manager.getString("mobile", "");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback_str = feedback.getText().toString();
                name_str = name.getText().toString();
                // Connectivity is checked before the fields, so being offline with blank fields
                // shows "Internet Not Connected" rather than the fill-up message.
                if(!new NetConnectivity(FeedbackActivity.this).isConnected()){makeToast("Internet Not Connected");}
              else {
                  // Both fields must differ from ""; a field holding only spaces still passes.
                  if (!feedback_str.equalsIgnoreCase("") && !name_str.equalsIgnoreCase("")) {
                      // A new SendFeedback is built for each valid submit, and its result arrives
                      // in OnTaskCompleted below.
                      sendfeedback = new SendFeedback(FeedbackActivity.this, name_str, mobile, feedback_str);
                      sendfeedback.execute();
                  } else {
                      makeToast("Please fillup the fields");
                  }
              }

            }
        });

    }
    public void makeToast(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    @Override
    public void OnTaskCompleted(String action, String flag) {
        if(action.equalsIgnoreCase("success")) {
            // saveFeedbackInfo already starts the dashboard and calls finish, so clearing the
            // fields afterwards acts on an activity that is closing.
            saveFeedbackInfo(helper,mobile,name_str,feedback_str);
            name.setText("");
            feedback.setText("");
        }
        else if(action.equalsIgnoreCase("empty"))
        {
            makeToast("Sorry.Your phone no. is empty");
        }
        else{
            makeToast("Please try again");
        }
    }

    /**
     * The parameters hide the fields of the same names, so the values passed in are the ones
     * inserted. The toast and the navigation to the dashboard follow the insert.
     */
    private void saveFeedbackInfo(SQLiteDatabaseHelper helper,String mobile,String name,String feedback)
    {
        helper.insertFeedback(mobile,name,feedback);
        makeToast("Your feedback is successfully submitted");
        intent = new Intent(getApplicationContext(), DashboardActivity.class);
        intent.putExtra("status","no");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard is opened with status "no", and
        // this activity is finished.
        super.onBackPressed();
        intent = new Intent(getApplicationContext(), DashboardActivity.class);
        intent.putExtra("status","no");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        finish();
    }
}
