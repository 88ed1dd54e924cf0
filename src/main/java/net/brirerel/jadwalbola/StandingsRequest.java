/*
 * POST string request for BolaActivity's standings call. Its form has the same league, id and skey
 * fields as the fixtures request, plus a fixed name of "A".
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class StandingsRequest extends StringRequest {
    final BolaActivity activity;

    StandingsRequest(BolaActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity=activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String,String> parameters = new HashMap();

        parameters.put("liga", this.activity.league);
        parameters.put("id", "0");
        parameters.put("skey", this.activity.getPackageName().replaceAll("\\.", "_"));
        // Only this request adds the name field; the fixtures request sends the other three alone.
        parameters.put("name", "A");
        return parameters;
    }
}
