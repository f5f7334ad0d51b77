/*
 * Collects a name, a mobile number, a subject and a description, and checks each one in order.
 * When all are present, it opens an email app with a message addressed to a fixed feedback
 * address. The subject goes into the mail subject. The body is the description, a blank line, then
 * the number.
 */
package com.prirato.indiaapp2019.FeedBack;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;

import java.util.Objects;

public class FeedBackActivity extends AppCompatActivity {
    String mailSubject, mailBody, mailMobno;
    EditText mUserName, mUserMail, mUserSubject, mFeedback;
    private final String email = "feedback@mail.example";
    TextView btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView so the layout inflates with it.
        Util.onActivityCreateSetTheme(FeedBackActivity.this);
        setContentView(R.layout.activity_feed_back);

        // requireNonNull throws if the current theme gives the activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        mUserName = findViewById(R.id.mUserName);
        mUserMail = findViewById(R.id.mUserMail);
        mUserSubject = findViewById(R.id.mUserSubject);
        mFeedback = findViewById(R.id.mFeedback);

        btnSend = findViewById(R.id.btnSend);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first failure and show one toast. The field named mUserMail
                // is checked as a mobile number and needs at least 10 non-blank characters. For
                // example, "98765 4321" trims to 10 characters and passes.
                if (mUserName.getEditableText().toString().trim().length() == 0) {
                    Toast.makeText(FeedBackActivity.this, "Please Enter Your Name !", Toast.LENGTH_SHORT).show();
                } else if (mUserMail.getEditableText().toString().trim().length() < 10) {
                    Toast.makeText(FeedBackActivity.this, "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (mUserSubject.getEditableText().toString().trim().length() == 0) {
                    Toast.makeText(FeedBackActivity.this, "Subject is Empty !!", Toast.LENGTH_SHORT).show();
                } else if (mFeedback.getEditableText().toString().trim().length() == 0) {
                    Toast.makeText(FeedBackActivity.this, "Description is Empty !!", Toast.LENGTH_SHORT).show();
                } else {
                    // The values sent are the untrimmed texts; the name is checked but is not put
                    // into the mail.
                    mailSubject = mUserSubject.getEditableText().toString();
                    mailBody = mFeedback.getEditableText().toString();
                    mailMobno = mUserMail.getEditableText().toString();

                    // ACTION_SENDTO with a mailto: URI is only matched by apps that handle mail,
                    // not by every share target.
                    Intent i = new Intent(Intent.ACTION_SENDTO);

                    i.putExtra(Intent.EXTRA_SUBJECT, mailSubject);

                    i.putExtra(android.content.Intent.EXTRA_TEXT, mailBody + "\n\n" + mailMobno);

                    i.setData(Uri.parse("mailto:" + email));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(FeedBackActivity.this, "No email app found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The toolbar up arrow behaves like the back key and closes the screen; returning true
        // marks the up press as handled.
        FeedBackActivity.this.onBackPressed();
        return true;


    }
}
