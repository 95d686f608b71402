/*
 * Runs one day's workout as a sequence of exercises, counting one repetition on every four-second
 * tick of a countdown timer. The exercise images, rep targets and titles come from static arrays
 * that the caller fills before starting the activity, and the static gifCount selects the current
 * exercise. Each tick calls updateTimer, which shows the remaining time and either advances the
 * rep counter and progress views or, once the target is reached, moves gifCount on, saves progress
 * and opens a rest dialog. The dialog's next button calls next() to start the following exercise.
 * After the last exercise it also starts Completion with the rating flag raised.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHome.database.DatabaseHelper;
import com.RalriNex.FitnessWorkoutHomeExercises.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.todddavies.components.progressbar.ProgressWheel;

public class DaysExercise2 extends AppCompatActivity {
    private AdView mAdView;
    ProgressBar progressBar;
    TextView UperCount, secText, textProgress, TotalUperCount, CountDown, Skip, CountDown2, Info;
    ImageView Back, Pause, Play, GIF;
    /**
     * count is the number of reps done in the current exercise, and max is its target, taken from
     * moves[gifCount].
     */
    int count = 0, numCount = 0, max = 0, gint = 0;
    ProgressWheel pw;
    RelativeLayout countRel;
    /**
     * Progress wheel value in degrees, which reaches 360 when count reaches max (see updateTimer).
     */
    float result = 0;
    /**
     * size is the number of exercises in the day. percCount starts at 1 and grows by one on each
     * next().
     */
    int size = 0, percCount = 1;
    float mainProgress = 0;
    boolean pauseChk = false;
    Thread splashTread;
    /**
     * The timer and its running flag are static, so they are shared by every instance. startStop
     * uses timerRunning to decide whether to start or cancel; onDestroy cancels a running timer.
     */
    private static CountDownTimer countDownTimer;
    /**
     * Ten minutes (600000 ms) for each exercise. onTick writes the remaining time back, so a
     * restart after a pause continues from there; next() starts each exercise with the full time.
     */
    private long timeLeftInMilliseconds = 600000;
    private static boolean timerRunning;
    /**
     * position is the level index set by the caller; the database stores it as day position + 1.
     */
    public static int position, len = 1;
    /**
     * Parallel arrays indexed by gifCount, holding the drawable id, target reps and title of each
     * exercise. They must be set before onCreate, which reads gifs.length straight away.
     */
    public static Integer[] gifs, moves;
    public static String[] title;
    InterstitialAd mInterstitialAd;
    /**
     * True from the moment an exercise's target is reached until next() restarts the timer.
     */
    boolean DialogCheck = false;
    String daycount, day;
    private DatabaseHelper db;
    Context context = this;
    /**
     * Index of the current exercise. It is static, so its value carries over when the activity is
     * reopened, and onCreate shows the exercise it points at.
     */
    public static int gifCount;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_days_exercise2);

        //Banner Ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Interstitial Ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);

        progressBar = findViewById(R.id.progressBar);
        pw = findViewById(R.id.pw_spinner);
        secText = findViewById(R.id.myText2);
        Back = findViewById(R.id.back);
        UperCount = findViewById(R.id.uprCount);
        TotalUperCount = findViewById(R.id.uprTotalCount);

        textProgress = findViewById(R.id.myTextProgress);

        CountDown = findViewById(R.id.CountDown);

        Pause = findViewById(R.id.pause);
        Play = findViewById(R.id.play);
        GIF = findViewById(R.id.gif);
        Info = findViewById(R.id.information);

        db = new DatabaseHelper(this);

        size = gifs.length;

        // gifCount must be below size here, since it indexes gifs, moves and title directly.
        GIF.setImageResource(gifs[gifCount]);

        max = moves[gifCount];

        progressBar.setMax(max);
        secText.setText("/" + max);
        Info.setText("" + title[gifCount]);
        UperCount.setText(Integer.toString(gifCount + 1));
        TotalUperCount.setText("/" + Integer.toString(size));


        // startStop toggles, so this starts the timer only if no timer is marked as running.
        startStop();

        Pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Pause and Play both toggle through startStop, and their icons swap so only the
                // button that matches the timer state is visible.
                startStop();
                Pause.setVisibility(ImageView.INVISIBLE);
                Play.setVisibility(ImageView.VISIBLE);

            }
        });

        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startStop();
                Play.setVisibility(ImageView.INVISIBLE);
                Pause.setVisibility(ImageView.VISIBLE);

            }
        });

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancels the static timer so that no further ticks reach this activity's views.
        if (timerRunning) {
            stopTimer();
        }
        super.onDestroy();
    }

    public void startStop() {
        if (timerRunning) {
            stopTimer();
        } else {
            startTimer();
        }
    }

    public void startTimer() {
        // Counts down from the time left, ticking every 4000 ms, and each tick is handled as one
        // repetition in updateTimer. onFinish does nothing, so counting stops once the ten minutes
        // run out.
        countDownTimer = new CountDownTimer(timeLeftInMilliseconds, 4000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                timeLeftInMilliseconds = millisUntilFinished;
                updateTimer();
            }

            @Override
            public void onFinish() {

            }
        }.start();
        timerRunning = true;
    }

    public void stopTimer() {
        // countDownTimer is only assigned in startTimer, so startTimer must have run before this.
        countDownTimer.cancel();
        timerRunning = false;

    }

    public void updateTimer() {
        // The cast applies to timeLeftInMilliseconds before the division. Example: 545000 ms gives
        // 9 minutes and 545000 % 60000 / 1000 = 5 seconds, shown as 9:05 after zero padding.
        int minutes = (int) timeLeftInMilliseconds / 60000;
        int seconds = (int) timeLeftInMilliseconds % 60000 / 1000;

        String timeLeftText;
        timeLeftText = "" + minutes;
        timeLeftText += ":";
        if (seconds < 10) timeLeftText += "0";
        timeLeftText += seconds;

        CountDown.setText(timeLeftText);

        // A tick that finds count already at max counts nothing; it ends the exercise instead.
        if (count == max) {
            DialogCheck = true;
            // Moves to the next exercise now, so both the saved count and the exercise loaded by
            // next() use the new index.
            gifCount += 1;

            // Only after the last exercise: raise Completion's rating flag, store the finished
            // count for this day and open the completion screen.
            if (size == gifCount) {

                Completion.rateCheck = true;

                daycount = String.valueOf(gifCount);
                day = String.valueOf(position + 1);
                db.updateCountDB(daycount, day);

                startActivity(new Intent(this, Completion.class));

            }

            if (DialogCheck) {
                // The timer stays stopped while the rest dialog is open. next() restarts it with
                // the full time.
                stopTimer();

                // Full-screen rest dialog shown between exercises.
                final Dialog dialog = new Dialog(this,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.dialog);
                dialog.setTitle(R.string.help_description_title);
                dialog.setCancelable(true);

                final TextView txt = dialog.findViewById(R.id.txt);
                txt.setText(R.string.help_description);

                // Dialog back button press
                dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                        // Acts only on key release and when the event was not cancelled, so one
                        // press is handled once: it saves progress, finishes this activity and
                        // returns to MainActivity.
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {

                            daycount = String.valueOf(gifCount);
                            day = String.valueOf(position + 1);
                            db.updateCountDB(daycount, day);

                            finish();
                            Intent myIntent = new Intent(DaysExercise2.this, MainActivity.class);
                            startActivity(myIntent);
                            dialog.cancel();

                            return true;
                        }
                        return false;
                    }
                });

                CountDown2 = dialog.findViewById(R.id.CountDown);
                txt.setTextSize(26);
                Button next = dialog.findViewById(R.id.next);
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // When an interstitial is ready it is shown, and the listener below closes
                        // the dialog after the ad closes. Otherwise a new ad is requested and the
                        // workout continues at once.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            requestNewInterstitial();
                            dialog.dismiss();
                            next();
                        }

                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                requestNewInterstitial();
                                dialog.dismiss();
                                next();

                            }
                        });

                    }
                });

                dialog.show();

            }

        } else {
            count += 1;
            // Integer division: max 10 gives 360 / 30 * 3 = 36 degrees per rep, so ten reps reach
            // 360. Max 6 gives 60 per rep, max 15 gives 24 and max 24 gives 15, all ending at 360.
            result += 360 / (max * 3) * 3;

            // Turns degrees into a whole percentage. After 3 of 10 reps, result is 108, and 108 /
            // 360 * 100 = 30, shown as 30%.
            float f = result / 360.0f;
            f *= 100.0f;
            int perc = (int) f;

            Info.setText("" + title[gifCount]);

            progressBar.setProgress(count);
            textProgress.setText(String.valueOf(count));
            pw.setProgress((int) (result));
            pw.setText(String.valueOf(perc) + "%");

        }

    }

    /**
     * Resets the counters for one exercise and restarts the timer with the full time. It also
     * saves how far the day has got.
     */
    public void next() {
        count = 0;
        result = 0;
        pw.setProgress(0);
        textProgress.setText(String.valueOf(count));
        progressBar.setProgress(count);
        pw.setProgress((int) (result));
        pw.setText("0%");
        timeLeftInMilliseconds = 600000;
        startTimer();
        DialogCheck = false;
        len += 1;

        // The division is done on integers first: with size 10 and percCount 2 this is 36 * 2 =
        // 72.
        mainProgress = 360 / size * percCount;

        // Write into DB
        daycount = String.valueOf(gifCount);
        day = String.valueOf(position + 1);
        // Saves gifCount, the index of the exercise about to start, as the day's count.
        db.updateCountDB(daycount, day);

        percCount += 1;
        UperCount.setText(Integer.toString(gifCount + 1));
        TotalUperCount.setText("/" + Integer.toString(size));
        // Keeps the array reads in range when gifCount has moved past the last exercise; the
        // labels above are still updated.
        if (gifCount < moves.length) {
            max = moves[gifCount];
            GIF.setImageResource(gifs[gifCount]);
            progressBar.setMax(max);
            secText.setText("/" + max);

        }
    }

    /**
     * Pauses the timer while asking. "No" restarts it from the remaining time unless the workout
     * was paused; leaving the question unanswered shows Play, as after a pause.
     */
    @Override
    public void onBackPressed() {
        stopTimer();
        AlertDialog.Builder builder = new AlertDialog.Builder(DaysExercise2.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        builder.setMessage("Do you want to cancel this workout?");
        builder.setCancelable(true);

        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {

                        // Yes leaves for MainActivity, waiting for the interstitial to close when
                        // one is ready. This activity itself is not finished here.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent myIntent = new Intent(DaysExercise2.this, MainActivity.class);
                            startActivity(myIntent);
                            dialog.cancel();
                        }

                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                requestNewInterstitial();

                                Intent myIntent = new Intent(DaysExercise2.this, MainActivity.class);
                                startActivity(myIntent);
                                dialog.cancel();

                            }
                        });

                    }
                });


        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        dialog.cancel();
                        if (Pause.getVisibility() == View.VISIBLE) {
                            startTimer();
                        }

                    }
                });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(final DialogInterface dialog) {
                if (!timerRunning) {
                    Pause.setVisibility(ImageView.INVISIBLE);
                    Play.setVisibility(ImageView.VISIBLE);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void requestNewInterstitial() {
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);
    }


}
