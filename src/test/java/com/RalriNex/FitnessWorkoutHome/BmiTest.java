/*
 * Checks the BMI tab (GraphFragment). A full entry shows a counting loading dialog, then the BMI
 * with its band label and colour. Band edges fall into the lower band, and values outside the
 * table give an Invalid Entry toast. Each empty field gets its own toast, and no dialog appears.
 */
package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHomeExercises.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BmiTest extends AppTest {

    /**
     * Fills feet, inches and weight, then taps Calculate; an empty string leaves that field blank,
     * which is how the empty-field cases are built.
     */
    static void type(View bmi, String feet, String inches, String weight) {
        ((EditText) bmi.findViewById(R.id.ft)).setText(feet);
        ((EditText) bmi.findViewById(R.id.in)).setText(inches);
        ((EditText) bmi.findViewById(R.id.ed_weight)).setText(weight);
        bmi.findViewById(R.id.calculate).performClick();
    }

    @Test
    public void calculateShowsTheBmiAfterLoading() {
        MainActivity main = main();
        View bmi = tab(main, 2);
        type(bmi, "5", "9", "70");
        // Half a second in, the loading dialog's countdown still reads 3; four seconds later the
        // dialog has closed.
        idle(0.5);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("Loading Results in 3", ((TextView) loading.findViewById(R.id.loading)).getText().toString());
        idle(4);
        assertFalse(loading.isShowing());
        // 5 ft 9 in is 69 in, or 1.7526 m, and 70 / 1.7526² ≈ 22.79, which falls in the NORMAL
        // band.
        assertEquals("BMI: 22.79", text(bmi, R.id.bmiText));
        assertEquals("NORMAL", text(bmi, R.id.bmi_state));
        assertEquals(ContextCompat.getColor(main, R.color.normal), ((TextView) bmi.findViewById(R.id.bmi_state)).getCurrentTextColor());
    }

    @Test
    public void bandsIncludeTheirUpperEdgeAndOutsideIsInvalid() {
        MainActivity main = main();
        GraphFragment fragment = (GraphFragment) fragment(main, 2);
        TextView state = fragment.getView().findViewById(R.id.bmi_state);
        // 0 ft 39.37007874015748 in is exactly 1 m, so the weight is the BMI.
        fragment.heightStr_FT = "0";
        fragment.heightStr_IN = "39.37007874015748";
        // Each entry holds a weight, the expected label and a colour resource name. With a 1 m
        // height the weight equals the BMI, so 18 is still UNDERWEIGHT, 18.01 is already NORMAL,
        // and 25, 30 and 35 stay in their lower band.
        String[][] bands = {{"18", "UNDERWEIGHT", "underweight"}, {"18.01", "NORMAL", "normal"},
                {"25", "NORMAL", "normal"}, {"30", "OVER WEIGHT", "overweight"},
                {"35", "OBESE", "obesity"}, {"60", "EXTREMELY OBESE", "obesity"}};
        for (String[] band : bands) {
            fragment.weightStr = band[0];
            fragment.calculateBMI();
            assertEquals(band[0], band[1], state.getText().toString());
            // The colour is looked up by name at run time, so each band's name must match a colour
            // resource.
            int colour = main.getResources().getIdentifier(band[2], "color", main.getPackageName());
            assertEquals(band[0], ContextCompat.getColor(main, colour), state.getCurrentTextColor());
        }
        // 16 lies below the lowest band and 60.5 above the highest; neither changes the label,
        // which keeps the last band shown, EXTREMELY OBESE.
        for (String outside : new String[]{"16", "60.5"}) {
            ShadowToast.reset();
            fragment.weightStr = outside;
            fragment.calculateBMI();
            assertEquals("Invalid Entry", ShadowToast.getTextOfLatestToast());
            assertEquals("EXTREMELY OBESE", state.getText().toString());
        }
        // A lone decimal point is no number.
        ShadowToast.reset();
        fragment.heightStr_FT = ".";
        fragment.calculateBMI();
        assertEquals("Invalid Entry", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldGivesItsToastAndNoDialog() {
        View bmi = tab(main(), 2);
        String[][] cases = {{"", "", "", "Please Enter Values"}, {"", "9", "70", "Please Enter Height in Feet"},
                {"5", "", "70", "Please Enter Height in Inches"}, {"5", "9", "", "Please Enter Weight"}};
        for (String[] empty : cases) {
            type(bmi, empty[0], empty[1], empty[2]);
            assertEquals(empty[3], ShadowToast.getTextOfLatestToast());
        }
        // No dialog at all means each empty check returns before the loading dialog is created.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
