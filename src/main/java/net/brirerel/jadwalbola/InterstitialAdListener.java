/*
 * Ad listener that asks the activity to show its rating dialog once the interstitial ad is closed.
 */
package net.brirerel.jadwalbola;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener{
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.showRateDialog();
    }
}
