// Stand-in backend (see StubServer): the WidgetApis paths.
//   GET /app/widget/classify-config       widget categories (tabs) and the featured list
//   GET /app/widget/classify-widget-list  one page of a category's widgets (classifyId, pageNum, pageSize)
//   GET /app/widget/config                one widget template (id); layers, editLayers, properties as JSON texts
//   GET /app/widget/fonts                 the fonts a text layer can use
//   GET /app/weather/list                 a few days of forecast for the caller's city
// Seed data: data/widget-classify.json, widget-templates.json, widget-fonts.json, widget-weather.json; files
// (previews, layer images, fonts) in data/files/widget/. A seed text "@files/<path>" stands for the served URL
// of files/<path>. None of these paths needs a token: the app's widget screens don't handle a 401.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SplittableRandom;
import java.util.concurrent.ConcurrentHashMap;

final class WidgetApis {
    private static final String FILES = "@files/";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final Gson PLAIN = new Gson();

    private final StubServer server;
    private final JsonObject classify;
    private final List<JsonObject> templates = new ArrayList<>();
    private final JsonArray fonts;
    private final JsonObject weather;
    /** Forecasts made so far, per city and start day, so a city keeps its forecast through the day. */
    private final Map<String, List<Map<String, Object>>> forecasts = new ConcurrentHashMap<>();

    private WidgetApis(StubServer server) throws IOException {
        this.server = server;
        classify = server.seed("widget-classify.json").getAsJsonObject();
        for (JsonElement t : server.seed("widget-templates.json").getAsJsonArray()) {
            templates.add(t.getAsJsonObject());
        }
        fonts = server.seed("widget-fonts.json").getAsJsonArray();
        weather = server.seed("widget-weather.json").getAsJsonObject();
    }

