/*
 * Collects a vehicle enquiry from seven text fields and sends it to the server with SendEnquiry,
 * then handles the reply through OnTaskCompleted. onCreate loads two image strings and a mobile
 * number from the "pimage" preferences into a single Enquiry instance. The save click fills the
 * rest of that instance once every field is non-empty. On a "success" reply the same instance is
 * written to the local database, the form is reset, and the user goes back to the dashboard. An
 * "empty" reply clears the stored images and shows a message; any other reply asks the user to try
 * again.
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

import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.helper.OnTaskCompleted;
import com.application.automotive.model.Enquiry;
import com.application.automotive.send.SendEnquiry;

public class EnquiryActivity extends AppCompatActivity implements OnTaskCompleted {
EditText name,vname,vmodel,version,fuel,quantity,description;
    /**
     * Each click refills these from the fields, and all start as "" so the validation chain can
     * test each one against the empty string.
     */
    String nameStr="",vnameStr="",vmodelStr="",versionStr="",fuelStr="",descriptionStr="",quantityStr="",mobile="";
    SharedPreferences session_manager;
    SharedPreferences.Editor editor;
    Intent intent;
    Button save;
    /**
     * Read only once, in onCreate, so images saved to preferences after this activity is created
     * are not picked up until it is created again.
     */
    String imageStr1="",imageStr2="";
    Enquiry enquiry;
    SQLiteDatabaseHelper helper;
    SendEnquiry send;
    Toolbar toolbar;
    TextView mobileh,mTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        // mTitle is assigned only inside this block, and the typeface call below needs it, so the
        // layout must supply a toolbar containing toolbar_title.
        if(toolbar!= null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
        }
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/ronaldo.TTF");
        mTitle.setTypeface(custom_font);
        // One Enquiry serves the whole screen: every valid click overwrites its fields, and the
        // success callback inserts this same object.
        enquiry = new Enquiry();
        helper = new SQLiteDatabaseHelper(this);
        name = (EditText) findViewById(R.id.name);
        vname = (EditText) findViewById(R.id.vname);
        vmodel = (EditText) findViewById(R.id.vmodel);
        version = (EditText) findViewById(R.id.version);
        fuel = (EditText) findViewById(R.id.fuel);
        description = (EditText) findViewById(R.id.description);
        quantity = (EditText) findViewById(R.id.quantity);
        mobileh = (TextView) findViewById(R.id.mobileh);

        save = (Button) findViewById(R.id.save);
        // The "pimage" preferences hold the pending images and the mobile number; the callback
        // clears the image keys after a success or an "empty" reply.
        session_manager = getSharedPreferences("pimage", MODE_PRIVATE);
        imageStr1 = session_manager.getString("image1", "");
        imageStr2 = session_manager.getString("image2", "");

        // Defaults to "" when no number is stored; the send task can then answer "empty", which
        // the callback turns into a phone-number message.
        mobile = session_manager.getString("mobile", "");
        enquiry.setImgStr1(imageStr1);
        enquiry.setImgStr2(imageStr2);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameStr = name.getText().toString();
                vnameStr = vname.getText().toString();
                vmodelStr = vmodel.getText().toString();
                versionStr = version.getText().toString();
                fuelStr = fuel.getText().toString();
                descriptionStr = description.getText().toString();
                quantityStr = quantity.getText().toString();
                 // The first empty field in this order produces one toast and nothing is sent; for
                 // example, a filled name with a blank vehicle name gives only "Please enter
                 // vehicle name". A field holding only spaces is not "" and passes.
                 if(nameStr.equalsIgnoreCase(""))
                {
                    makeToast("Please enter your name");
                }
                else if(vnameStr.equalsIgnoreCase(""))
                {
                    makeToast("Please enter vehicle name");
                }
                else if(vmodelStr.equalsIgnoreCase(""))
                {
                    makeToast("Please enter vehicle model");
                }
                else if(versionStr.equalsIgnoreCase(""))
                {
                    makeToast("Please enter vehicle version");
                }
                else if(fuelStr.equalsIgnoreCase(""))
                {
                    makeToast("Please enter fuel type");
                }
                else if(descriptionStr.equalsIgnoreCase(""))
                {
                    makeToast("Please enter item description");
                }
                 else if(quantityStr.equalsIgnoreCase(""))
                 {
                     makeToast("Please enter quantity");
                 }
                else
                {

                    enquiry.setName(nameStr);
                    enquiry.setVehicle(vnameStr);
                    enquiry.setModel(vmodelStr);
                    enquiry.setVersion(versionStr);
                    enquiry.setFuel(fuelStr);
                    enquiry.setDescription(descriptionStr);
                    enquiry.setNumber(mobile);
                    enquiry.setQuantity(quantityStr);
                    // A new SendEnquiry is built for each valid submit, and it reports back to
                    // this activity through OnTaskCompleted.
                    send = new SendEnquiry(EnquiryActivity.this, enquiry);
                    send.execute();
                }
            }
        });

    }

    public void makeToast(String msg)
    {
        Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnTaskCompleted(String action, String flag) {
          if(action.equalsIgnoreCase("success"))
          {
              // The stored images are cleared before the local insert. They went to the server
              // with the enquiry; enquiry_master has no image columns, so the local row lacks them.
              session_manager = getSharedPreferences("pimage", MODE_PRIVATE);
              editor = session_manager.edit();
              editor.putString("image1", "");
              editor.putString("image2", "");
              editor.commit();
              helper.insertEnquiry(enquiry);
              // The form is cleared only after the local insert, so the stored row holds the
              // values that were sent.
              name.setText("");
              vname.setText("");
              vmodel.setText("");
              version.setText("");
              fuel.setText("");
              quantity.setText("");
              description.setText("");

              makeToast("Enquiry Details Successfully Saved");
              // The dashboard is told status "no"; CLEAR_TOP brings back an existing dashboard and
              // drops the screens above it, and finish removes this one.
              intent = new Intent(getApplicationContext(), DashboardActivity.class);
              intent.putExtra("status","no");
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(intent);
              overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
              finish();
          }
        else if(action.equalsIgnoreCase("empty"))
          {
              // The images are dropped from preferences here as well, while the enquiry object
              // keeps the strings loaded in onCreate.
              session_manager = getSharedPreferences("pimage", MODE_PRIVATE);
              editor = session_manager.edit();
              editor.putString("image1", "");
              editor.putString("image2", "");
              editor.commit();
              makeToast("Sorry.Your phone no. is empty");
          }
        else{
              makeToast("Please try again");
          }

    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the same dashboard navigation as a
        // successful send follows.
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
