/*
 * Shows a message box whose send button hands the typed text to an e-mail app; the click
 * listener's mode 0 is the close button and mode 1 calls sendEmail.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import app.listeners.ContactClickListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Contact screen: a message box, a close button and a send button that e-mails the message to the
 * feedback address.
 */
public class ContactUsActivity extends AppCompatActivity {
    public EditText messageText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        messageText = findViewById(R.id.contact_message);
        findViewById(R.id.closeButton).setOnClickListener(new ContactClickListener(this, 0));
        findViewById(R.id.send_button).setOnClickListener(new ContactClickListener(this, 1));
    }

    public final void sendEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to e-mail apps, while recipient,
        // subject and body travel as extras; the message is read at send time, so an empty box
        // sends an empty body.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@studio.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
        intent.putExtra(Intent.EXTRA_TEXT, messageText.getText().toString());
        startActivity(intent);
    }
}
