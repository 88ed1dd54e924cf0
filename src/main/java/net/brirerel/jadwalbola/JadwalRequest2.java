/*
 * Volley string request for JadwalActivity whose form parameters carry the activity's current
 * league and a key built from the package name.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class JadwalRequest2 extends StringRequest {
    final JadwalActivity activity;

    JadwalRequest2(JadwalActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener,
                errorListener);
        this.activity=activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The league is read when Volley builds the request body, not when the request object is
        // created.
        params.put("liga", activity.league);
        params.put("id", "0");
        // Dots become underscores, so a package name a.b.c is sent as a_b_c.
        params.put("skey", activity.getPackageName().replaceAll("\\.","_"));
        params.put("name", "A");
        return params;
    }

}
