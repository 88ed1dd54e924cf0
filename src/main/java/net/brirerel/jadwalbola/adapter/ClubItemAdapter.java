/*
 * ArrayAdapter that draws each AppItem as a row with an icon, a name and a description. It reuses
 * rows through a holder kept in the view's tag, and row backgrounds alternate by position.
 */
package net.brirerel.jadwalbola.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brirerel.jadwalbola.R;
import net.brirerel.jadwalbola.model.AppItem;

public class ClubItemAdapter extends ArrayAdapter<AppItem> {

    /**
     * Used for the inflater, the drawables and the colours.
     */
    Context context;

    public ClubItemAdapter(Context context, int resourceId,
                           ArrayList<AppItem> items) {
        super(context, resourceId, items);
        this.context = context;
    }



    /*private view holder class*/
    private class ClubItemHolder {
        ImageView iconView;
        TextView nameView;
        TextView descView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ClubItemHolder holder = null;
        AppItem rowItem = getItem(position);

        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated only when no recycled view is offered. Its holder is then stored
        // as the tag, so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.rowiconew, null);
            holder = new ClubItemHolder();
            holder.iconView= (ImageView) convertView.findViewById(R.id.icon);
            holder.nameView=(TextView) convertView.findViewById(R.id.itemname);
            holder.descView=(TextView) convertView.findViewById(R.id.itemdesc);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, and every field it shows is overwritten
            // below.
            holder = (ClubItemHolder) convertView.getTag();
        }

        holder.descView.setText(rowItem.getDescription());

        holder.nameView.setText(rowItem.getName());
        // getIconRes must return a drawable resource id.
        holder.iconView.setImageDrawable(context.getResources().getDrawable(rowItem.getIconRes()));
        // Even positions are AntiqueWhite and odd ones White, so rows 0 and 2 share a colour.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.AntiqueWhite));
        }else{
            convertView.setBackgroundColor(context.getResources().getColor(R.color.White));
        }
        return convertView;
    }


}
