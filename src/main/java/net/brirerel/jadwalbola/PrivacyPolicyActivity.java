package net.brirerel.jadwalbola;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the privacy policy page; a page that fails to load shows a toast.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new PrivacyWebViewClient(this, this));
        webView.loadUrl(getString(R.string.privacy_url));
    }
}
