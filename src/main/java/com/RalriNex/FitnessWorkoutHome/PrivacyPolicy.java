/*
 * Shows the app's privacy statement: fixed text fragments are joined into an HTML list of four
 * items and rendered into a TextView. Html.fromHtml treats the embedded line breaks as plain
 * whitespace, so each item flows as a single paragraph.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHomeExercises.R;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);


        TextView policyView = findViewById(R.id.privacy_policy);
        final String compliance = " This app is fully compliant with European Union\n General Data Protection Regulation (GDPR)";
        final String noCollectionStart = " We do not collect Personal Information. So, we";
        final String noCollectionEnd = "may not use your personal information in any way";

        final String noSensitiveStart = " We ask that you not send us, and you not";
        final String noSensitiveEnd = "disclose any sensitive Personal Information";

        final String changesStart = " We reserve the right, at our sole discretion; to";
        final String changesMiddle = "change, modify or otherwise alter this Policy at any";
        final String changesReview = "time. You must review this Policy on a regular basis";
        final String changesEnd = "to keep yourself apprised of any changes";
        // Every fragment goes inside its own <li>; to add a point, add another <li> pair inside
        // the <ul>.
        policyView.setText(Html.fromHtml("<ul><li>"+ compliance + "</li>" + "<li>"+ noCollectionStart +
                " \n" + noCollectionEnd + "</li>" +
                        "<li>"+ noSensitiveStart + " \n" + noSensitiveEnd + "</li>" +
                        "<li>"+ changesStart + " \n" + changesMiddle + " \n"+ changesReview + " \n" + changesEnd +"</li>"
                +"</ul>"
));
    }

    @Override
    public void onBackPressed() {
        // Only runs the default back behaviour, which closes this screen.
        super.onBackPressed();
    }
}
