/*
 * A Volley string request whose form body carries the league of the ScoreActivity it was built
 * for.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ScoreRequest2 extends StringRequest {
    final ScoreActivity activity;

    ScoreRequest2(ScoreActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity=activity;
    }

    /**
     * The standings form: league, fixed id "0", skey from the package name and the fixed name "A".
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Read when Volley builds the body, so the league value the activity holds at that moment
        // is sent.
        params.put("liga", activity.league);
        params.put("id", "0");
        // Dots become underscores, so package a.b.c sends skey a_b_c.
        params.put("skey", activity.getPackageName().replaceAll("\\.","_"));
        params.put("name", "A");
        return params;
    }

}
