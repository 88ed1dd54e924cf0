/*
 * RecyclerView adapter for one List of Object in which standings rows and native ads are mixed.
 * getItemViewType maps each element to a code: 1 for an app-install ad, 2 for a content ad and 0
 * for anything else. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it either through the two ad binders or by copying Standing fields into an ItemViewHolder. Any
 * element that is not one of the two ad classes is cast to Standing, so the list may hold only
 * those three kinds.
 */
package net.brirerel.jadwalbola.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

import net.brirerel.jadwalbola.R;
import net.brirerel.jadwalbola.viewholder.AppInstallAdViewHolder;
import net.brirerel.jadwalbola.viewholder.ContentAdViewHolder;
import net.brirerel.jadwalbola.model.Standing;

public class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept as given, so changes to it show here once the adapter is notified.
     */
    List<Object> items;
    /**
     * Used to look up the row background colours.
     */
    Context context;

    public AdAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context=context;
    }





    /**
     * Copies an app-install ad's assets into its view. Price, store and rating are optional: when
     * the ad gives null, that view is set to INVISIBLE, so it keeps its space in the layout.
     */
    private void bindInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView installAdView) {
        ((ImageView) installAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        ((TextView) installAdView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) installAdView.getBodyView()).setText(ad.getBody());
        ((Button) installAdView.getCallToActionView()).setText(ad.getCallToAction());
        if (ad.getPrice() == null) {
            installAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            installAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) installAdView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            installAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            installAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) installAdView.getStoreView()).setText(ad.getStore());
        }

        // The rating is converted to float for the RatingBar before the view is made visible.
        if (ad.getStarRating() == null) {
            installAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) installAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            installAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The ad is registered with its view last, after every asset view has been filled.
        installAdView.setNativeAd(ad);
    }

    /**
     * Follows the same pattern for content ads: headline, body, call to action and advertiser are
     * always set, only the first image is used, and the logo view is hidden when there is no logo.
     */
    private void bindContentAd(NativeContentAd ad, NativeContentAdView contentAdView) {
        ((TextView) contentAdView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) contentAdView.getBodyView()).setText(ad.getBody());
        ((TextView) contentAdView.getCallToActionView()).setText(ad.getCallToAction());
        ((TextView) contentAdView.getAdvertiserView()).setText(ad.getAdvertiser());
        List<NativeAd.Image> images = ad.getImages();

        // An empty image list leaves the image view as it is.
        if (images.size() > 0) {
            ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // The logo may be null in the native ad.
        NativeAd.Image logoImage = ad.getLogo();

        if (logoImage == null) {
            contentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) contentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            contentAdView.getLogoView().setVisibility(View.VISIBLE);
        }

        contentAdView.setNativeAd(ad);
    }


    @Override
    public int getItemCount() {
        // Ads and standings both count, since each one takes a row.
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }



    /**
     * These codes must match the cases in onCreateViewHolder and onBindViewHolder, because all
     * three switch on the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof NativeAppInstallAd) {
            return 1;
        }
        if (recyclerViewItem instanceof NativeContentAd) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType){

                case 1:
                    // The root view of each ad layout must be NativeAppInstallAdView or
                    // NativeContentAdView, because onBindViewHolder casts holder.itemView to those
                    // classes.
                    View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install_custom, parent, false);
                    return new AppInstallAdViewHolder(inflatedView);
                case 2:
                    inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
                    return new ContentAdViewHolder(inflatedView);
            default:
                 // Code 0 rows use the standings row layout.
                 inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_grup, parent, false);
                return new ItemViewHolder(inflatedView);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item, so it matches the holder that
        // onCreateViewHolder made for this position.
        switch (getItemViewType(position)){

            case 1:
                NativeAppInstallAdView adView = (NativeAppInstallAdView) holder.itemView;
                bindInstallAd((NativeAppInstallAd) items.get(position),adView);
                break;
            case 2:

                NativeContentAdView adView2 = (NativeContentAdView) holder.itemView;
                bindContentAd((NativeContentAd) items.get(position),adView2);
                break;
            default:
                ItemViewHolder itemViewHolder=(ItemViewHolder) holder;
                Standing standing=(Standing) items.get(position);
                itemViewHolder.clubView.setText(standing.getClub());
                itemViewHolder.playedView.setText(standing.getPlayed());
                itemViewHolder.winsView.setText(standing.getWins());
                itemViewHolder.drawsView.setText(standing.getDraws());
                itemViewHolder.lossesView.setText(standing.getLosses());
                itemViewHolder.goalsForView.setText(standing.getGoalsFor());
                itemViewHolder.goalsAgainstView.setText(standing.getGoalsAgainst());
                itemViewHolder.pointsView.setText(standing.getPoints());
                // Rank counts the standings rows up to this one, so an ad row above it adds nothing.
                int rank = 0;
                // For example, with the items [Standing, ad, Standing], the row at position 2
                // finds two Standing entries and shows rank 2; the scan grows with the position on
                // every bind.
                for (int i = 0; i <= position; i++) {
                    if (items.get(i) instanceof Standing) {
                        rank++;
                    }
                }
                itemViewHolder.rankView.setText(rank+"");
                // Stripes follow the list position, ads included, not the rank: odd positions are
                // AntiqueWhite and even ones White.
                if (position % 2 == 1) {
                    itemViewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.AntiqueWhite));
                }else{
                    itemViewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.White));
                }

                break;
        }
    }

    /**
     * Holds the views of a standings row, looked up once per inflated row so that binding only
     * sets values.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView clubView;
        TextView playedView;
        TextView winsView;
        TextView drawsView;
        TextView lossesView;
        TextView goalsForView;
        TextView goalsAgainstView;
        TextView pointsView;
        TextView rankView;

        ItemViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.llitemgrup);
            clubView = (TextView)view.findViewById(R.id.tvclub);
            playedView= (TextView)view.findViewById(R.id.tvp);
            winsView = (TextView)view.findViewById(R.id.tvw);
            drawsView = (TextView)view.findViewById(R.id.tvd);
            lossesView= (TextView)view.findViewById(R.id.tvl);
            goalsForView = (TextView)view.findViewById(R.id.tvf);
            goalsAgainstView= (TextView)view.findViewById(R.id.tva);
            pointsView= (TextView)view.findViewById(R.id.tvpts);
            // The rank is written into the tvseq view.
            rankView=(TextView)view.findViewById(R.id.tvseq);
        }
    }

}
