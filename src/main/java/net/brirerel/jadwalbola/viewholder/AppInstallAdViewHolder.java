/*
 * Registers each child view of an app-install ad layout with the NativeAppInstallAdView at its
 * root. MixedListAdapter.bindAppInstallAd then reaches those views through the view's getters. The
 * inflated layout's root must be that view class, and the layout must contain every id listed
 * here.
 */
package net.brirerel.jadwalbola.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import net.brirerel.jadwalbola.R;

public class AppInstallAdViewHolder extends RecyclerView.ViewHolder {

    public AppInstallAdViewHolder(View view) {
        super(view);

        NativeAppInstallAdView adView = (NativeAppInstallAdView) view;

        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
    }
}
