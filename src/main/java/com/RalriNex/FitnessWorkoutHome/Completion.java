/*
 * Shows the end-of-workout screen, animates its panels in, and offers two actions: going back home
 * or opening the app's store page. Leaving through the home button or the back key follows the
 * same path. If the static rateCheck flag was raised before this screen opened, it is copied once
 * into MainActivity.rate and cleared, and then MainActivity is started. The home button first
 * shows a preloaded interstitial when one is ready and navigates only after it closes; otherwise
 * it navigates at once.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.RalriNex.FitnessWorkoutHomeExercises.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Completion extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    /**
     * Raised by DaysExercise2 after the last exercise of a day. It is static, so it outlives this
     * activity, and it is reset to false as soon as it has been passed on to MainActivity.rate.
     */
    public static boolean rateCheck = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for a 32-bit RGBA pixel format for this window.
        window.setFormat(PixelFormat.RGBA_8888);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_completion);

        StartAnimations();

        //Interstitial Ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts when the screen is created, so an ad may already be ready by the time the
        // home button is pressed.
        mInterstitialAd.loadAd(adRequest);


        LinearLayout home = findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    if (rateCheck) {
                        MainActivity.rate = true;
                        rateCheck = false;
                    }
                    Intent myIntent = new Intent(Completion.this, MainActivity.class);
                    startActivity(myIntent);
                }

                // The listener is registered on every press, after show() has been called. When
                // the ad is closed it loads a fresh ad, passes on the rate flag and opens
                // MainActivity.
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        requestNewInterstitial();

                        if (rateCheck) {
                            MainActivity.rate = true;
                            rateCheck = false;
                        }

                        Intent myIntent = new Intent(Completion.this, MainActivity.class);
                        startActivity(myIntent);

                    }
                });

            }
        });


        LinearLayout ratee = findViewById(R.id.ratee);
        ratee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                // Hands the store page URL to whatever app handles a view intent for it.
                intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.RalriNex.FitnessWorkoutHomeExercises"));
                startActivity(intent2);

            }
        });



    }

    private void StartAnimations() {
        // The outer layout gets the alpha animation. A single translate animation instance is then
        // started on four views, so they move in together.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        anim.reset();
        RelativeLayout l = findViewById(R.id.Lin2);
        l.clearAnimation();
        l.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.translate);
        anim.reset();
        LinearLayout starLayout = findViewById(R.id.star_layout);
        starLayout.clearAnimation();
        starLayout.startAnimation(anim);

        LinearLayout home = findViewById(R.id.home);
        home.clearAnimation();
        home.startAnimation(anim);

        LinearLayout ratee = findViewById(R.id.ratee);
        ratee.clearAnimation();
        ratee.startAnimation(anim);

        RelativeLayout textLayout = findViewById(R.id.completeTxt);
        textLayout.clearAnimation();
        textLayout.startAnimation(anim);

    }

    @Override
    public void onBackPressed() {
        if (rateCheck) {
            MainActivity.rate = true;
            rateCheck = false;
        }

        Intent myIntent = new Intent(Completion.this, MainActivity.class);
        startActivity(myIntent);

    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
