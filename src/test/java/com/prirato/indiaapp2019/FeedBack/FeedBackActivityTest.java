/*
 * Tests the feedback form reached from the Settings Feedback card. A valid form starts a mailto
 * SENDTO intent with the subject and a body of the description followed by the mobile number. With
 * no mail app, the form shows a toast instead. Invalid forms are rejected one field at a time,
 * each with a single toast and no started intent.
 */
package com.prirato.indiaapp2019.FeedBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.prirato.indiaapp2019.DashboardMain.DashboardActivity;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class FeedBackActivityTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Settings page -> Feedback card. */
    private static FeedBackActivity openFeedback() {
        DashboardActivity dashboard = Screens.launch();
        Screens.tap(dashboard.findViewById(R.id.cardFeedback));
        return (FeedBackActivity) Screens.open(Screens.started(dashboard));
    }

    private static void type(FeedBackActivity feedback, int field, String text) {
        ((EditText) feedback.findViewById(field)).setText(text);
    }

    private static void fillValid(FeedBackActivity feedback) {
        type(feedback, R.id.mUserName, "Asha");
        // The second field is validated as a mobile number, so the valid value has ten digits.
        type(feedback, R.id.mUserMail, "9876543210");
        type(feedback, R.id.mUserSubject, "Maps");
        type(feedback, R.id.mFeedback, "Add more places");
    }

    @Test
    public void validFeedbackStartsAMailtoWithSubjectAndText() {
        FeedBackActivity feedback = openFeedback();
        fillValid(feedback);

        Screens.tap(feedback.findViewById(R.id.btnSend));

        Intent mail = Screens.started(feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Maps", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the description, a blank line, and then the mobile number.
        assertEquals("Add more places\n\n9876543210", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void validFeedbackWithNoEmailAppSaysSo() {
        FeedBackActivity feedback = openFeedback();
        fillValid(feedback);
        // With checkActivities on, startActivity fails because nothing resolves the mailto intent,
        // which is the path that shows the no-email toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Screens.tap(feedback.findViewById(R.id.btnSend));

        assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldsAreCheckedInOrderWithOneToastEach() {
        FeedBackActivity feedback = openFeedback();
        // Each step sets one field (0 means nothing is typed) and taps Send. Step 0 leaves the
        // name empty, so the name is reported. Step 2 enters nine digits, which is still invalid.
        // Step 3 enters ten, so the subject is reported next. Filling the subject leaves only the
        // description.
        int[] fields = {0, R.id.mUserName, R.id.mUserMail, R.id.mUserMail, R.id.mUserSubject};
        String[] values = {null, "Asha", "987654321", "9876543210", "Maps"};
        String[] toasts = {"Please Enter Your Name !", "Enter Valid Mobile Number", "Enter Valid Mobile Number",
                "Subject is Empty !!", "Description is Empty !!"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) {
                type(feedback, fields[i], values[i]);
            }
            Screens.tap(feedback.findViewById(R.id.btnSend));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Some field is still invalid at every step, so no tap may start the mail intent.
            assertNull(Screens.started(feedback));
        }
    }
}
