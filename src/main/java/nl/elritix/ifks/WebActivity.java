package nl.elritix.ifks;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page named by the "url" extra; a subclass without that extra shows its own view.
 */
public class WebActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("url");
        // Without the extra, no content view is set here, so a subclass must set its own.
        if (url != null) {
            // Built on the application context rather than this activity.
            WebView webView = new WebView(getApplicationContext());
            webView.setBackgroundDrawable(getResources().getDrawable(R.drawable.background));
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadUrl(url);

            setContentView(webView);
        }
    }
}
