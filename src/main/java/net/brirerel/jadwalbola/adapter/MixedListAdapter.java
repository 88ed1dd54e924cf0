/*
 * Feeds a RecyclerView one list that mixes scorer rows with two kinds of native ads.
 * getItemViewType maps each item's runtime class to a number: 1 for an app-install ad, 2 for a
 * content ad and 0 for anything else. onCreateViewHolder inflates a layout for that number, and
 * onBindViewHolder reads the same number to choose how to fill the holder. The list and context
 * given to the constructor are kept and read on every bind. Anything that is neither ad class is
 * cast to Scorer, so the list must hold only these three kinds.
 */
package net.brirerel.jadwalbola.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

import net.brirerel.jadwalbola.R;
import net.brirerel.jadwalbola.model.Scorer;
import net.brirerel.jadwalbola.viewholder.AppInstallAdViewHolder;
import net.brirerel.jadwalbola.viewholder.ContentAdViewHolder;

public class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the three views of a scorer row, looked up once when list_item_top is inflated so
     * binding doesn't search the view tree again.
     */
    public static class TopItemViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        TextView name,goal;
        TopItemViewHolder(View v){
            super(v);
            itemLayout   = (RelativeLayout)v.findViewById(R.id.llitemtop);
            name   = (TextView)v.findViewById(R.id.tvname);
            goal = (TextView)v.findViewById(R.id.tvgoal);
        }
    }
    /**
     * Held by reference, not copied, so the adapter shows whatever the caller's list holds at each
     * bind, and getItemCount reads its size directly.
     */
    List<Object> items;
    /**
     * Used only to read colour resources while binding.
     */
    Context context;
    public MixedListAdapter(List<Object> items, Context context){
        this.items = items;
        this.context = context;
    }
    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof NativeAppInstallAd) {
            return 1;
        } else if (recyclerViewItem instanceof NativeContentAd) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Recomputed from the item, so the casts below line up with the holder that
        // onCreateViewHolder built for the same type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                NativeAppInstallAd appInstallAd =
                        (NativeAppInstallAd) items.get(position);

                // The holder's root view is the ad view itself, because AppInstallAdViewHolder
                // expects a NativeAppInstallAdView at the root of the inflated layout.
                bindAppInstallAd(appInstallAd, (NativeAppInstallAdView) viewHolder.itemView);
                break;
            case 2:
                NativeContentAd contentAd = (NativeContentAd) items.get(position);

                bindContentAd(contentAd, (NativeContentAdView) viewHolder.itemView);
                break;
            default:
                // Type 0 is assumed to be a Scorer, and an object of any other class fails this
                // cast.
                TopItemViewHolder topHolder = (TopItemViewHolder)viewHolder;
                Scorer scorer = (Scorer)items.get(position);
                topHolder.name.setText(scorer.getName());
                topHolder.goal.setText(scorer.getGoal());
                // Holders are recycled, so typefaces and colours go back to normal before row 0 is bolded.
                topHolder.name.setTypeface(null, Typeface.NORMAL);
                topHolder.goal.setTypeface(null, Typeface.NORMAL);
                topHolder.name.setTextColor(Color.BLACK);
                topHolder.goal.setTextColor(Color.BLACK);
                // Position 0 is drawn as the heading row, in primary colour with bold white text.
                // Later rows alternate by absolute position, with ads counted. With a scorer at 1,
                // an ad at 2 and a scorer at 3, both scorers get AntiqueWhite because 1 and 3 are
                // odd.
                if(position==0){
                    topHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    topHolder.name.setTypeface(null, Typeface.BOLD);
                    topHolder.goal.setTypeface(null, Typeface.BOLD);
                    topHolder.name.setTextColor(Color.WHITE);
                    topHolder.goal.setTextColor(Color.WHITE);
                }
                else {
                    if(position%2==1){
                        topHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.AntiqueWhite));
                    }
                    else{
                        topHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.White));
                    }
                }
                break;
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View unifiedNativeLayoutView;
        switch (viewType) {
            case 1:
                // Inflated without attaching to the parent, because the RecyclerView attaches it;
                // the holder then registers the ad's child views.
                unifiedNativeLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_app_install_ok, viewGroup, false);
                return new AppInstallAdViewHolder(unifiedNativeLayoutView);

            case 2:
                unifiedNativeLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_content, viewGroup, false);
                return new ContentAdViewHolder(unifiedNativeLayoutView);
            default:
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_top, viewGroup, false);
                return new TopItemViewHolder(v);
        }
    }
    /**
     * Headline, body, icon and call to action are always set. Price, store and star rating may be
     * null, so each is hidden with INVISIBLE, which keeps its layout space. Each is made VISIBLE
     * again when present, because a recycled view may still carry an earlier hide.
     */
    private void bindAppInstallAd(final NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Runs after the asset views are filled and hands the ad to the view that presents it.
        adView.setNativeAd(ad);
    }
    /**
     * Follows the same order for content ads: text assets first, then the first image, then the
     * optional logo, and finally the ad is handed to the view.
     */
    private void bindContentAd(NativeContentAd contentAd, NativeContentAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(contentAd.getAdvertiser());

        List<NativeAd.Image> images = contentAd.getImages();

        // Only the first image is shown; with an empty list the image view is left as it was.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        // The logo isn't guaranteed, so it is checked.
        NativeAd.Image logoImage = contentAd.getLogo();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(contentAd);
    }
}
