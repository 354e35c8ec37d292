/*
 * Lists the enquiries stored in the local database and lets the user delete one after confirming.
 * A tap reads the row's id from its R.id.id text view and opens a Yes/No dialog. Yes deletes that
 * id from the "enquiry_master" table and then rebuilds the list from the database. Back returns to
 * the dashboard.
 */
package com.application.automotive.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.application.automotive.adapter.EnquiryAdapter;
import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.model.Enquiry;

import java.util.List;

public class EnquiryListActivity extends AppCompatActivity{
    private List<Enquiry> enquiryInfo;
    SQLiteDatabaseHelper helper;
    ListView flist;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_list);
        helper = new SQLiteDatabaseHelper(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        flist=(ListView)findViewById(R.id.list);
        populateEnquiryList();

    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the dashboard is opened with status "no",
        // reusing an existing instance through CLEAR_TOP.
        super.onBackPressed();
        intent = new Intent(getApplicationContext(), DashboardActivity.class);
        intent.putExtra("status","no");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        finish();
    }

    /**
     * Each call queries every stored enquiry again and sets a fresh adapter, so after a delete the
     * list matches the database. The click listener is set again each time as well.
     */
    private void populateEnquiryList()
    {
        final List<Enquiry> enquiryInfo = helper.getEnquiryList();
        EnquiryAdapter adapter = new EnquiryAdapter(getApplicationContext(),enquiryInfo);
        flist.setAdapter(adapter);
        flist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The id comes from the row's text rather than from the click position, so it
                // depends on the adapter writing the record id into R.id.id.
                TextView enquiryID = (TextView) view.findViewById(R.id.id);
                String eIdStr = enquiryID.getText().toString();
                showAlert(eIdStr);
            }
        });

    }

    private void makeToast(String message)
    {
        Toast.makeText(getApplicationContext(),message, Toast.LENGTH_LONG).show();
    }
    public void showAlert(final String eid){
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(EnquiryListActivity.this);
        // With cancelling off, the dialog closes only through Yes or No, not by back or an outside
        // tap.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Alert Message");
        alertDialogBuilder.setMessage("Delete This Enquiry");
        alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                // The helper is given the table name, so the same delete method serves the
                // feedback list too. Here it targets enquiry_master.
                helper.deleteFeedback(eid, "enquiry_master");
                dialog.cancel();
                // The list is rebuilt after the delete so the removed row disappears at once.
                populateEnquiryList();

            }
        });
        alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
            }
        });
        android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
