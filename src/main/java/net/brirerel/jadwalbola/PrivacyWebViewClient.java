/*
 * Reports page-load failures in a WebView as a short toast carrying the error description. The API
 * 23 callback is turned into the older four-argument form, so both paths end in the same toast.
 */
package net.brirerel.jadwalbola;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient {
    final Activity activity;
    final PrivacyPolicyActivity policyActivity;

    PrivacyWebViewClient(PrivacyPolicyActivity policyActivity, Activity activity) {
        this.policyActivity = policyActivity;
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Unpacks the request and error objects into code, description and URL, so one handler
        // serves both callback versions.
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }
}
