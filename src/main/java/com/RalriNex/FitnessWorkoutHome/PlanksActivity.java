/*
 * Runs a timed exercise screen: the user enters minutes, presses start, and a 4-second lead-in
 * with a ticking sound and an on-screen count runs before the exercise countdown begins. When the
 * lead-in ends, a loaded interstitial ad is shown first and the exercise timer starts when it
 * closes; otherwise the whistle, exercise GIF and timer start at once. The exercise timer drives a
 * circular progress bar and an hh:mm:ss label, and when it finishes it restores the start state
 * and opens MainActivity. The flags timerStatus, countdown_start and media tie the click handlers,
 * timers and back handling together.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNex.FitnessWorkoutHomeExercises.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class PlanksActivity extends AppCompatActivity implements View.OnClickListener  {
    /**
     * STARTED is set by Start and STOPPED by Stop or by the exercise timer finishing; startStop
     * decides between starting and stopping on this value alone.
     */
    private enum TimerStatus {
        STARTED,
        STOPPED
    }
     /**
      * Static index into gifs, set before this screen opens; it must be 0, 1 or 2, or picking the
      * GIF throws ArrayIndexOutOfBoundsException.
      */
     public static int position;



    TextView txt;
    private ProgressBar progressBarCircle;
    private EditText editTextMinute;
    private TextView textViewTime;
    private ImageView imageViewReset;
    private ImageView imageViewStart;
    private ImageView imageViewStop;
    private CountDownTimer countDownTimer;
    /**
     * One minute by default, but Start overwrites it from the text field, so it only matters until
     * the first start.
     */
    private long timeCountInMilliSeconds = 1 * 60000;
     CountDownTimer mCountDownTimer;

    ImageView GIF;
    CardView gif_card;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    int i = 0;

    Integer[] gifs = {
            R.drawable.pushups,
            R.drawable.shrim_squat,
            R.drawable.split_squat
    };

    private TimerStatus timerStatus = TimerStatus.STOPPED;

    MediaPlayer mMediaPlayer;
    MediaPlayer mMediaPlayer_whistle;

    /**
     * Becomes true once the exercise timer has been built and started, so stopCountDownTimer never
     * cancels a countDownTimer that is still null.
     */
    boolean countdown_start = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planks);
        // Keeps the display awake for the whole timed exercise.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        GIF = findViewById(R.id.gif);
        txt = findViewById(R.id.txt);

        gif_card = findViewById(R.id.gif_card);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Preloads an interstitial so one may be ready by the time the first lead-in ends.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        initViews();
        initListeners();

    }

    private void initViews() {
        progressBarCircle = findViewById(R.id.progressBarCircle);
        editTextMinute = findViewById(R.id.editTextMinute);
        textViewTime = findViewById(R.id.textViewTime);
        imageViewReset = findViewById(R.id.imageViewReset);
        imageViewStart = findViewById(R.id.imageViewStart);
        imageViewStop = findViewById(R.id.imageViewStop);
    }

    private void initListeners() {
        imageViewReset.setOnClickListener(this);
        imageViewStart.setOnClickListener(this);
        imageViewStop.setOnClickListener(this);
    }

    /**
     * The start and stop icons both route to startStop, so what happens depends on timerStatus and
     * not on which icon was tapped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewReset:
                reset();
                break;
            case R.id.imageViewStart:
                startStop();
                break;
            case R.id.imageViewStop:
                startStop();
                break;
        }
    }

    /**
     * Does not call setTimerValues, so the restarted run uses the duration already stored from the
     * last start.
     */
    private void reset() {
        animOut();
        stopCountDownTimer();

        startCountDownTimer();
    }

    private void startStop() {
        if (timerStatus == TimerStatus.STOPPED) {
            animOut();
                Start();

        } else {
            Stop();
        }
    }

    /**
     * setTimerValues must run before setProgressBarValues, because the bar's maximum is derived
     * from the newly read duration.
     */
    private void Start() {
        setTimerValues();

        setProgressBarValues();



        imageViewStart.setVisibility(View.INVISIBLE);

        editTextMinute.setEnabled(false);

        timerStatus = TimerStatus.STARTED;
        startCountDownTimer();
    }


    private void Stop() {

        imageViewReset.setVisibility(View.GONE);
        imageViewStop.setVisibility(View.INVISIBLE);
        imageViewStart.setVisibility(View.VISIBLE);
        editTextMinute.setEnabled(true);
        timerStatus = TimerStatus.STOPPED;
        stopCountDownTimer();

    }

    /**
     * An empty field leaves time at 0 and shows a toast, giving a zero-length exercise; text that
     * is not a whole number makes parseInt throw NumberFormatException.
     */
    private void setTimerValues() {
        int time = 0;
        if (!editTextMinute.getText().toString().isEmpty()) {

            time = Integer.parseInt(editTextMinute.getText().toString().trim());
        } else {
            // Displaying a toast
            Toast.makeText(getApplicationContext(), getString(R.string.message_minutes), Toast.LENGTH_LONG).show();
        }

        // Minutes to milliseconds, for example 2 becomes 2 * 60 * 1000 = 120000.
        timeCountInMilliSeconds = time * 60 * 1000;

    }

    boolean media = false;
    /**
     * Both players are created fresh on every start or reset, after the previous ones are released.
     * media marks that they exist, so onBackPressed can stop them.
     */
    private void startCountDownTimer() {
        // Releases the players from the previous start or reset before replacing them, so only one
        // pair is held at a time.
        if (media) {
            mMediaPlayer.release();
            mMediaPlayer_whistle.release();
        }

        mMediaPlayer = MediaPlayer.create(this, R.raw.tick_tock);
        mMediaPlayer_whistle = MediaPlayer.create(this, R.raw.whistle);


        media = true;

        // 4-second countdown before the exercise timer starts
        mCountDownTimer = new CountDownTimer(4000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                imageViewReset.setVisibility(View.INVISIBLE);
                imageViewStart.setVisibility(View.INVISIBLE);
                imageViewStop.setVisibility(View.INVISIBLE);
                mMediaPlayer.start();
                txt.setVisibility(View.VISIBLE);

                txt.setText(millisUntilFinished / 1000 + "");

            }

            @Override
            public void onFinish() {
                animIn();

            // The whistle, UI switch and exercise timer start here when no interstitial is loaded,
            // or in onAdClosed after an ad is shown. Keep both blocks the same.
            final boolean adShown = mInterstitialAd.isLoaded();
            if (adShown) {
                mInterstitialAd.show();
            } else {
                requestNewInterstitial();
                media = true;
                mMediaPlayer_whistle.start();
                countdown_start = true;

                mMediaPlayer.stop();
                mMediaPlayer.reset();



                imageViewStop.setVisibility(View.VISIBLE);
                imageViewReset.setVisibility(View.VISIBLE);


                txt.setVisibility(View.GONE);
                gif_card.setVisibility(View.VISIBLE);

            }

            // This runs in the same main-thread callback that assigns countDownTimer below, so by
            // the time the ad closes the timer exists and can be started here.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();

                    media = true;
                    mMediaPlayer_whistle.start();
                    countdown_start = true;

                    mMediaPlayer.stop();
                    mMediaPlayer.reset();



                    imageViewStop.setVisibility(View.VISIBLE);
                    imageViewReset.setVisibility(View.VISIBLE);


                    txt.setVisibility(View.GONE);
                    gif_card.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                }
            });


                GIF.setImageResource(gifs[position]);

                // Ticks every 100 ms over the stored duration and owns the visible countdown from
                // here on.
                countDownTimer = new CountDownTimer(timeCountInMilliSeconds, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        textViewTime.setText(hmsTimeFormatter(millisUntilFinished));

                        // Progress is in whole seconds to match the maximum; with 120000 ms the
                        // max is 120, and at 45500 ms left the bar shows 45.
                        progressBarCircle.setProgress((int) (millisUntilFinished / 1000  ));
                    }

                    @Override
                    public void onFinish() {
                        // Resets the label and the bar to the full duration so the screen is ready
                        // for another start.
                        textViewTime.setText(hmsTimeFormatter(timeCountInMilliSeconds));
                        // call to initialize the progress bar values
                        setProgressBarValues();

                        imageViewReset.setVisibility(View.GONE);
                        imageViewStart.setVisibility(View.VISIBLE);
                        editTextMinute.setEnabled(true);
                        // changing the timer status to stopped
                        timerStatus = TimerStatus.STOPPED;


                        // Opens MainActivity once the exercise is done.
                        Intent intent = new Intent(PlanksActivity.this, MainActivity.class);
                        startActivity(intent);


                    }

                };
                if (!adShown) {
                    countDownTimer.start();
                }
            }


        };

        mCountDownTimer.start();
    }

    /**
     * Only the exercise timer is cancelled, and only after countdown_start shows it has been
     * created; the GIF card is hidden either way.
     */
    private void stopCountDownTimer() {
        if (countdown_start) {
            countDownTimer.cancel();

        }
        gif_card.setVisibility(View.INVISIBLE);
    }





    private void setProgressBarValues() {
        // Maximum and progress are both the duration in whole seconds, so the bar starts full and
        // onTick lowers it.
        progressBarCircle.setMax((int) timeCountInMilliSeconds / 1000);
        progressBarCircle.setProgress((int) timeCountInMilliSeconds / 1000);

    }

    /**
     * Splits milliseconds into hours, minutes left over and seconds left over, for example 3725000
     * gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as "01:02:05".
     */
    private String hmsTimeFormatter(long milliSeconds) {

        String hms = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));

        return hms;
    }


    @Override
    public void onBackPressed() {

        // Cancels the exercise timer and, if media shows the players exist, stops both sounds
        // before leaving.
        stopCountDownTimer();


        if (media) {
                mMediaPlayer.stop();
                mMediaPlayer_whistle.stop();
            }
        finish();
        Intent intent = new Intent(PlanksActivity.this, MainActivity.class);
        startActivity(intent);
        // After MainActivity is launched, the whole app process is ended.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Dims the countdown layout to 30% opacity over 4000 ms, the same length as the lead-in.
     */
    public void animOut() {
        RelativeLayout countdown = findViewById(R.id.countdown);
        ObjectAnimator colorFade = ObjectAnimator.ofFloat(countdown, "alpha", 1f, 0.3f);
        colorFade.setDuration(4000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(colorFade);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * Reverses animOut, bringing the countdown layout back to full opacity over 4000 ms.
     */
    public void animIn() {
        RelativeLayout countdown = findViewById(R.id.countdown);
        ObjectAnimator colorFade = ObjectAnimator.ofFloat(countdown, "alpha", 0.3f, 1f);
        colorFade.setDuration(4000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(colorFade);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();

    }


}
