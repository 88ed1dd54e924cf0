/*
 * Sends the score request's POST form fields: the activity's league, a fixed id of 0, and a key
 * made from the app package name.
 */
package net.brirerel.jadwalbola;

import java.util.HashMap;
import java.util.Map;

class ScoreRequest extends com.android.volley.toolbox.StringRequest {
    final ScoreActivity activity;

    ScoreRequest(ScoreActivity scoreActivity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = scoreActivity;
    }

    // POST parameters of the request
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("liga", this.activity.league);
        params.put("id", "0");
        // replaceAll takes a regex, so the dot is escaped; the package name
        // net.brirerel.jadwalbola becomes net_brirerel_jadwalbola.
        params.put("skey", this.activity.getPackageName().replaceAll("\\.", "_"));
        return params;
    }
}
