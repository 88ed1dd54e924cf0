/*
 * Handles a tap on a main-menu item: it records the choice with Firebase Analytics and then routes
 * by the item's type number. Types above 9 pass the item's key to the activity's openApp. Type 0
 * opens MyAppActivity. Every other type opens a screen that gets the key and name as the liga and
 * title extras.
 */
package net.brirerel.jadwalbola;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.brirerel.jadwalbola.model.AppItem;

class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The adapter's items must be AppItem, or this cast fails.
        AppItem item = (AppItem) parent.getAdapter().getItem(pos);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity.context);
        // Each selection overwrites this user property, so it holds the most recently chosen name.
        mFirebaseAnalytics.setUserProperty("liga", item.getName());
        Bundle bundle = new Bundle();
        // The position is logged as text, so position 3 becomes "3".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, pos + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "page");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        Intent detail;
        // For example, type 12 goes to openApp, 9 opens JadwalTVActivity, 5 opens ScoreActivity,
        // and 1 or 7 opens JadwalActivity.
        if (item.getType() > 9) {
            activity.openApp(item.getKey());
        } else {
            if (item.getType() == 0) {
                detail = new Intent(activity, MyAppActivity.class);
                activity.startActivity(detail);
            } else {
                if (item.getType() == 9) {
                    detail = new Intent(activity, JadwalTVActivity.class);
                } else if (item.getType() == 5) {
                    detail = new Intent(activity, ScoreActivity.class);
                } else {
                    detail = new Intent(activity, JadwalActivity.class);
                }
                detail.putExtra("liga", item.getKey());
                detail.putExtra("title", item.getName());
                activity.startActivity(detail);
            }
        }
    }
}