    static void register(StubServer server) {
        WidgetApis apis;
        try {
            apis = new WidgetApis(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("/app/widget/classify-config", apis::classifyConfig);
        server.route("/app/widget/classify-widget-list", apis::classifyWidgetList);
        server.route("/app/widget/config", apis::widgetConfig);
        server.route("/app/widget/fonts", apis::fontsList);
        server.route("/app/weather/list", apis::weatherList);
    }

    /** Categories that hold at least one widget, by their sort; the lists sit beside code and msg. */
    private Object classifyConfig(StubServer.Call call) {
        List<JsonObject> categories = new ArrayList<>();
        for (JsonElement c : classify.getAsJsonArray("categories")) {
            long id = c.getAsJsonObject().get("id").getAsLong();
            if (templates.stream().anyMatch(t -> t.get("classifyId").getAsLong() == id)) {
                categories.add(c.getAsJsonObject());
            }
        }
        categories.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        List<Map<String, Object>> defaultList = new ArrayList<>();
        for (JsonObject c : categories) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.get("id").getAsLong());
            item.put("name", c.get("name").getAsString());
            defaultList.add(item);
        }
        List<Map<String, Object>> topList = new ArrayList<>();
        for (JsonElement e : classify.getAsJsonArray("topList")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", t.get("name").getAsString());
            item.put("recommend", t.get("recommend").getAsBoolean());
            item.put("recommendText", t.get("recommendText").getAsString());
            item.put("url", url(t.get("image").getAsString()));
            topList.add(item);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("msg", "查询成功");
        body.put("defaultList", defaultList);
        body.put("topList", topList);
        return body;
    }

    /**
     * One page of the widgets of classifyId, in id order after the category's title row; col is the width in
     * the app's 12-span grid.
     */
    private Object classifyWidgetList(StubServer.Call call) {
        String classifyId = call.param("classifyId", null);
        if (classifyId == null || classifyId.isEmpty()) {
            return StubServer.fail(400, "缺少分类 classifyId");
        }
        long id;
        try {
            id = Long.parseLong(classifyId);
        } catch (NumberFormatException e) {
            return StubServer.fail(400, "分类 classifyId 有误：" + classifyId);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject t : templates) {
            if (t.get("classifyId").getAsLong() != id) continue;
            int x = t.get("x").getAsInt();
            int y = t.get("y").getAsInt();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", t.get("id").getAsLong());
            row.put("name", t.get("name").getAsString());
            row.put("previewUrl", url(t.get("preview").getAsString()));
            row.put("isVip", t.get("isVip").getAsBoolean());
            // Small sizes three to a line, medium two, large one.
            row.put("col", x <= 2 && y <= 2 ? 4 : x * y <= 9 ? 6 : 12);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(r -> (Long) r.get("id")));
        // The category's title row leads its widgets: no id, the category's name, a whole line wide.
        for (JsonElement c : classify.getAsJsonArray("categories")) {
            if (!rows.isEmpty() && c.getAsJsonObject().get("id").getAsLong() == id) {
                Map<String, Object> title = new LinkedHashMap<>();
                title.put("title", c.getAsJsonObject().get("name").getAsString());
                title.put("col", 12);
                rows.add(0, title);
            }
        }
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 20));
        return StubServer.page(rows, pageNum, pageSize);
    }

    /**
     * One template. layers, editLayers and properties go out as JSON texts; ImageAnimation and ImageList
     * property data as a JSON text {delay, urls} inside them, as the app's editor casts it.
     */
    private Object widgetConfig(StubServer.Call call) {
        String idText = call.param("id", null);
        if (idText == null || idText.isEmpty()) {
            return StubServer.fail(400, "缺少组件 id");
        }
        JsonObject template = null;
        for (JsonObject t : templates) {
            if (t.get("id").getAsString().equals(idText)) {
                template = t;
            }
        }
        if (template == null) {
            return StubServer.fail(404, "组件不存在：" + idText);
        }
        JsonObject properties = resolveFiles(template.get("properties")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : properties.entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            String type = p.get("type").getAsString();
            if (("ImageAnimation".equals(type) || "ImageList".equals(type)) && p.get("data").isJsonObject()) {
                p.addProperty("data", PLAIN.toJson(p.get("data")));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", template.get("id").getAsLong());
        data.put("name", template.get("name").getAsString());
        for (String key : new String[]{"width", "height", "x", "y", "blockHeight", "blockWidth", "intervalUnit",
                "safeX", "safeY"}) {
            data.put(key, template.get(key).getAsDouble());
        }
        data.put("layers", PLAIN.toJson(resolveFiles(template.get("layers"))));
        data.put("editLayers", PLAIN.toJson(template.get("editLayers")));
        data.put("properties", PLAIN.toJson(properties));
        return StubServer.ok(data);
    }

    /** The fonts; name is the file prefix that a text layer's style.fontFamily names. */
    private Object fontsList(StubServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : fonts) {
            JsonObject f = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", f.get("id").getAsLong());
            item.put("name", f.get("name").getAsString());
            item.put("url", server.fileUrl(f.get("file").getAsString()));
            item.put("previewUrl", url(f.get("preview").getAsString()));
            list.add(item);
        }
        return StubServer.ok(list);
    }

    /**
     * The forecast of the caller's city from today on: the city is the "city" parameter when given, else the
     * one the seed gives for the caller's address, else the default city.
     */
    private Object weatherList(StubServer.Call call) {
        String city = call.param("city", null);
        if (city == null || city.isBlank()) {
            String address = call.exchange.getRemoteAddress().getAddress().getHostAddress();
            JsonObject ipCities = weather.getAsJsonObject("ipCities");
            city = ipCities.has(address) ? ipCities.get(address).getAsString() : weather.get("defaultCity").getAsString();
        }
        LocalDate today = LocalDate.now(ZONE);
        String cityName = city;
        List<Map<String, Object>> days = forecasts.computeIfAbsent(city + "|" + today, k -> forecast(cityName, today));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("city", city);
        data.put("featureWeather", days);
        return StubServer.ok(data);
    }

    private List<Map<String, Object>> forecast(String city, LocalDate from) {
        JsonArray monthly = weather.getAsJsonObject("cities").has(city)
                ? weather.getAsJsonObject("cities").getAsJsonArray(city) : weather.getAsJsonArray("genericMonthly");
        // A city without its own table gets the generic one, shifted by a few degrees from its name.
        int shift = weather.getAsJsonObject("cities").has(city) ? 0 : Math.floorMod(city.hashCode(), 7) - 3;
        JsonArray statuses = weather.getAsJsonArray("statuses");
        JsonArray winds = weather.getAsJsonArray("winds");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < weather.get("days").getAsInt(); i++) {
            LocalDate day = from.plusDays(i);
            SplittableRandom random = new SplittableRandom((city + "|" + day).hashCode());
            JsonObject dayStatus = statuses.get(random.nextInt(statuses.size())).getAsJsonObject();
            JsonObject nightStatus = statuses.get(random.nextInt(statuses.size())).getAsJsonObject();
            boolean rain = "07".equals(dayStatus.get("code").getAsString());
            int base = monthly.get(day.getMonthValue() - 1).getAsInt() + shift;
            int temMax = base + 2 + random.nextInt(4) - (rain ? 3 : 0);
            int temMin = temMax - 5 - random.nextInt(5);
            int rhMax = Math.min(100, 55 + random.nextInt(30) + (rain ? 15 : 0));
            int aqi = 25 + random.nextInt(100);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("aqi", aqi);
            item.put("aqi_label", aqi <= 50 ? "优" : aqi <= 100 ? "良" : "轻度污染");
            item.put("fc_time", day.toString());
            item.put("week", week(day.getDayOfWeek()));
            item.put("wp_day_code", dayStatus.get("code").getAsString());
            item.put("wp_day", dayStatus.get("zh").getAsString());
            item.put("wp_night_code", nightStatus.get("code").getAsString());
            item.put("wp_night", nightStatus.get("zh").getAsString());
            item.put("tem_max", temMax);
            item.put("tem_min", temMin);
            item.put("real_tem_max", temMax + random.nextInt(3) - 1);
            item.put("real_tem_min", temMin + random.nextInt(3) - 1);
            item.put("ws_day", (1 + random.nextInt(4)) + "级");
            item.put("wd_day", winds.get(random.nextInt(winds.size())).getAsString());
            item.put("ws_night", (1 + random.nextInt(3)) + "级");
            item.put("wd_night", winds.get(random.nextInt(winds.size())).getAsString());
            item.put("rh_max", rhMax);
            item.put("rh_min", rhMax - 15 - random.nextInt(15));
            item.put("prs", 1002 + random.nextInt(22));
            item.put("pre_pro_day", rain ? 60 + random.nextInt(40) : random.nextInt(25));
            item.put("pre_day", rain ? Math.round(random.nextDouble() * 150) / 10.0 : 0.0);
            item.put("pre_pro_night", "07".equals(nightStatus.get("code").getAsString()) ? 55 + random.nextInt(45) : random.nextInt(25));
            item.put("pre_night", "07".equals(nightStatus.get("code").getAsString()) ? Math.round(random.nextDouble() * 100) / 10.0 : 0.0);
            // Day length from the day of the year (northern mid-latitudes), centred on 12:05.
            double hours = 12 + 2.4 * Math.sin(2 * Math.PI * (day.getDayOfYear() - 80) / 365.0);
            int noon = 12 * 60 + 5;
            item.put("sunrise", clock(noon - (int) Math.round(hours * 30)));
            item.put("sunset", clock(noon + (int) Math.round(hours * 30)));
            list.add(item);
        }
        return Collections.unmodifiableList(list);
    }

    private static String week(DayOfWeek day) {
        return "星期" + "一二三四五六日".charAt(day.getValue() - 1);
    }

    private static String clock(int minutes) {
        return LocalTime.of(minutes / 60, minutes % 60).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    private String url(String seedValue) {
        return seedValue.startsWith(FILES) ? server.fileUrl(seedValue.substring(FILES.length())) : seedValue;
    }

    /** A copy of the seed element with every "@files/..." text turned into its served URL. */
    private JsonElement resolveFiles(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), resolveFiles(e.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(resolveFiles(e));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(url(element.getAsString()));
        }
        return element;
    }
}
