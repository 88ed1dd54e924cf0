/*
 * Does the same for content ads: the layout's root must be a NativeContentAdView. Its child views
 * are registered once per holder, so MixedListAdapter.bindContentAd can fill them through the
 * view's getters on every bind.
 */
package net.brirerel.jadwalbola.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAdView;

import net.brirerel.jadwalbola.R;

public class ContentAdViewHolder extends RecyclerView.ViewHolder {

    public ContentAdViewHolder(View view) {
        super(view);

        NativeContentAdView adView = (NativeContentAdView) view;

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
    }

}
