/*
 * Spinner adapter that shows each ClubEntry as an icon and a name. The closed spinner and its
 * drop-down list both get a newly inflated row from the same method. Although the class is typed
 * for String, it is given a raw list, and createView casts each element to ClubEntry.
 */
package net.brirerel.jadwalbola.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brirerel.jadwalbola.R;
import net.brirerel.jadwalbola.model.ClubEntry;

public class ClubSpinnerAdapter extends ArrayAdapter<String> {

    private Activity activity;
    /**
     * The same list is passed to the superclass, which takes the item count from it.
     */
    private ArrayList clubs;
    public Resources res;
    /**
     * Holds the entry of the row built most recently; every createView call overwrites it.
     */
    ClubEntry selected=null;
    LayoutInflater inflater;

    public ClubSpinnerAdapter(Activity activitySpinner, int textViewResourceId, ArrayList clubEntries, Resources resLocal) {

        super(activitySpinner, textViewResourceId, clubEntries);

        activity = activitySpinner;
        clubs = clubEntries;
        res = resLocal;
        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public View createView(int position,View convertView,ViewGroup parent){

        // convertView is not read, so every call inflates a new row.
        View view = inflater.inflate(R.layout.rowicon, parent, false);

        selected = (ClubEntry) clubs.get(position);
        TextView nameView = (TextView) view.findViewById(R.id.itemname);
        ImageView iconView=(ImageView)view.findViewById(R.id.icon);

        nameView.setText(selected.getName());
        // The icon is resolved through the activity's resources, not through the res field.
        iconView.setImageDrawable(activity.getResources().getDrawable(selected.getIconRes()));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows and the selected view share createView, so both look the same.
        return createView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

}
