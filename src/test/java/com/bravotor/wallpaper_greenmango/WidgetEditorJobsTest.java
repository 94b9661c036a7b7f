/*
 * Robolectric tests that drive the widget editor against the local test server. Each test opens
 * EditWidgetActivity on a server widget id, waits until the preview holds one child per template
 * layer, and then acts on the editor. It then checks the database, the activity started next, or
 * the rendered layer bitmaps. A layer's bitmap is compared pixel for pixel with
 * WidgetTemplateUtils.createTextBitmap at the same width, height, size, gravity, colour and
 * typeface. The pin helper chains four steps: the editor's pin click, the saved record, a widget
 * placed on the shadow launcher, and the ADD_WIDGET_TO_LAUNCHER intent.
 */
package com.bravotor.wallpaper_greenmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravotor.wallpaper_greenmango.config.WidgetConfigVO;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.dao.WidgetConfigDAO;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersFontView;
import com.bravotor.wallpaper_greenmango.ui.component.WidgetPreviewView;
import com.bravotor.wallpaper_greenmango.ui.dialog.SaveWidgetDialog;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget11Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget21Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget42Provider;
import com.bravotor.wallpaper_greenmango.utils.CityWeatherHelper;
import com.bravotor.wallpaper_greenmango.utils.CityWeatherVO;
import com.bravotor.wallpaper_greenmango.utils.FontVO;
import com.bravotor.wallpaper_greenmango.utils.FontsHolder;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManagerHolder;
import app.ads.MmkvHolder;

