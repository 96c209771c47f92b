package nl.elritix.ifks.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the league's server and the tweet feed, which can't be had here. It answers the
 * app's paths on a loopback port from a data file such as stubs/competitie.json; the app's own addresses stay as they
 * are and reach it through the http.proxyHost and http.proxyPort properties (see useAsProxy).
 * A race day's results and a class's standings are worked out from the finishing orders.
 */
public class CompetitieServer {
    private final HttpServer server;
    private final JSONObject data;

    public CompetitieServer(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Sends the app's HttpURLConnection requests, whatever their host, to this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", Integer.toString(getPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        int status = 200;
        byte[] body;
        try {
            if (path.startsWith("/afbeeldingen/")) {
                body = Files.readAllBytes(Paths.get("stubs", path));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                Object answer = answer(path, query == null ? "" : query);
                status = answer == null ? 404 : 200;
                body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        } catch (NoSuchFileException e) {
            status = 404;
            body = new byte[0];
        } catch (JSONException | RuntimeException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, String query) throws JSONException {
        switch (path) {
            case "/app/nieuws.php":
                JSONArray nieuws = new JSONArray(data.getJSONArray("nieuws").toString());
                for (int i = 0; i < nieuws.length(); i++) {
                    JSONObject item = nieuws.getJSONObject(i);
                    item.put("a", "http://" + server.getAddress().getHostString() + ":" + getPort() + item.getString("a"));
                }
                return nieuws;
            case "/app/wedstrijddagen.php":
                return data.getJSONArray("wedstrijddagen");
            case "/data/twitter/ifks":
                return data.getJSONArray("tweets");
            case "/app/daguitslag.php":
                return query.startsWith("id=") ? daguitslag(query.substring(3)) : daguitslagen();
            case "/app/klassement.php":
                return query.startsWith("k=") ? klassement(query.substring(2)) : null;
            default:
                return null;
        }
    }

    /** The race days that have results: [{id, ts, p}]. */
    private JSONArray daguitslagen() throws JSONException {
        JSONArray dagen = data.getJSONArray("daguitslagen");
        JSONArray result = new JSONArray();
        for (int i = 0; i < dagen.length(); i++) {
            JSONObject dag = dagen.getJSONObject(i);
            result.put(new JSONObject().put("id", dag.getString("id")).put("ts", dag.getString("ts")).put("p", dag.getString("p")));
        }
        return result;
    }

    /** One day's results per class in finishing order; place n scores n points. */
    private JSONObject daguitslag(String id) throws JSONException {
        JSONArray dagen = data.getJSONArray("daguitslagen");
        for (int i = 0; i < dagen.length(); i++) {
            JSONObject dag = dagen.getJSONObject(i);
            if (dag.getString("id").equals(id)) {
                JSONObject uitslag = dag.getJSONObject("uitslag");
                JSONObject result = new JSONObject();
                for (int klasse = 1; klasse <= 4; klasse++) {
                    JSONArray volgorde = uitslag.getJSONArray(Integer.toString(klasse));
                    JSONArray regels = new JSONArray();
                    for (int plaats = 0; plaats < volgorde.length(); plaats++) {
                        regels.put(new JSONObject().put("s", volgorde.getString(plaats)).put("p", Integer.toString(plaats + 1)));
                    }
                    result.put(Integer.toString(klasse), regels);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * A class's standings over all days: v the total points, a the deduction (the boat's worst
     * day), ordered by v minus a, lowest first.
     */
    private JSONArray klassement(String klasse) throws JSONException {
        Map<String, int[]> punten = new HashMap<>();
        List<String> skutsjes = new ArrayList<>();
        JSONArray dagen = data.getJSONArray("daguitslagen");
        for (int i = 0; i < dagen.length(); i++) {
            JSONArray volgorde = dagen.getJSONObject(i).getJSONObject("uitslag").getJSONArray(klasse);
            for (int plaats = 0; plaats < volgorde.length(); plaats++) {
                String skutsje = volgorde.getString(plaats);
                if (!punten.containsKey(skutsje)) {
                    punten.put(skutsje, new int[2]);
                    skutsjes.add(skutsje);
                }
                int[] totaalEnAftrek = punten.get(skutsje);
                totaalEnAftrek[0] += plaats + 1;
                totaalEnAftrek[1] = Math.max(totaalEnAftrek[1], plaats + 1);
            }
        }
        skutsjes.sort((a, b) -> (punten.get(a)[0] - punten.get(a)[1]) - (punten.get(b)[0] - punten.get(b)[1]));
        JSONArray result = new JSONArray();
        for (String skutsje : skutsjes) {
            int[] totaalEnAftrek = punten.get(skutsje);
            result.put(new JSONObject().put("s", skutsje).put("v", Integer.toString(totaalEnAftrek[0])).put("a", Integer.toString(totaalEnAftrek[1])));
        }
        return result;
    }
}
