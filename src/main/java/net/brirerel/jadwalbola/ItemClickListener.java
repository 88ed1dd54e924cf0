/*
 * Opens the app behind a tapped list row by passing that row's package name to
 * MyAppActivity.openApp.
 */
package net.brirerel.jadwalbola;

import android.view.View;
import android.widget.AdapterView;

import net.brirerel.jadwalbola.model.AppItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MyAppActivity activity;

    ItemClickListener(MyAppActivity myAppActivity) {
        this.activity = myAppActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every item in the list adapter is an AppItem.
        this.activity.openApp(((AppItem) parent.getAdapter().getItem(position)).getPackageName());
    }
}
