package net.brirerel.jadwalbola;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FixturesRequest extends StringRequest {
    final BolaActivity activity;

    FixturesRequest(BolaActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity=activity;
    }

    /**
     * Sends a POST form with league, a fixed id "0", and skey set to the package name with dots
     * replaced by underscores, e.g. "net.brirerel.jadwalbola" becomes
     * "net_brirerel_jadwalbola".
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> parameters = new HashMap();
        parameters.put("liga", this.activity.league);
        parameters.put("id", "0");
        parameters.put("skey", this.activity.getPackageName().replaceAll("\\.", "_"));
        return parameters;
    }


}
