/*
 * Shows match results grouped into sections with the sectioned adapter library. Each LeagueGroup
 * is one section with a header row, and each of its matches is one row below that header. The
 * library calls getSectionCount and getItemCount(section) to lay out the list. It then calls
 * onBindHeaderViewHolder for each header and onBindViewHolder, with a section and a relative
 * position, for each match. One holder class serves both row kinds, and onCreateViewHolder picks
 * the layout from the view type.
 */
package net.brirerel.jadwalbola.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import net.brirerel.jadwalbola.ScheduleHelper;
import net.brirerel.jadwalbola.R;
import net.brirerel.jadwalbola.model.LeagueGroup;
import net.brirerel.jadwalbola.model.Match;

public class ScoreAdapter extends com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter<ScoreAdapter.ScoreViewHolder> {

    /**
     * Used for both header and score layouts. findViewById returns null for ids that are absent,
     * so fields whose views aren't in the inflated layout stay null.
     */
    public static class ScoreViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        LinearLayout scoreLayout;
        TextView clubA,clubB,scoreA,scoreB, time;
        ImageView clubAImage,clubBImage,reminderImage;
        public ScoreViewHolder(View v){
            super(v);
            // Header layouts have no score views and score layouts have no title
            try{
                title = (TextView) v.findViewById(R.id.title);
            }catch (Exception ee){

            }
            try{
                scoreLayout = (LinearLayout) v.findViewById(R.id.llscore);
                clubA = (TextView) v.findViewById(R.id.cluba);
                clubB = (TextView) v.findViewById(R.id.clubb);
                scoreA = (TextView) v.findViewById(R.id.scorea);
                scoreB = (TextView) v.findViewById(R.id.scoreb);
                time = (TextView) v.findViewById(R.id.tvtime);
                clubAImage = (ImageView) v.findViewById(R.id.imgcluba);
                clubBImage = (ImageView) v.findViewById(R.id.imgclubb);
                reminderImage = (ImageView) v.findViewById(R.id.tbReminder);
            }catch (Exception ee){

            }

        }
    }

    /**
     * Held by reference, and section numbers are indexes into this list.
     */
    ArrayList<LeagueGroup> items;
    Context context;
    String contextName = "";
    public ScoreAdapter(ArrayList<LeagueGroup> items, Context context){
        this.items = items;
        this.context = context;
        contextName = this.context.getClass().getSimpleName();
    }
    @Override
    public int getSectionCount() {
        return items.size();
    }

    @Override
    public int getItemCount(int section) {
        // This is the number of matches in the section, so a group with no matches shows only its
        // header.
        return items.get(section).getMatches().size();
    }

    @Override
    public int getItemViewType(int section,int relativePosition,int absolutePosition) {
        if(section == 1){
            return 0;
        }
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder viewHolder, int section, int relativePosition, int absolutePosition) {
        // relativePosition counts from 0 within the section, so it indexes that group's match list
        // directly.
        Match match = items.get(section).getMatches().get(relativePosition);
        viewHolder.clubA.setText(match.getClubA());
        viewHolder.clubB.setText(match.getClubB());
        viewHolder.scoreA.setText(match.getScoreA());
        viewHolder.scoreB.setText(match.getScoreB());
        viewHolder.time.setText(match.getTime());
        // Everything is reset to normal first, because a recycled holder may still be bold from
        // another match.
        viewHolder.scoreA.setTypeface(null, Typeface.NORMAL);
        viewHolder.clubA.setTypeface(null,Typeface.NORMAL);
        viewHolder.scoreB.setTypeface(null, Typeface.NORMAL);
        viewHolder.clubB.setTypeface(null, Typeface.NORMAL);
        // The scores are compared as numbers. A draw, or a coming match with no scores, leaves
        // both sides normal.
        int hasil = match.getScoreA().isEmpty() || match.getScoreB().isEmpty() ? 0 : Integer.compare(Integer.parseInt(match.getScoreA()), Integer.parseInt(match.getScoreB()));
        if(hasil>0){
            viewHolder.scoreA.setTypeface(null, Typeface.BOLD);
            viewHolder.clubA.setTypeface(null, Typeface.BOLD);
        }else if(hasil<0){
            viewHolder.scoreB.setTypeface(null, Typeface.BOLD);
            viewHolder.clubB.setTypeface(null, Typeface.BOLD);
        }
        // Striping restarts in every section: the first match of each group is AntiqueWhite, the
        // second White, and so on.
        if(relativePosition%2==0){
            viewHolder.scoreLayout.setBackgroundColor(context.getResources().getColor(R.color.AntiqueWhite));
        }
        else{
            viewHolder.scoreLayout.setBackgroundColor(context.getResources().getColor(R.color.White));
        }
    }

    @Override
    public void onBindHeaderViewHolder(ScoreViewHolder viewHolder, int section) {
        // diff is the gap in whole days from today to the section date. Today is formatted and
        // parsed back with the same format as the section date, then the millisecond gap is
        // divided by one day's length. A date two days ahead gives 172,800,000 ms, so diff is 2
        // and the title reads "date (2 hari lagi)". A date three days back gives -3 and "date (3
        // hari yg lalu)".
        try{
            Date today = new Date();
            String todays_date = ScheduleHelper.shortDateFormat.format(today);
            long diff = Math.round(Math.ceil((ScheduleHelper.shortDateFormat.parse(items.get(section).getDate()).getTime() - ScheduleHelper.shortDateFormat.parse(todays_date).getTime()) / (24 * 60 * 60 * 1000)));
            if(diff == 0){
                viewHolder.title.setText("Hari ini " + items.get(section).getDate());
            }
            else if(diff == 1){
                viewHolder.title.setText("Besok " + items.get(section).getDate());
            }
            else if(diff == -1){
                viewHolder.title.setText(items.get(section).getDate()+" (Kemarin)");
            }
            else if(diff < -1){
                viewHolder.title.setText(items.get(section).getDate()+ " (" +(diff * -1) + " hari yg lalu)");
            }
            else{
                viewHolder.title.setText(items.get(section).getDate() + " (" + diff + " hari lagi)");
            }
        }catch (Exception ee){
            ee.printStackTrace();
        }
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId = R.layout.list_item_score;
        // The header view type inflates the header layout; every other type inflates a score row.
        if(viewType == VIEW_TYPE_HEADER){
            layoutId = R.layout.list_item_header;
        }
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ScoreViewHolder(v);
    }
}
