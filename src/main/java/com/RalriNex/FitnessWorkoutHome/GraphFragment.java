/*
 * Computes body mass index from a weight and a feet-plus-inches height that the user types, with
 * an interstitial ad placed between the button press and the result. onCreateView wires the views,
 * starts the first ad load and installs the calculate handler. That handler checks the three
 * fields and, only when all of them hold text, shows a full-screen loading dialog driven by a
 * four-second countdown. When the countdown ends, or when a shown ad closes, calculateBMI parses
 * the stored strings and displayBMI picks a category label and colour.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNex.FitnessWorkoutHome.database.DatabaseHelper;
import com.RalriNex.FitnessWorkoutHomeExercises.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GraphFragment extends Fragment{
    Context mContext;
    ImageView  green,yellow,orange,pink,blue,
            grey1,grey2,grey3,grey4,grey5;
    EditText weight,height_ft,height_in;
    TextView calculate,save,cancel,count,bmiText,bmi_state;
    DatabaseHelper db;
    private Paint mPreviewPaint;
    InterstitialAd mInterstitialAd;
    /**
     * Kept in a field so that onDestroyView can cancel a countdown that is still running.
     */
    CountDownTimer loadingTimer;

    int perArray[] = new int[3];
    int proArray[] = new int[3];
    /**
     * These hold the three inputs as captured on each calculate press. calculateBMI reads them
     * rather than the live fields, so edits made during the countdown do not change the result.
     */
    String weightStr,heightStr_FT,heightStr_IN,getBMI;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.graph_fragment, container, false);

        mContext=view.getContext();
        bmiText= view.findViewById(R.id.bmiText);
        bmi_state=view.findViewById(R.id.bmi_state);
        count= view.findViewById(R.id.count);

        // The ad starts loading as soon as the view is built, which gives it the whole countdown
        // and more to become ready before the first result.
        mInterstitialAd = new InterstitialAd(mContext);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

        final TextView calculateButton= view.findViewById(R.id.calculate);





        weight= view.findViewById(R.id.ed_weight);
        height_ft= view.findViewById(R.id.ft);
        height_in= view.findViewById(R.id.in);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the keyboard
                RelativeLayout lay= view.findViewById(R.id.abv1);
                // The window token of the abv1 layout tells the input manager which window's soft
                // keyboard to close.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(lay.getWindowToken(), 0);

                heightStr_FT = height_ft.getText().toString();
                heightStr_IN = height_in.getText().toString();
                weightStr = weight.getText().toString();

                // Picks one message. When all three fields are empty a general prompt is shown;
                // otherwise the first empty field is named, checked in the order feet, inches,
                // weight. Whitespace counts as text here.
                if(heightStr_FT.isEmpty() && weightStr.isEmpty() && heightStr_IN.isEmpty()){
                    Toast.makeText(mContext, "Please Enter Values", Toast.LENGTH_SHORT).show();
                }
                else if(heightStr_FT.isEmpty()) {
                    Toast.makeText(mContext, "Please Enter Height in Feet", Toast.LENGTH_SHORT).show();
                }
                else if(heightStr_IN.isEmpty()) {
                    Toast.makeText(mContext, "Please Enter Height in Inches", Toast.LENGTH_SHORT).show();
                }
                else if(weightStr.isEmpty()){
                    Toast.makeText(mContext, "Please Enter Weight", Toast.LENGTH_SHORT).show();
                }
                // Repeats the emptiness tests with empty branches, so only the final else, reached
                // when all three fields hold text, starts the loading flow. A press with a missing
                // field ends after its toast.
                if(heightStr_FT.isEmpty())
                {
                }
                else if(heightStr_IN.isEmpty()){

                }
                else if(weightStr.isEmpty()){

                }

                else{
                    final Dialog dialog=new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.loading_dialog);
                    dialog.setCancelable(true);
                    final TextView text= dialog.findViewById(R.id.loading);

                    // Runs 4000 ms in total and ticks every 10 ms. Integer division shows whole
                    // seconds, so 2500 ms left reads "Loading Results in 2".
                    loadingTimer = new CountDownTimer(4000, 10) {

                        public void onTick(long millisUntilFinished){
                            text.setText("Loading Results in " + millisUntilFinished / 1000);
                        }
                        public void onFinish(){

                            // If an ad is ready, it is shown and the result waits for onAdClosed.
                            // Otherwise a new load is requested and the result appears at once.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                requestNewInterstitial();
                                dialog.dismiss();
                                calculateBMI();
                            }
                            // Set on every finish, replacing any earlier listener. When the shown
                            // ad closes, it reloads, removes the dialog and computes, so both
                            // paths end in calculateBMI.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Load the next interstitial.
                                    requestNewInterstitial();
                                    dialog.dismiss();
                                    calculateBMI();
                                }
                            });

                        }
                    }.start();

                    dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                            // Acting only on an uncanceled ACTION_UP makes one back press count
                            // once, not once on key down and again on key up.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {

                                // Back during the countdown launches MainActivity, closes the
                                // dialog and then ends the app's process, so no result is shown.
                                Intent main_act = new Intent(mContext,MainActivity.class);
                                startActivity(main_act);
                                dialogInterface.cancel();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                return true;
                            }
                            return false;
                        }
                    });
                    dialog.show();
                }
            }
        });
        return view;
    }

    /**
     * The loading countdown dies with the view, so it touches no dead dialog or view.
     */
    @Override
    public void onDestroyView() {
        // This is null when calculate was never pressed with all three fields filled.
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Converts height to centimetres, e.g. 5 ft 9 in gives 5*30.48 + 9*2.54 = 175.26 cm.
     * Non-numeric text, such as a lone ".", is an invalid entry.
     */
    public void calculateBMI() {
        try {
            String heightValue = String.valueOf((Double.parseDouble(heightStr_FT)*30.48) + (Double.parseDouble(heightStr_IN)*2.54));
            // The double sum is turned into text and parsed back into a Float, so h holds the same
            // height in float precision.
            Float h=Float.parseFloat(heightValue);
            if (heightValue != null && !"".equals(heightValue)
                    && weightStr != null && !"".equals(weightStr)){
                // Converts centimetres to metres, then computes BMI as kg divided by metres
                // squared. For example, 70 kg at 175.26 cm gives 70 / (1.7526 × 1.7526) ≈ 70 /
                // 3.0716 ≈ 22.79. A zero height with a nonzero weight yields Infinity, which
                // displayBMI rejects.
                float heightValue1 = h / 100;
                float weightValue = Float.parseFloat(weightStr);

                displayBMI(weightValue / (heightValue1 * heightValue1));
            }
        } catch (NumberFormatException e) {
            // NaN fails every range in displayBMI, because Float.compare orders NaN above all
            // values, so it ends at the "Invalid Entry" toast.
            displayBMI(Float.NaN);
        }

    }

    /**
     * Maps the BMI to one of five ranges, (16,18], (18,25], (25,30], (30,35] and (35,60], each
     * with its own label, and gives both text views the same colour. The top two ranges share the
     * obesity colour. Values at or below 16, above 60, infinite or NaN only show a toast and leave
     * the previous text unchanged.
     */
    private void displayBMI(float bmi)
    {
        String bmiLabel = "";
        // Upper bounds are inclusive, so exactly 18.0 falls in the lower range and is labelled
        // UNDERWEIGHT.
        if (Float.compare(bmi, 16.0f) > 0 && Float.compare(bmi, 18.0f) <= 0) {
            // Formats to two decimals, so 22.789 becomes "22.79"; the decimal separator follows
            // the default locale.
            bmiLabel = String.format("%.02f", bmi);
            bmiText.setText("BMI: " + bmiLabel);
            bmi_state.setText( "UNDERWEIGHT" );
            bmiText.setTextColor(ContextCompat.getColor(mContext, R.color.underweight));
            bmi_state.setTextColor(ContextCompat.getColor(mContext, R.color.underweight));

        }
        else{
            if (Float.compare(bmi, 18.0f) > 0 && Float.compare(bmi, 25.0f) <= 0) {
                bmiLabel = String.format("%.02f", bmi);
                bmiText.setText("BMI: " + bmiLabel);
                bmi_state.setText( "NORMAL" );
                bmiText.setTextColor(ContextCompat.getColor(mContext, R.color.normal));
                bmi_state.setTextColor(ContextCompat.getColor(mContext, R.color.normal));

            }
            else{
                if (Float.compare(bmi, 25.0f) > 0 && Float.compare(bmi, 30.0f) <= 0) {
                    bmiLabel = String.format("%.02f", bmi);
                    bmiText.setText("BMI: " + bmiLabel);
                    bmi_state.setText( "OVER WEIGHT" );
                    bmiText.setTextColor(ContextCompat.getColor(mContext, R.color.overweight));
                    bmi_state.setTextColor(ContextCompat.getColor(mContext, R.color.overweight));

                }
                else{
                    if (Float.compare(bmi, 30.0f) > 0 && Float.compare(bmi, 35.0f) <= 0) {
                        bmiLabel = String.format("%.02f", bmi);
                        bmiText.setText("BMI: " + bmiLabel);
                        bmi_state.setText( "OBESE" );
                        bmiText.setTextColor(ContextCompat.getColor(mContext, R.color.obesity));
                        bmi_state.setTextColor(ContextCompat.getColor(mContext, R.color.obesity));

                    }
                    else{
                        if (Float.compare(bmi, 35.0f) > 0 && Float.compare(bmi, 60.0f) <= 0) {
                            bmiLabel = String.format("%.02f", bmi);
                            bmiText.setText("BMI: " + bmiLabel);
                            bmi_state.setText( "EXTREMELY OBESE" );
                            bmiText.setTextColor(ContextCompat.getColor(mContext, R.color.obesity));
                            bmi_state.setTextColor(ContextCompat.getColor(mContext, R.color.obesity));

                        }
                        else{
                            Toast.makeText(mContext, "Invalid Entry", Toast.LENGTH_SHORT).show();

                        }

                    }
                }

            }

        }

    }
                            /**
                             * Loads a fresh request into the same InterstitialAd object, so a
                             * later calculation can show an ad.
                             */
                            private void requestNewInterstitial() {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                mInterstitialAd.loadAd(adRequest);
                            }

}