/**
 * The widget editor's jobs: the preview of a template from the server, editing a text layer, saving, and pinning to
 * the home screen, where the provider draws the saved widget. Text layers are drawn as bitmaps: a layer shows a text
 * when its bitmap is the one the app's text renderer makes of that text at the layer's size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetEditorJobsTest {
    /**
     * Assigned fresh in setUp for each test; every helper that builds intents or reads shadows
     * goes through it.
     */
    private Application app;
    private WidgetConfigDAO widgets;

    /**
     * Called once before any test, so the server that the app's HTTP requests reach is up before
     * the first activity is built; serverWeather later reads the base URL through the same call.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppLauncher.grantRequestedPermissions(app);
        // Every test starts with no saved widgets, so counts such as the single record after a
        // save are exact.
        MyAppDatabase.getInstance().clearAllTables();
        // Called here as well as after each test, so the first test of the class also starts as a
        // guest with VIP off.
        signOut();
        // A flag left set by an earlier test's ad would otherwise keep this test's ads from
        // showing.
        AdManagerHolder.manager.isAdShowing.set(false);
    }

    /** Back to a guest: the key-value store outlives a test in this JVM. */
    @After
    public void signOut() {
        MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
        MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", false);
        MmkvHolder.kvStore.remove("KEY_BASE_AGREE_AGREEMENT");
    }

    /** The editor opened on a widget of the server's list, once its preview shows the template's layers. */
    private ActivityController<EditWidgetActivity> openEditor(long widgetConfigId, int layers) throws Exception {
        // The id selects the widget of the server's list whose template the editor loads.
        Intent open = new Intent(app, EditWidgetActivity.class).putExtra("widgetConfigId", widgetConfigId);
        // setup() takes the activity through create, start and resume, so the binding exists on
        // return.
        ActivityController<EditWidgetActivity> editor = Robolectric.buildActivity(EditWidgetActivity.class, open).setup();
        // The template arrives over HTTP. Checking the preview before it holds one child per layer
        // would find it empty or half built.
        TestServer.idleUntil(() -> editor.get().binding.prvWidget.getChildCount() == layers);
        return editor;
    }

    private static Bitmap bitmapOf(ImageView image) {
        // The cast fails with ClassCastException if a layer's drawable is not a bitmap, which
        // fails the test.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The image of a layer of the preview (layers in the template's order). */
    private static ImageView previewLayer(WidgetPreviewView preview, int index) {
        // Each preview child is a layer container whose last child is the image the text is drawn
        // into.
        ViewGroup layer = (ViewGroup) preview.getChildAt(index);
        return (ImageView) layer.getChildAt(layer.getChildCount() - 1);
    }

    /** The app's rendering of a text in the bundled font, centred, at the size of the given layer bitmap. */
    private Bitmap textAsDrawn(String text, Bitmap layer, int fontSize, String color) {
        // No font is passed, so the bundled font is used.
        return textAsDrawn(text, layer, fontSize, Gravity.CENTER, color, null);
    }

    /** The same in that placement and font (null: the bundled one). */
    private Bitmap textAsDrawn(String text, Bitmap layer, int fontSize, int gravity, String color, Typeface font) {
        // A one-colour array is passed. The bundled font is loaded from assets on each call when
        // no typeface is given.
        return WidgetTemplateUtils.createTextBitmap(text, layer.getWidth(), layer.getHeight(), fontSize, gravity,
                new int[]{Color.parseColor(color)}, font != null ? font : Typeface.createFromAsset(app.getAssets(), "fonts/思源黑体 CN-Regular.otf"));
    }

    /**
     * Pads to two digits the way the time placeholders render, so 7 gives "07" and 12 gives "12".
     */
    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    @Test
    public void openingAWidgetShowsItsTemplateWithTheTimeInItsTextLayers() throws Exception {
        // The hour is read before and after opening. A test that straddles an hour, opened at
        // 09:59:59 and drawn at 10:00, still matches "10" through hourAfter.
        int hourBefore = LocalTime.now().getHour();
        EditWidgetActivity editor = openEditor(101, 3).get(); // 极简时钟: background, hour, minute
        int hourAfter = LocalTime.now().getHour();

        assertEquals("极简时钟", editor.binding.navTitle.navTitleContent.getText().toString());
        WidgetPreviewView preview = editor.binding.prvWidget;
        Bitmap hour = bitmapOf(previewLayer(preview, 1));
        // The layer's text size is the template's size scaled by the preview, so a scale of 2.5
        // gives 120 * 2.5 / 5 = 60.
        int size = (int) (120 * preview.scale / 5); // the template's time_size
        assertTrue(hour.sameAs(textAsDrawn(twoDigits(hourBefore), hour, size, "#FFFFFFFF"))
                || hour.sameAs(textAsDrawn(twoDigits(hourAfter), hour, size, "#FFFFFFFF")));
    }

    @Test
    public void aTextWithSeveralPlaceholdersHasEachFilledIn() {
        LocalDate today = LocalDate.now();
        // Both placeholders in one string are replaced with zero-padded values, so 5 March gives
        // "03" before the first literal and "05" before the second.
        assertEquals(twoDigits(today.getMonthValue()) + "月" + twoDigits(today.getDayOfMonth()) + "日",
                WidgetTemplateUtils.replaceSystemPlaceholders("%[date_mm]月%[date_day]日"));
    }

    @Test
    public void editingATextLayerRedrawsThePreviewWithTheNewText() throws Exception {
        EditWidgetActivity editor = openEditor(106, 3).get(); // 照片便签: photo, motto, date
        EditText motto = null;
        // The properties box is scanned two levels deep for an EditText; the last one found wins.
        // If none exists, motto stays null and the assertion below throws.
        for (int i = 0; i < editor.binding.llPropertiesBox.getChildCount(); i++) {
            View row = editor.binding.llPropertiesBox.getChildAt(i);
            if (row instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
                    if (((ViewGroup) row).getChildAt(j) instanceof EditText) motto = (EditText) ((ViewGroup) row).getChildAt(j);
                }
            }
        }
        assertEquals("今天也要加油", motto.getText().toString());

        // No looper idle follows, so the preview must redraw within setText's listeners.
        motto.setText("早点休息");
        WidgetPreviewView preview = editor.binding.prvWidget;
        Bitmap shown = bitmapOf(previewLayer(preview, 1));
        // The motto layer uses size 90 and dark grey, scaled the same way as the clock's text.
        assertTrue(shown.sameAs(textAsDrawn("早点休息", shown, (int) (90 * preview.scale / 5), "#FF333333")));
    }

    @Test
    public void memberSavesTheWidgetToMyWidgetsAndCanGoThere() throws Exception {
        // As a member the save button stores the widget directly, with no rewarded ad in between.
        MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", true);
        EditWidgetActivity editor = openEditor(101, 3).get();

        editor.binding.tvVipSaveToLibrary.performClick();
        // Template 101 is the 1x1 size, so its record is listed among the smallest size's records.
        List<WidgetConfigDO> saved = widgets().getRecordSuperSmall();
        assertEquals(1, saved.size());
        assertEquals("极简时钟", saved.get(0).getWidgetName());
        // The saved record is bound to no home-screen widget, so its widget id is -1.
        assertEquals(-1, (int) saved.get(0).getWidgetId()); // not on the home screen

        // The dialog shown after the save offers the way to my widgets.
        SaveWidgetDialog done = (SaveWidgetDialog) ShadowDialog.getLatestDialog();
        done.binding.tvOpenMyWidget.performClick();
        assertEquals(MyWidgetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A member pins the server's widget from the editor, the launcher places it (that size's provider and layout)
     * and answers the pin request; the home-screen widget's id once it draws the layers.
     */
    private int pinWidget(long widgetConfigId, int layers, int x, int y, Class<? extends AppWidgetProvider> provider, int layout)
            throws Exception {
        // The pin path is members only here, and the shadow launcher must report pinning as
        // supported, or the editor does not request it.
        MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", true);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        ActivityController<EditWidgetActivity> editor = openEditor(widgetConfigId, layers);

        // The click saves the record and requests the pin. The record is found by its grid size,
        // since it has no widget id yet.
        editor.get().binding.tvVipAddToLauncher.performClick();
        WidgetConfigDO saved = widgets().getRecordForXY(x, y).get(0);
        // The shadow launcher places a widget of the provider; the id it returns stands in for the
        // pin's result.
        int widgetId = launcher.createWidget(provider, layout);
        // The editor receives the pin request's answer as a new intent carrying the record and the
        // placed widget's id, and binds the two.
        editor.newIntent(new Intent("com.bravotor.wallpaper_greenmango.GeneralWidget.ADD_WIDGET_TO_LAUNCHER")
                .putExtra("recordId", saved.getId()).putExtra("appWidgetId", widgetId));

        assertEquals(saved.getId(), widgets().getRecord(widgetId).getId());
        // The provider draws the layers after loading, so the test waits for one child per layer
        // in the widget's view.
        TestServer.idleUntil(() -> homeScreenLayers(widgetId).getChildCount() == layers);
        return widgetId;
    }

    private ViewGroup homeScreenLayers(int widgetId) {
        // The shadow returns the view inflated from the provider's latest RemoteViews for that id.
        return (ViewGroup) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
    }

    /** The image of a text layer of a home-screen widget. */
    private Bitmap homeScreenLayer(int widgetId, int index) {
        return bitmapOf(homeScreenLayers(widgetId).getChildAt(index).findViewById(R.id.ivLayerImage));
    }

    private double scaleHeight(int widgetId) {
        // The scale is read from the stored config JSON. Home-screen text sizes use it, where the
        // preview uses preview.scale.
        return new Gson().fromJson(widgets().getRecord(widgetId).getWidgetConfigVO(), WidgetConfigVO.class).getScaleHeight();
    }

    @Test
    public void pinnedWidgetIsBoundToItsHomeScreenWidgetWhichDrawsItsLayers() throws Exception {
        // All assertions are in pinWidget: the record is bound to the widget id, and the widget
        // draws three layers.
        pinWidget(101, 3, 1, 1, GeneralWidget11Provider.class, R.layout.widget_1_1);
    }

    @Test
    public void placedWidgetArmsItsDateUpdateAndATapOnItsScriptLayerShowsTheScriptsNextText() throws Exception {
        int widgetId = pinWidget(106, 3, 4, 2, GeneralWidget42Provider.class, R.layout.widget_4_2); // photo, motto, date
        // its date text is kept fresh: the 30-second update is armed
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream().anyMatch(alarm ->
                "com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_UPDATE".equals(shadowOf(alarm.operation).getSavedIntent().getAction())));

        // The tap on the motto layer's image goes through the provider; idling the looper lets it
        // redraw with the script's next text.
        homeScreenLayers(widgetId).getChildAt(1).findViewById(R.id.ivLayerImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shown = homeScreenLayer(widgetId, 1);
        // The next script text is drawn at the home-screen size, 90 * scaleHeight / 5.
        assertTrue(shown.sameAs(textAsDrawn("保持热爱", shown, (int) (90 * scaleHeight(widgetId) / 5), "#FF333333")));
    }

    @Test
    public void placedWeatherWidgetShowsTheDaysStatusAndTemperatureThatTheServerSentForTheDevicesCity() throws Exception {
        // City 0's weather is fetched by hand and stored, so the widget has data to draw.
        CityWeatherHelper.fetchCityWeatherList(); // as the resident service does each hour
        TestServer.idleUntil(() -> CityWeatherHelper.loadCityWeather(0) != null);
        // The first entry of featureWeather is today; the stored status and maximum temperature
        // must equal the server's values.
        JsonObject today = serverWeather().getAsJsonArray("featureWeather").get(0).getAsJsonObject();
        CityWeatherVO stored = CityWeatherHelper.loadCityWeather(0);
        assertEquals(today.get("wp_day").getAsString(), stored.statusZh);
        assertEquals(today.get("real_tem_max").getAsInt(), stored.tempMax);

        int widgetId = pinWidget(103, 4, 2, 1, GeneralWidget21Provider.class, R.layout.widget_2_1); // sky, icon, status, temp
        // Both text layers of this template use size 80, scaled by the stored height scale.
        int size = (int) (80 * scaleHeight(widgetId) / 5);
        Bitmap status = homeScreenLayer(widgetId, 2);
        Bitmap temp = homeScreenLayer(widgetId, 3);
        // These layers are left-aligned and vertically centred, so the reference bitmaps use that
        // gravity instead of centre.
        assertTrue(status.sameAs(textAsDrawn(stored.statusZh, status, size, Gravity.CENTER_VERTICAL | Gravity.LEFT, "#FFFFFFFF", null)));
        assertTrue(temp.sameAs(textAsDrawn(stored.tempMax + "°", temp, size, Gravity.CENTER_VERTICAL | Gravity.LEFT, "#FFFFFFFF", null)));
    }

    /** The server's weather answer for this machine, asked over HTTP. */
    private static JsonObject serverWeather() throws Exception {
        // The test asks the server directly for the same answer the app received;
        // try-with-resources closes the stream.
        try (InputStreamReader in = new InputStreamReader(
                new URL(TestServer.get().baseUrl() + "/app/weather/list").openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void aFontOfTheServersListIsDownloadedOnTheFirstTapAndSetOnTheTextLayerOnTheNext() throws Exception {
        // Building the main screen loads the server's font list into FontsHolder.FONTS.fontCache;
        // the wait below ends once both fonts are cached.
        Robolectric.buildActivity(MainActivity.class).setup(); // loads the font list
        TestServer.idleUntil(() -> FontsHolder.FONTS.fontCache.size() == 2);
        EditWidgetActivity editor = openEditor(106, 3).get(); // its font row styles the motto
        EditLayersFontView fonts = null;
        for (int i = 0; i < editor.binding.llPropertiesBox.getChildCount(); i++) {
            if (editor.binding.llPropertiesBox.getChildAt(i) instanceof EditLayersFontView) {
                fonts = (EditLayersFontView) editor.binding.llPropertiesBox.getChildAt(i);
            }
        }
        FontVO mono = (FontVO) FontsHolder.FONTS.fontCache.get("DejaVuSansMono-Oblique");
        // The adapter's index of the cached font; -1 if the list holds no equal entry.
        int position = fonts.fontAdapter.getData().indexOf(mono);

        // The first tap on a font that has not been downloaded starts its download and does not
        // select it.
        fonts.fontAdapter.getOnItemClickListener().onItemClick(fonts.fontAdapter, fonts, position);
        TestServer.idleUntil(() -> mono.downloadProgress == 100);
        File file = new File(mono.filePath);
        // The download is complete when its size equals the server's file.
        assertEquals(new File("stubs/server/data/files/widget/DejaVuSansMono-Oblique.ttf").length(), file.length());
        assertEquals(-1, fonts.fontAdapter.selectedPosition); // downloaded, not yet chosen

        // The second tap on the now-local font selects it, and the motto is redrawn in that
        // typeface.
        fonts.fontAdapter.getOnItemClickListener().onItemClick(fonts.fontAdapter, fonts, position);
        assertEquals(position, fonts.fontAdapter.selectedPosition);
        WidgetPreviewView preview = editor.binding.prvWidget;
        Bitmap motto = bitmapOf(previewLayer(preview, 1));
        // The reference is rendered with the downloaded file itself, so a match shows the layer
        // uses that font.
        assertTrue(motto.sameAs(textAsDrawn("今天也要加油", motto, (int) (90 * preview.scale / 5), Gravity.CENTER, "#FF333333",
                Typeface.createFromFile(file))));
    }

    private WidgetConfigDAO widgets() {
        // The DAO is fetched from the database singleton on each call.
        return MyAppDatabase.getInstance().getWidgetConfigHelper();
    }
}
