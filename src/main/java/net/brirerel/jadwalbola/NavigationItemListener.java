/*
 * Drawer menu handler for BolaActivity. It marks the tapped item checked, closes the drawer and
 * shows a short toast for three known ids. Any other id is only checked, and the drawer closes.
 */
package net.brirerel.jadwalbola;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.Toast;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener{

    final BolaActivity activity;

    NavigationItemListener(BolaActivity bolaActivity) {
        this.activity = bolaActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        item.setChecked(true);
        this.activity.drawerLayout.closeDrawers();


        if (id == R.id.ic_one) {
            Toast.makeText(this.activity, "Menu One", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.ic_two) {
            Toast.makeText(this.activity, "Menu Two", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.ic_three) {
            Toast.makeText(this.activity, "Menu Three", Toast.LENGTH_SHORT).show();
        }


        // Returning true for every id, unknown ones included, keeps the tapped item shown as
        // selected.
        return true;
    }
}
