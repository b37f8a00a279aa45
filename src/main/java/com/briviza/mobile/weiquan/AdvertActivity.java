/*
 * Shows a splash advert image, loaded from the URL that PushSettings returns with ic_splash as the
 * fallback, under a countdown label. A SplashCountdownTimer of countdownMillis with 1000 ms ticks
 * starts in onResume and is cancelled in onStop. A tap goes straight to the main intent and
 * finishes this activity.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.b.g;
import com.android.volley.toolbox.NetworkImageView;
import com.ixnotro.weave.mobile.R;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.util.AppHelper;
import com.briviza.mobile.weiquan.util.PushSettings;

public class AdvertActivity extends BaseActivity {
    TextView timeView;
    /**
     * Set to 6000 in onCreate, which runs before the onResume that passes it to the timer.
     */
    long countdownMillis;
    private NetworkImageView splashImage;
    private SplashCountdownTimer countdownTimer;

    /**
     * The null check stops a second resume from starting a duplicate timer. cancelCountdown clears
     * the field, so the next resume starts a fresh full countdown.
     */
    private void startCountdown() {
        if (null == countdownTimer) {
            // ticks once per second until countdownMillis has passed
            countdownTimer = new SplashCountdownTimer(AdvertActivity.this, countdownMillis, 1000L);
            countdownTimer.start();
        }
    }

    private void cancelCountdown() {
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    final void skipToMain() {
        Intent newIntent = AppHelper.getMainIntent(AdvertActivity.this);
        startActivity(newIntent);
        // finish takes the advert off the back stack, so Back from the main screen does not return
        // here.
        finish();
    }

    public void onClick(View v) {
        skipToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiquan_advert_layout);
        timeView = findViewById(R.id.textTime);
        splashImage = findViewById(R.id.imageView);
        // An alpha of 153 out of 255 leaves the label background at 60% opacity.
        timeView.getBackground().setAlpha(153);

        String defaultAdvert = PushSettings.getAdvertUrl(AdvertActivity.this);
        splashImage.setDefaultImageResId(R.drawable.ic_splash);
        splashImage.setImageUrl(defaultAdvert, g.b().a().a());
        countdownMillis = 6000L;
    }

    @Override
    protected void onDestroy() {
        // Drops the loaded advert drawable from the view before the activity is destroyed.
        splashImage.setImageDrawable(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCountdown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelCountdown();
    }
}
