package com.briviza.mobile.weiquan;

import android.os.CountDownTimer;

/**
 * The splash's countdown: each tick shows the whole seconds left; the end goes on to the tabs.
 */
class SplashCountdownTimer extends CountDownTimer {

    private final AdvertActivity activity;

    SplashCountdownTimer(AdvertActivity activity, long millis, long interval) {
        super(millis, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timeView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        activity.skipToMain();
    }
}
