/*
 * POST string request for JadwalActivity whose form body carries the league, a fixed id of "0",
 * and the package name with every dot turned into an underscore.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class JadwalRequest extends StringRequest {
    final JadwalActivity activity;

    JadwalRequest(JadwalActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity=activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String,String> parameters = new HashMap();
        parameters.put("liga", this.activity.league);
        parameters.put("id", "0");
        // replaceAll takes a regex, so the dot is escaped; an unescaped "." would match every
        // character and turn the whole name into underscores.
        parameters.put("skey", this.activity.getPackageName().replaceAll("\\.", "_"));
        return parameters;
    }


}
