/*
 * Lists the feedback entries stored in the local database and deletes one after a Yes/No
 * confirmation. populateFeedbackList reloads the data and sets a new adapter. A row tap passes the
 * row's id text to showAlert. Yes removes that id from "feedback_master" and reloads the list.
 */
package com.application.automotive.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.application.automotive.adapter.FeedbackAdapter;
import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.model.Feedback;

import java.util.List;

public class FeedbackListActivity extends AppCompatActivity{
    /**
     * Both are replaced on every populateFeedbackList call; they are not updated in place.
     */
    private List<Feedback> feedbackInfo;
    FeedbackAdapter adapter;
    SQLiteDatabaseHelper helper;
    ListView flist;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        helper = new SQLiteDatabaseHelper(getApplicationContext());
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        flist = (ListView) findViewById(R.id.list);
        populateFeedbackList();

    }
    /**
     * Cancelling is turned off, so the dialog closes only through its two buttons. Only Yes
     * changes data.
     */
    public void showAlert(final String fid)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FeedbackListActivity.this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Alert Message");
        alertDialogBuilder.setMessage("Delete This Feedback");
        alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                // The table name picks what is deleted; the enquiry list calls the same method
                // with enquiry_master.
                helper.deleteFeedback(fid,"feedback_master");
                dialog.cancel();
                // The list is reloaded after the delete so the view no longer shows the removed
                // entry.
                populateFeedbackList();
            }
        });
        alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard is reopened through CLEAR_TOP
        // with status "no".
        super.onBackPressed();
        intent = new Intent(getApplicationContext(), DashboardActivity.class);
        intent.putExtra("status","no");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        finish();
    }

    private void makeToast(String message)
    {
        Toast.makeText(getApplicationContext(),message, Toast.LENGTH_LONG).show();
    }
    /**
     * A full query on every call keeps the view in step with the database, at the cost of
     * rebuilding the adapter and resetting the click listener.
     */
    private void populateFeedbackList()
    {
        feedbackInfo = helper.getFeedbackList();
        adapter = new FeedbackAdapter(getApplicationContext(),feedbackInfo);
        flist.setAdapter(adapter);
        flist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The id is read from the row's R.id.id text view rather than from the position,
                // so the adapter must fill that view with the record id.
                TextView feedbackID = (TextView) view.findViewById(R.id.id);
                String fIdStr = feedbackID.getText().toString();
                showAlert(fIdStr);
            }
        });

    }
}
