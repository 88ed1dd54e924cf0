/*
 * RecyclerView adapter that shows each Match as one line of text, its title, in rows with
 * alternating colours. MatchHolder keeps the row layout and the text view found in
 * list_item_jadwaltv, so binding only sets the text and the colour.
 */
package net.brirerel.jadwalbola.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brirerel.jadwalbola.R;
import net.brirerel.jadwalbola.model.Match;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchHolder> {

    /**
     * Kept as the caller passed it; the count and every bind read it directly.
     */
    List<Match> matches;
    Context context;
    public static class MatchHolder extends RecyclerView.ViewHolder {
         LinearLayout layout;
         TextView textView;
        MatchHolder(View v) {
            super(v);
            layout = (LinearLayout) v.findViewById(R.id.llitemjadwal);
            textView = (TextView) v.findViewById(R.id.tvjadwal);
        }
    }

    public MatchAdapter(List<Match> matches,Context context) {
        this.matches = matches;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onBindViewHolder(MatchHolder holder, int position) {

        holder.textView.setText(matches.get(position).getTitle());

        // Odd positions are White and even ones AntiqueWhite, the reverse of the striping in
        // AdAdapter.
        if (position % 2 == 1) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.White));
        }else{
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.AntiqueWhite));
        }
    }

    @Override
    public MatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is not read.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_jadwaltv, parent, false);
        return new MatchHolder(v);
    }

}
