// Stand-in for AMap's web service (as search SDK 9.7.1 calls it) and the maker's server API: one loopback HTTP server over stubs/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    static final class City { String city, cityid, citycode, adcode, pinyin; boolean isHot, serve; double lat, lng; double[] climate; }
    static final class Stop { String id, name, adcode; double lat, lng; }
    static final class Line { String id, back, name, status, first, last, price; int every; List<String> stops; }
    static final class Place { String id, name, type, typecode, address, adcode; double lat, lng; }
    static final class Data { List<City> cities; Map<String, String> districts; List<Stop> stops; List<Line> lines; List<Place> places; }

    /** One direction of a line. */
    static final class Dir {
        final Line line; final String id, otherId; final List<Stop> stops;
        Dir(Line line, String id, String otherId, List<Stop> stops) { this.line = line; this.id = id; this.otherId = otherId; this.stops = stops; }
        boolean stopped() { return line.status != null; }
        String first() { return stops.get(0).name; }
        String last() { return stops.get(stops.size() - 1).name; }
        String amapName() { return line.name + (stopped() ? "(" + line.status + ")" : "") + "(" + first() + "--" + last() + ")"; }
        String shortName() { return line.name.replace("路", ""); }
    }

    /** A leg of a transit plan: ride dir from stop index i to j. */
    static final class Leg { final Dir dir; final int i, j; Leg(Dir d, int i, int j) { dir = d; this.i = i; this.j = j; } }

    static final double BUS_MPS = 250 / 60.0, WALK_MPS = 70 / 60.0;
    static final int MAX_WALK = 1500;
    static final Gson GSON = new Gson();

    private final Data data;
    private final List<Dir> dirs = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, Function<Map<String, String>, JsonElement>> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    public StubServer(Path dataDir, int port) throws IOException {
        data = GSON.fromJson(Files.readString(dataDir.resolve("transit.json")), Data.class);
        for (Line l : data.lines) {
            List<Stop> s = new ArrayList<>();
            for (String id : l.stops) s.add(stop(id));
            List<Stop> r = new ArrayList<>(s);
            java.util.Collections.reverse(r);
            dirs.add(new Dir(l, l.id, l.back, s));
            dirs.add(new Dir(l, l.back, l.id, r));
        }
        routes.put("/v5/place/text", p -> place(p, false));
        routes.put("/v5/place/around", p -> place(p, true));
        routes.put("/v3/bus/stopname", this::stopName);
        routes.put("/v3/direction/transit/integrated", this::transit);
        routes.put("/sdk/compliance/params", p -> amapOk());
        routes.put("/api/bus/lines", this::lines);
        routes.put("/api/bus/realtime", this::realtime);
        routes.put("/api/city/list", p -> ok(cityList()));
        routes.put("/api/city/check", this::cityCheck);
        routes.put("/api/weather", this::weather);
        routes.put("/api/sunrise", this::sunrise);
        routes.put("/api/feedback", this::feedback);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(Path.of(System.getProperty("basedir", ""), "stubs", "data"), port);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port() + "/");
    }

    /** The time the answers are computed for: system property stub_now (ISO local date-time) or Beijing time now. */
    static LocalDateTime now() {
        String p = System.getProperty("stub_now", "");
        return p.isEmpty() ? LocalDateTime.now(ZoneId.of("Asia/Shanghai")) : LocalDateTime.parse(p);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            Function<Map<String, String>, JsonElement> route = routes.get(ex.getRequestURI().getPath());
            JsonElement answer = route != null ? route.apply(p) : amapError("UNKNOWN_API", "20800");
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(route != null ? 200 : 404, out.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(out); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- data helpers

    private Stop stop(String id) { return data.stops.stream().filter(s -> s.id.equals(id)).findFirst().orElseThrow(); }

    /** The city of a code (citycode, adcode, cityid) or name, with or without 市; null if unknown. */
    private City city(String key) {
        if (key == null || key.isEmpty()) return null;
        for (City c : data.cities)
            if (key.equals(c.citycode) || key.equals(c.cityid) || key.equals(c.city) || key.equals(c.city.replace("市", ""))
                    || key.length() == 6 && key.startsWith(c.adcode.substring(0, 4))) return c;
        return null;
    }

    private City cityOf(Dir d) { return city(d.stops.get(0).adcode); }

    private static String ll(double lng, double lat) { return String.format("%.6f,%.6f", lng, lat); }

    private static int meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static int meters(Stop a, Stop b) { return meters(a.lat, a.lng, b.lat, b.lng); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v));
        }
        return o;
    }

    private static <T> List<T> page(List<T> all, String size, String num, int defSize) {
        int n = Math.max(1, parseInt(size, defSize)), pg = Math.max(1, parseInt(num, 1));
        return all.subList(Math.min(all.size(), (pg - 1) * n), Math.min(all.size(), pg * n));
    }

    private static int parseInt(String s, int def) {
        try { return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    // ---------------------------------------------------------------- AMap web service

    private static JsonObject amapOk() { return obj("status", "1", "info", "OK", "infocode", "10000"); }

    private static JsonObject amapError(String info, String code) { return obj("status", "0", "info", info, "infocode", code); }

    /** Every place the search knows: bus stops (type 150700, address = their lines) and the other places. */
    private List<Place> pois() {
        List<Place> all = new ArrayList<>();
        for (Stop s : data.stops) {
            Place p = new Place();
            p.id = s.id; p.name = s.name; p.adcode = s.adcode; p.lat = s.lat; p.lng = s.lng;
            p.type = "交通设施服务;公交车站;公交车站相关"; p.typecode = "150700";
            List<String> names = new ArrayList<>();
            for (Dir d : dirs) if (d.stops.contains(s) && !names.contains(d.line.name)) names.add(d.line.name);
            p.address = String.join(";", names);
            all.add(p);
        }
        all.addAll(data.places);
        return all;
    }

    private static boolean typeMatches(Place p, String types) {
        if (types == null || types.isEmpty()) return true;
        for (String t : types.split("\\|")) {
            if (t.matches("\\d{6}")) {
                int keep = t.endsWith("0000") ? 2 : t.endsWith("00") ? 4 : 6;
                if (p.typecode.startsWith(t.substring(0, keep))) return true;
            } else if (p.type.contains(t)) return true;
        }
        return false;
    }

    private JsonElement place(Map<String, String> p, boolean around) {
        String kw = p.getOrDefault("keywords", ""), types = p.getOrDefault("types", "");
        if (!around && kw.isEmpty() && types.isEmpty()) return amapError("MISSING_REQUIRED_PARAMS", "20001");
        // Here the region always limits hits to that city, whereas AMap only favours it unless
        // city_limit is set; an unknown region limits nothing.
        City region = city(p.get("region"));
        String loc = p.get("location");
        if (around && (loc == null || !loc.contains(","))) return amapError("MISSING_REQUIRED_PARAMS", "20001");
        double lng = around ? Double.parseDouble(loc.split(",")[0]) : 0, lat = around ? Double.parseDouble(loc.split(",")[1]) : 0;
        // The radius defaults to 5000 m, as in AMap, but is not capped at AMap's 50000 m.
        int radius = parseInt(p.get("radius"), 5000);
        List<Place> hits = new ArrayList<>();
        Map<Place, Integer> dist = new HashMap<>();
        for (Place x : pois()) {
            // Keywords match as one plain substring of name, address or type, not through AMap's
            // ranked full-text search, and a text search returns hits in data-file order.
            if (!kw.isEmpty() && !x.name.contains(kw) && !x.address.contains(kw) && !x.type.contains(kw)) continue;
            if (!typeMatches(x, types)) continue;
            if (around) {
                int m = meters(lat, lng, x.lat, x.lng);
                if (m > radius) continue;
                dist.put(x, m);
            } else if (region != null && city(x.adcode) != region) continue;
            hits.add(x);
        }
        if (around) hits.sort(Comparator.comparing(dist::get));
        JsonArray arr = new JsonArray();
        // page_size has no upper limit here; AMap accepts at most 25.
        for (Place x : page(hits, p.get("page_size"), p.get("page_num"), 10)) {
            City c = city(x.adcode);
            // In AMap, pname and pcode stand for the province; here pname is the city's name, and
            // pcode is the city's adcode cut to two digits plus 0000, so a city adcode of 330100
            // gives 330000.
            arr.add(obj("id", x.id, "name", x.name, "location", ll(x.lng, x.lat), "type", x.type, "typecode", x.typecode,
                    "pname", c.city, "cityname", c.city, "adname", data.districts.get(x.adcode), "address", x.address,
                    "pcode", c.adcode.substring(0, 2) + "0000", "adcode", x.adcode, "citycode", c.citycode));
        }
        JsonObject o = amapOk();
        o.addProperty("count", String.valueOf(hits.size()));
        o.add("pois", arr);
        return o;
    }

    private JsonObject busLine(Dir d) {
        City c = cityOf(d);
        int dist = 0;
        for (int i = 1; i < d.stops.size(); i++) dist += meters(d.stops.get(i - 1), d.stops.get(i));
        StringBuilder poly = new StringBuilder();
        for (Stop s : d.stops) poly.append(poly.length() > 0 ? ";" : "").append(ll(s.lng, s.lat));
        return obj("id", d.id, "name", d.amapName(), "type", "普通公交", "start_stop", d.first(), "end_stop", d.last(),
                "citycode", c.citycode, "polyline", poly.toString(), "distance", String.format("%.3f", dist / 1000.0),
                "start_time", d.line.first.replace(":", ""), "end_time", d.line.last.replace(":", ""),
                "basic_price", d.line.price, "total_price", d.line.price);
    }

    private JsonElement stopName(Map<String, String> p) {
        String kw = p.getOrDefault("keywords", "");
        if (kw.isEmpty()) return amapError("MISSING_REQUIRED_PARAMS", "20001");
        City c = city(p.get("city"));
        List<Stop> hits = new ArrayList<>();
        for (Stop s : data.stops) if (s.name.contains(kw) && (c == null || city(s.adcode) == c)) hits.add(s);
        JsonArray arr = new JsonArray();
        for (Stop s : page(hits, p.get("offset"), p.get("page"), 20)) {
            JsonArray lines = new JsonArray();
            for (Dir d : dirs) if (d.stops.contains(s)) lines.add(busLine(d));
            arr.add(obj("id", s.id, "name", s.name, "location", ll(s.lng, s.lat), "adcode", s.adcode,
                    "citycode", city(s.adcode).citycode, "buslines", lines));
        }
        JsonObject o = amapOk();
        o.addProperty("count", String.valueOf(hits.size()));
        o.add("suggestion", obj("keywords", new JsonArray(), "cities", new JsonArray()));
        o.add("busstops", arr);
        return o;
    }

    /** Transit plans: walk to a stop, ride one line or change once at a shared stop (only where no leg's line serves alone), walk to the end; fastest 5. */
    private JsonElement transit(Map<String, String> p) {
        // Plans cover buses only, walks of up to MAX_WALK (1500 m) at each end and at most one
        // change, ranked by fixed speeds; AMap plans over the whole network, subway included, with
        // its timetables. The city parameter, which AMap requires, is not read here.
        String os = p.get("origin"), ds = p.get("destination");
        if (os == null || ds == null || !os.contains(",") || !ds.contains(",")) return amapError("MISSING_REQUIRED_PARAMS", "20001");
        Stop o = new Stop(), d = new Stop();
        o.lng = Double.parseDouble(os.split(",")[0]); o.lat = Double.parseDouble(os.split(",")[1]);
        d.lng = Double.parseDouble(ds.split(",")[0]); d.lat = Double.parseDouble(ds.split(",")[1]);
        Map<String, List<Leg>> best = new LinkedHashMap<>();
        for (Dir a : dirs) {
            if (a.stopped()) continue;
            for (int i = 0; i < a.stops.size(); i++) {
                if (meters(o, a.stops.get(i)) > MAX_WALK) continue;
                for (int j = i + 1; j < a.stops.size(); j++) {
                    if (meters(a.stops.get(j), d) <= MAX_WALK) keep(best, List.of(new Leg(a, i, j)), o, d);
                    for (Dir b : dirs) {
                        int k = b.stops.indexOf(a.stops.get(j));
                        if (b.stopped() || b.line == a.line || k < 0) continue;
                        for (int m = k + 1; m < b.stops.size(); m++)
                            if (meters(b.stops.get(m), d) <= MAX_WALK) keep(best, List.of(new Leg(a, i, j), new Leg(b, k, m)), o, d);
                    }
                }
            }
        }
        List<List<Leg>> plans = new ArrayList<>();
        for (List<Leg> plan : best.values())
            if (plan.size() == 1 || !best.containsKey(plan.get(0).dir.id + "/") && !best.containsKey(plan.get(1).dir.id + "/")) plans.add(plan);
        plans.sort(Comparator.comparingInt(l -> duration(l, o, d)));
        JsonArray transits = new JsonArray();
        for (List<Leg> plan : plans.subList(0, Math.min(5, plans.size()))) transits.add(plan(plan, o, d));
        int direct = meters(o, d);
        // The fare is a fixed rule, not AMap's estimate: 13 for the first 3000 m of straight-line
        // distance, then 2.3 per km, rounded. For example, 8000 m gives 13 + round(11.5) = 25.
        String taxi = String.valueOf(13 + Math.max(0, Math.round((direct - 3000) * 2.3 / 1000)));
        JsonObject route = obj("origin", os, "destination", ds, "distance", String.valueOf(direct), "taxi_cost", taxi, "transits", transits);
        JsonObject res = amapOk();
        res.addProperty("count", String.valueOf(transits.size()));
        res.add("route", route);
        return res;
    }

    /** Keeps the fastest plan per line sequence, if it walks less than the whole way and each ride gets nearer the end. */
    private void keep(Map<String, List<Leg>> best, List<Leg> plan, Stop o, Stop d) {
        Leg first = plan.get(0), last = plan.get(plan.size() - 1);
        if (meters(o, first.dir.stops.get(first.i)) + meters(last.dir.stops.get(last.j), d) >= meters(o, d)) return;
        for (Leg l : plan) if (meters(l.dir.stops.get(l.j), d) >= meters(l.dir.stops.get(l.i), d)) return;
        StringBuilder key = new StringBuilder();
        for (Leg l : plan) key.append(l.dir.id).append('/');
        List<Leg> old = best.get(key.toString());
        if (old == null || duration(plan, o, d) < duration(old, o, d)) best.put(key.toString(), plan);
    }

    private static int rideMeters(Leg l) {
        int m = 0;
        for (int k = l.i; k < l.j; k++) m += meters(l.dir.stops.get(k), l.dir.stops.get(k + 1));
        return m;
    }

    private static int duration(List<Leg> plan, Stop o, Stop d) {
        double s = (meters(o, plan.get(0).dir.stops.get(plan.get(0).i)) + meters(plan.get(plan.size() - 1).dir.stops.get(plan.get(plan.size() - 1).j), d)) / WALK_MPS;
        for (Leg l : plan) s += rideMeters(l) / BUS_MPS;
        return (int) Math.round(s);
    }

    private static JsonElement walking(Stop from, Stop to, String toName) {
        int m = meters(from, to);
        if (m == 0) return new JsonArray();
        String a = ll(from.lng, from.lat), b = ll(to.lng, to.lat), s = String.valueOf(Math.round(m / WALK_MPS));
        JsonArray steps = new JsonArray();
        steps.add(obj("instruction", "步行" + m + "米到达" + toName, "road", new JsonArray(), "distance", String.valueOf(m), "duration", s,
                "polyline", a + ";" + b, "action", new JsonArray(), "assistant_action", "到达" + toName));
        return obj("origin", a, "destination", b, "distance", String.valueOf(m), "duration", s, "steps", steps);
    }

    private static JsonObject stopJson(Stop s) { return obj("name", s.name, "id", s.id, "location", ll(s.lng, s.lat)); }

    private JsonObject plan(List<Leg> plan, Stop o, Stop d) {
        JsonArray segs = new JsonArray();
        Stop at = o;
        int walk = 0, ride = 0;
        double fee = 0;
        for (Leg l : plan) {
            Stop dep = l.dir.stops.get(l.i), arr = l.dir.stops.get(l.j);
            walk += meters(at, dep);
            int m = rideMeters(l);
            ride += m;
            fee += Double.parseDouble(l.dir.line.price);
            JsonArray via = new JsonArray();
            StringBuilder poly = new StringBuilder(ll(dep.lng, dep.lat));
            for (int k = l.i + 1; k <= l.j; k++) {
                Stop s = l.dir.stops.get(k);
                if (k < l.j) via.add(stopJson(s));
                poly.append(';').append(ll(s.lng, s.lat));
            }
            JsonObject line = obj("departure_stop", stopJson(dep), "arrival_stop", stopJson(arr), "name", l.dir.amapName(),
                    "id", l.dir.id, "type", "普通公交线路", "distance", String.valueOf(m), "duration", String.valueOf(Math.round(m / BUS_MPS)),
                    "polyline", poly.toString(), "start_time", l.dir.line.first.replace(":", ""), "end_time", l.dir.line.last.replace(":", ""),
                    "via_num", String.valueOf(via.size()), "via_stops", via);
            JsonArray lines = new JsonArray();
            lines.add(line);
            segs.add(obj("walking", walking(at, dep, dep.name), "bus", obj("buslines", lines), "entrance", new JsonArray(), "exit", new JsonArray()));
            at = arr;
        }
        walk += meters(at, d);
        if (meters(at, d) > 0) segs.add(obj("walking", walking(at, d, "终点"), "bus", obj("buslines", new JsonArray()), "entrance", new JsonArray(), "exit", new JsonArray()));
        String cost = fee == Math.rint(fee) ? String.valueOf((int) fee) : String.valueOf(fee);
        return obj("cost", cost, "duration", String.valueOf(duration(plan, o, d)), "distance", String.valueOf(walk + ride),
                "walking_distance", String.valueOf(walk), "nightflag", "0", "missed", "0", "segments", segs);
    }

    // ---------------------------------------------------------------- the maker's API

    private static JsonObject ok(Object data) { return obj("code", 200, "msg", "ok", "data", data); }

    private static JsonObject error(int code, String msg) { return obj("code", code, "msg", msg); }

    /** A served city by the maker's city id; null if unknown or not served. */
    private City servedCity(String cityId) {
        for (City c : data.cities) if (c.cityid.equals(cityId) && c.serve) return c;
        return null;
    }

    private JsonElement lines(Map<String, String> p) {
        City c = servedCity(p.getOrDefault("cityId", ""));
        if (c == null) return error(404, "该城市暂不支持");
        String kw = p.getOrDefault("keyword", "").trim();
        if (kw.isEmpty()) return error(400, "请输入线路名称");
        List<Dir> hits = new ArrayList<>();
        for (Dir d : dirs) if (cityOf(d) == c && d.shortName().contains(kw)) hits.add(d);
        hits.sort(Comparator.comparing((Dir d) -> !d.shortName().equals(kw)).thenComparingInt(d -> d.shortName().length()).thenComparing(d -> d.shortName()));
        JsonArray arr = new JsonArray();
        for (Dir d : hits)
            arr.add(obj("bus_linestrid", d.id, "bus_linenum", d.line.name, "bus_staname", d.shortName(), "bus_stastan", d.first(), "bus_endstan", d.last()));
        return ok(arr);
    }

    private JsonElement realtime(Map<String, String> p) {
        City c = servedCity(p.getOrDefault("cityId", ""));
        if (c == null) return error(404, "该城市暂不支持");
        Dir d = dirs.stream().filter(x -> x.id.equals(p.get("lineId")) && cityOf(x) == c).findFirst().orElse(null);
        if (d == null) return error(404, "缺少该公交线路信息");
        JsonArray stations = new JsonArray();
        StringBuilder poly = new StringBuilder();
        for (int i = 0; i < d.stops.size(); i++) {
            Stop s = d.stops.get(i);
            stations.add(obj("station_id", s.id, "station_name", s.name, "order", i + 1, "lat", s.lat, "lng", s.lng));
            poly.append(i > 0 ? ";" : "").append(ll(s.lng, s.lat));
        }
        JsonObject info = obj("line_id", d.id, "line_name", d.line.name, "start_stan", d.first(), "end_stan", d.last(),
                "first_time", d.line.first, "last_time", d.line.last, "price", d.line.price, "other_lineid", d.otherId, "polyline", poly.toString());
        return ok(obj("lineinfo", info, "stations", stations, "buses", buses(d, now())));
    }

    /** Buses leave the first stop every line.every minutes in service hours and run at BUS_MPS along the stops. */
    static JsonArray buses(Dir d, LocalDateTime now) {
        // Bus positions are simulated from the timetable, not reported by vehicles. A bus that
        // left the first stop 120 s ago at BUS_MPS (about 4.17 m/s) is 500 m along the route,
        // between whichever two stops bracket that distance.
        JsonArray out = new JsonArray();
        if (d.stopped()) return out;
        int n = d.stops.size();
        double[] cum = new double[n];
        for (int i = 1; i < n; i++) cum[i] = cum[i - 1] + meters(d.stops.get(i - 1), d.stops.get(i));
        int t = now.toLocalTime().toSecondOfDay(), trip = (int) (cum[n - 1] / BUS_MPS);
        int first = java.time.LocalTime.parse(d.line.first).toSecondOfDay(), last = java.time.LocalTime.parse(d.line.last).toSecondOfDay();
        for (int dep = first, k = 0; dep <= last && dep <= t; dep += d.line.every * 60, k++) {
            int elapsed = t - dep;
            if (elapsed > trip) continue;
            double pos = elapsed * BUS_MPS;
            int i = 0;
            while (i < n - 1 && cum[i + 1] <= pos) i++;
            Stop a = d.stops.get(i), b = d.stops.get(Math.min(i + 1, n - 1));
            double f = i < n - 1 ? (pos - cum[i]) / (cum[i + 1] - cum[i]) : 0;
            out.add(obj("bus_id", d.id + "-" + k, "order", i + 1, "arrived", pos - cum[i] < 30,
                    "distance", i < n - 1 ? (int) Math.round(cum[i + 1] - pos) : 0,
                    "lat", a.lat + (b.lat - a.lat) * f, "lng", a.lng + (b.lng - a.lng) * f));
        }
        return out;
    }

    private JsonArray cityList() {
        JsonArray arr = new JsonArray();
        for (City c : data.cities) arr.add(obj("city", c.city, "cityid", c.cityid, "pinyin", c.pinyin, "isHot", c.isHot));
        return arr;
    }

    private JsonElement cityCheck(Map<String, String> p) {
        String name = p.getOrDefault("city", "");
        for (City c : data.cities)
            if (c.serve && !name.isEmpty() && (c.city.equals(name) || c.city.replace("市", "").equals(name)))
                return ok(obj("city", c.city, "cityid", c.cityid, "isServe", true));
        return error(404, "不支持该城市的公交查询");
    }

    static final String[][] WEATHER = {{"晴", "00"}, {"多云", "01"}, {"阴", "02"}, {"小雨", "07"}};
    static final String[] WIND = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    /** Weather from the city's climate (mean, swing over the year) and the date; the day's luck from a hash. */
    private JsonElement weather(Map<String, String> p) {
        // The weather is invented, not observed: a fixed climate curve plus a hash of city name
        // and date, so the same city and day always give the same answer. The current temperature
        // also swings 5 degrees each way over the day, lowest at 03:00 and highest at 15:00.
        String name = p.getOrDefault("cityName", "").replace("市", "");
        City c = null;
        for (City x : data.cities) if (!name.isEmpty() && x.city.replace("市", "").equals(name)) c = x;
        if (c == null) return ok(obj("reason", "错误的查询城市名", "error_code", 207301, "result", null));
        LocalDateTime now = now();
        JsonArray future = new JsonArray();
        for (int i = 0; i < 5; i++) {
            LocalDate day = now.toLocalDate().plusDays(i);
            int h = Math.floorMod((c.city + day).hashCode(), 1000);
            int mean = meanTemp(c, day) + h % 5 - 2;
            String[] w = WEATHER[h % WEATHER.length];
            future.add(obj("date", day.toString(), "temperature", (mean - 5) + "/" + (mean + 5) + "℃", "weather", w[0], "wid", w[1], "direct", WIND[h % WIND.length]));
        }
        int h = Math.floorMod((c.city + now.toLocalDate()).hashCode(), 1000);
        int temp = meanTemp(c, now.toLocalDate()) + h % 5 - 2 + (int) Math.round(5 * -Math.cos(2 * Math.PI * (now.getHour() - 3) / 24.0));
        String[] w = WEATHER[h % WEATHER.length];
        JsonObject real = obj("temperature", String.valueOf(temp), "humidity", String.valueOf(30 + h % 50), "info", w[0], "wid", w[1],
                "direct", WIND[h % WIND.length], "power", (1 + h % 4) + "级", "aqi", String.valueOf(30 + h % 90));
        return ok(obj("reason", "查询成功!", "error_code", 0, "result", obj("city", c.city.replace("市", ""), "realtime", real, "future", future)));
    }

    private static int meanTemp(City c, LocalDate day) {
        return (int) Math.round(c.climate[0] - c.climate[1] * Math.cos(2 * Math.PI * (day.getDayOfYear() - 20) / 365.0));
    }

    /** Sunrise and sunset (China standard time) from the date and the area's latitude and longitude. */
    private JsonElement sunrise(Map<String, String> p) {
        City c = city(p.getOrDefault("areaId", ""));
        if (c == null) return error(404, "未找到该地区");
        int n = now().getDayOfYear();
        double b = 2 * Math.PI * (n - 81) / 364, eot = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        double decl = Math.toRadians(23.45 * Math.sin(2 * Math.PI * (284 + n) / 365)), lat = Math.toRadians(c.lat);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) * 4, noon = 720 - (c.lng - 120) * 4 - eot;
        return ok(obj("sunrise", hhmm(noon - half), "sunset", hhmm(noon + half)));
    }

    private static String hhmm(double minutes) {
        int m = (int) Math.round(minutes);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    private synchronized JsonElement feedback(Map<String, String> p) {
        if (p.getOrDefault("content", "").trim().isEmpty()) return error(400, "反馈内容不能为空");
        feedback.add(p);
        return ok(obj("id", feedback.size()));
    }
}
