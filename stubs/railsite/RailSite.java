/*
 * Stand-in for the railway status website that the app reads (it can't be had here): a small HTTP
 * server on 127.0.0.1 that looks each request up in the data files beside it (bookings.csv,
 * stations.csv, runs.csv) and renders the page in the shape the app parses.
 *   POST /pnr with form field lccp_pnrno1          -> the booking's two tables
 *   POST /running/<train number>-<today|yesterday|2daysago> -> warning and station table
 * An unknown PNR, train or day answers 200 with a "Not found" page that has neither.
 */
package railsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RailSite {

    private final HttpServer server;

    private RailSite(HttpServer server) {
        this.server = server;
    }

    /** Starts the site on 127.0.0.1 at the port, or at a free one for port 0. */
    public static RailSite start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/pnr", exchange -> answer(exchange, pnrPage(formValue(exchange, "lccp_pnrno1"))));
        server.createContext("/running/", exchange -> answer(exchange,
                runningPage(exchange.getRequestURI().getPath().substring("/running/".length()))));
        server.start();
        return new RailSite(server);
    }

    /** Address of the PNR page (column 5 of the app's settings file). */
    public String pnrAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/pnr";
    }

    /** Base address of the running-status pages (column 4 of the app's settings file). */
    public String runningBase() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/running/";
    }

    public void stop() {
        server.stop(0);
    }

    // booking line: pnr,train,name,date,class,from,to,upto,boarding,chart,booking|current;...
    static String pnrPage(String pnr) throws IOException {
        for (String[] b : rows("bookings.csv")) {
            if (!b[0].equals(pnr)) {
                continue;
            }
            StringBuilder page = new StringBuilder("<html><body><table class=\"table\">")
                    .append("<tr><th colspan=\"4\">Train Details</th></tr>")
                    .append(row("th", "Train Number", "Train Name", "Boarding Date", "Class"))
                    .append(row("td", b[1], b[2], b[3], b[4]))
                    .append(row("th", "From", "To", "Reserved Upto", "Boarding Point"))
                    .append(row("td", b[5], b[6], b[7], b[8]))
                    .append("</table><table class=\"table\"><tbody>")
                    .append(row("th", "S.No", "Booking Status", "Current Status"));
            String[] passengers = b[10].split(";");
            for (int i = 0; i < passengers.length; i++) {
                String[] status = passengers[i].split("\\|");
                page.append(row("td", "Passenger " + (i + 1), status[0], status[1]));
            }
            page.append(row("td", "Total Booking Fare", "" + 1250 * passengers.length));
            // an empty chart column leaves the charting row out
            if (!b[9].isEmpty()) {
                page.append(row("td", "Charting Status", b[9]));
            }
            page.append("</tbody></table></body></html>");
            return page.toString();
        }
        return null;
    }

    // station line: train,no,name,arrival,departure,km; run line: train,day,delay minutes,station no now
    static String runningPage(String trainAndDay) throws IOException {
        for (String[] run : rows("runs.csv")) {
            if (!trainAndDay.equals(run[0] + "-" + run[1])) {
                continue;
            }
            int delay = Integer.parseInt(run[2]);
            StringBuilder table = new StringBuilder();
            String now = "";
            for (String[] s : rows("stations.csv")) {
                if (!s[0].equals(run[0])) {
                    continue;
                }
                boolean here = s[1].equals(run[3]);
                if (here) {
                    now = s[2];
                }
                // the station the train is at has no distance cell
                String[] cells = {s[1], s[2], s[3], s[4], late(s[3], delay), late(s[4], delay), s[5]};
                table.append(row("td", here ? Arrays.copyOf(cells, 6) : cells));
            }
            String state = delay > 0 ? "running " + delay + " minutes late" : "running on time";
            return "<html><body><div class=\"alert alert-warning\">Train " + run[0] + " is at " + now + ", "
                    + state + ".</div><table class=\"table table-striped runtable\"><thead>"
                    + row("th", "#", "Station", "Sch Arr", "Sch Dep", "Act Arr", "Act Dep", "Km") + "</thead><tbody>"
                    + table + "<tr><td colspan=\"7\">Times are in IST</td></tr></tbody></table></body></html>";
        }
        return null;
    }

    /** A scheduled time moved by the delay; words such as Source stay as they are. */
    static String late(String time, int delay) {
        if (!time.matches("\\d\\d:\\d\\d")) {
            return time;
        }
        int minutes = (Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3)) + delay) % (24 * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static String row(String cell, String... values) {
        StringBuilder row = new StringBuilder("<tr>");
        for (String value : values) {
            row.append('<').append(cell).append('>').append(value).append("</").append(cell).append('>');
        }
        return row.append("</tr>").toString();
    }

    private static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = RailSite.class.getResourceAsStream(file)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split(","));
                }
            }
        }
        return rows;
    }

    private static String formValue(HttpExchange exchange, String name) throws IOException {
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
        if (body == null) {
            return "";
        }
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        return "";
    }

    private static void answer(HttpExchange exchange, String page) throws IOException {
        byte[] body = (page == null ? "<html><body>Not found</body></html>" : page).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
