/*
 * Volley string request for JadwalTVActivity that sends a fixed id of 0 and a key derived from the
 * package name as its form parameters.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class TvJadwalRequest extends StringRequest {
    final JadwalTVActivity activity;

    TvJadwalRequest(JadwalTVActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener,
                errorListener);
        this.activity=activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "0");
        // Dots become underscores, so a package name a.b.c is sent as a_b_c.
        params.put("skey", activity.getPackageName().replaceAll("\\.","_"));
        return params;
    }

}
