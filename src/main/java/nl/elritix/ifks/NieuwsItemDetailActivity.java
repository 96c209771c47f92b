/*
 * Shows one news item as HTML. It reads the nieuws.html asset template and replaces its
 * placeholders with the intent extras. The result is loaded into a WebView with a transparent
 * background over the background drawable, and that WebView becomes the content view.
 */
package nl.elritix.ifks;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;

public class NieuwsItemDetailActivity extends WebActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(getApplicationContext());
        webView.setBackgroundDrawable(getResources().getDrawable(R.drawable.background));
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Read in template
        String html = "";
        StringBuilder templateHtml = new StringBuilder();
        try {
            InputStream inputStream = getAssets().open("nieuws.html");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the template is joined into a single line.
                templateHtml.append(line);
            }
            inputStream.close();
            html = templateHtml.toString();
        } catch (IOException e) {
            // If reading fails, html stays empty and the replacements below produce an empty page.
            Log.d("skutsje_app", "Could not load nieuws.html template");
        }

        // Replace ##$variabele## in the template with content
        Bundle extras = getIntent().getExtras();
        // Title, image URL and date are HTML-escaped, and quoteReplacement stops "$" and
        // backslashes being read as group references. The title replaces every occurrence; the
        // others replace only the first. The message body is inserted unescaped, so it renders as
        // HTML.
        html = html.replaceAll("##TITEL##", Matcher.quoteReplacement(TextUtils.htmlEncode(extras.getString("titel"))));
        html = html.replaceFirst("##AFBEELDING##", Matcher.quoteReplacement(TextUtils.htmlEncode(extras.getString("afbeeldingUrl"))));
        html = html.replaceFirst("##DATUM##", Matcher.quoteReplacement(TextUtils.htmlEncode(extras.getString("datum"))));
        html = html.replaceFirst("##BERICHT##", Matcher.quoteReplacement(extras.getString("bericht")));

        // The asset base URL makes the template's relative references resolve against the app's
        // bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);

        setContentView(webView);
    }
}
