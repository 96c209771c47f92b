/*
 * Fetches text over HTTP or reads it from a stream, then hands it to the org.json parsers. The
 * three public methods differ only in their source and in whether they expect an array or an
 * object, and all of them go through the same line reader.
 */
package nl.elritix.ifks;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON from the league's server or from a bundled file. A failed fetch or parse is logged and
 * gives an empty array or object, so the callers' lists simply stay empty.
 */
public class AppHelper {

    public static JSONArray getJSONfromURL(String url) {
        try {
            // A body that is an object rather than an array throws JSONException here, so it ends
            // in the empty result as well.
            return new JSONArray(getStringfromURL(url));
        } catch (IOException | JSONException e) {
            Log.e("skutsje_app", "Could not load " + url + ": " + e);
            return new JSONArray();
        }
    }

    public static JSONObject getJSONObjectfromURL(String url) {
        try {
            return new JSONObject(getStringfromURL(url));
        } catch (IOException | JSONException e) {
            Log.e("skutsje_app", "Could not load " + url + ": " + e);
            return new JSONObject();
        }
    }

    public static JSONArray getJSONfromInputStream(InputStream inputStream) {
        try {
            return new JSONArray(getStringfromInputStream(inputStream));
        } catch (IOException | JSONException e) {
            Log.e("skutsje_app", "Could not read JSON: " + e);
            return new JSONArray();
        }
    }

    private static String getStringfromURL(String url) throws IOException {
        // For an HTTP error status getInputStream throws an IOException, which reaches the public
        // caller's catch.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return getStringfromInputStream(connection.getInputStream());
        } finally {
            // Runs on success and on failure, so the connection is released before any exception
            // propagates.
            connection.disconnect();
        }
    }

    private static String getStringfromInputStream(InputStream inputStream) throws IOException {
        // Decodes as UTF-8 regardless of any charset the server declares.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // readLine drops the line ending, so each line is joined again with a newline; the
            // trailing one is only whitespace to the JSON parser.
            text.append(line).append('\n');
        }
        return text.toString();
    }
}
