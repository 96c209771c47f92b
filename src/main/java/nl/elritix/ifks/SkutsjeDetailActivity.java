/*
 * Shows one boat's page from the bundled assets. The "id" extra, a string, picks the file: id "7"
 * loads skutsjes/skutsje_7.html. The page shows in a transparent WebView over the background
 * drawable.
 */
package nl.elritix.ifks;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

public class SkutsjeDetailActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SkutsjesActivity sends the id as a string. Reading an int extra with getString would
        // give null.
        String id = getIntent().getExtras().getString("id");

        WebView webView = new WebView(getApplicationContext());
        webView.setBackgroundDrawable(getResources().getDrawable(R.drawable.background));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl("file:///android_asset/skutsjes/skutsje_"+id+".html");

        setContentView(webView);
    }
}
