/*
 * Static helpers that turn widget template strings into rendered content. %[...] tokens are filled
 * from stored device readings, the current date, the lunar calendar and cached city weather, and
 * &[name] tokens are filled from a widget config's properties. applyScriptProperties chains the
 * two steps (replaceParamPlaceholders, then replaceSystemPlaceholders), runs the result as
 * JavaScript in Rhino and writes the returned object's fields back into the same properties map.
 * createTextBitmap fills %[...] tokens before drawing text into a bitmap. findProperty resolves
 * $[name] expressions through reference chains, which replaceWeatherImage uses to map a weather
 * code to an image property, and loadAnimationFrames builds a looping frame animation from image
 * files.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import cn.hutool.core.date.ChineseDate;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.faendir.rhino_android.AndroidContextFactory;
import rhino.JsSecurityController;
import com.google.gson.Gson;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.SecurityController;

import app.ads.MmkvHolder;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated directly.
 */
public abstract class WidgetTemplateUtils {


    /**
     * Zero bound used by createTextBitmap's size checks and as the start index when measuring text
     * bounds.
     */
    public static final int ZERO = 0;

    /**
     * Draws one line of text into a new ARGB_8888 bitmap of the given size after filling %[...]
     * tokens. textGravity is a Gravity bit mask that picks the position, ints supplies the color,
     * and a null typeface keeps Paint's default font.
     */
    public static Bitmap createTextBitmap(String null_text, int width, int height, float textSize, int textGravity, int[] ints, Typeface typeface) {

        String text = replaceSystemPlaceholders(null_text);
        //1.合法值校验
        if (width <= ZERO) {
            // Bitmap.createBitmap throws for a zero or negative dimension, so each one is raised
            // to one pixel instead.
            width = 1;
        }
        if (height <= ZERO) {
            height = 1;
        }
        //2.创建画布
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //3.创建画笔
        Paint textPaint = new Paint();
        //3.1 字体
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        //3.2 文字大小
        textPaint.setTextSize(textSize);
        // measureText gives the advance width used for horizontal placement, while getTextBounds
        // gives the tight glyph box, whose top is negative relative to the baseline, used for
        // vertical placement.
        float textWidth = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Rect trueRect = new Rect();
        textPaint.getTextBounds(text, ZERO, text.length(), trueRect);

        //4.绘制文本位置坐标计算
        float x = ZERO;
        // Gravity.LEFT (3) and RIGHT (5) both contain the CENTER_HORIZONTAL bit (1), so the full
        // masks are tested before the center case. For Gravity.CENTER (17): 17 & 3 = 1 and 17 & 5
        // = 1 both fail, 17 & 1 = 1 passes, giving x = (width - textWidth) / 2. With no horizontal
        // bit set, x stays 0.
        if ((textGravity & Gravity.LEFT) == Gravity.LEFT) {
            //左对齐，x 保持为 0
        } else if ((textGravity & Gravity.RIGHT) == Gravity.RIGHT) {
            x = width - textWidth;
        } else if ((textGravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
            x = (width - textWidth) / 2;
        }
        // y is the baseline, not the top of the text. The vertical masks follow the same pattern:
        // TOP (48) and BOTTOM (80) both contain the CENTER_VERTICAL bit (16), so they are checked
        // first.
        float y = ZERO;
        // top 对齐
        if ((textGravity & Gravity.TOP) == Gravity.TOP) {
            // Pushes the baseline down by the height of the tallest glyph above it, so the glyph
            // tops touch row 0.
            y = -trueRect.top;
        } else if ((textGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            // Places the baseline one font descent above the bottom edge, so descenders end at the
            // last row.
            y = height - fontMetrics.descent;
        } else if ((textGravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
            // Centers the measured glyph box: height 100 with bounds top -30 and height 30 gives y
            // = 35 + 30 = 65, so the glyphs span rows 35 to 65.
            y = (height - trueRect.height()) / 2f - trueRect.top;
        }

        //5.配置画笔
        if (ints.length == 0) {
            // 黑色
            textPaint.setColor(Color.BLACK);
            // Clearing the shader lets the plain color take effect, since a shader left on the
            // paint would override it.
            textPaint.setShader(null);
        } else if (ints.length == 1) {
            // 单一颜色
            textPaint.setColor(ints[0]);
            textPaint.setShader(null);
        } else {
            //多种颜色：不设置着色器
            textPaint.setShader(null);
        }
        //6.绘制文字，数字
        canvas.drawText(text, x, y, textPaint);
        return bitmap;
    }


    /**
     * 转义 JSON 字符串中的特殊字符（引号、反斜杠、斜杠、换行、回车、制表符）
     */
    public static String escapeJsonString(String input) {
        // Builds the escaped copy one character at a time, so the result can sit between double
        // quotes in a script literal. For example, a"b\c becomes a\"b\\c and a/b becomes a\/b.
        // Other control characters are copied through unchanged.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '/':
                    sb.append("\\/");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * run 初始化js脚本，操作 参数值
     */
    public static void applyScriptProperties(Context context, String replaceResult, WidgetConfigBO widgetConfigParamsBO) {
        // jsContext stays null until enterContext succeeds, so the finally block calls
        // Context.exit only when this thread actually entered a context.
        org.mozilla.javascript.Context jsContext = null;
        try {
            final File cacheDir = new File(context.getCacheDir(), "classes");
            ScriptableObject scope;
            // 安全管理器
            if (!SecurityController.hasGlobal()) {
                // The global security controller can be installed only once per process, so it is
                // set on the first call and reused by every later one.
                SecurityController.initGlobal(new JsSecurityController());
            }
            // 初始化上下文工厂，类缓存目录为 classes
            AndroidContextFactory contextFactory;
            // The global factory is likewise set once and reused. If a factory of another type
            // already holds the global slot, the IllegalStateException falls through to the catch
            // below, and no script runs.
            if (!ContextFactory.hasExplicitGlobal()) {
                contextFactory = new AndroidContextFactory(cacheDir);
                ContextFactory.getGlobalSetter().setContextFactoryGlobal(contextFactory);
            } else {
                ContextFactory factory = ContextFactory.getGlobal();
                if (factory instanceof AndroidContextFactory) {
                    contextFactory = (AndroidContextFactory) factory;
                } else {
                    throw new IllegalStateException("Cannot initialize factory for Android Rhino: There is already another factory");
                }
            }
            // enterContext binds the context to the current thread. The matching Context.exit in
            // finally releases it, including on the early returns below.
            jsContext = contextFactory.enterContext();
            // Interpreted: scripts are not compiled to classes that would have to be loaded as dex.
            jsContext.setOptimizationLevel(-1);
            //初始化标准对象作为脚本作用域
            scope = jsContext.initStandardObjects();
            // Parameter tokens are filled first, then system tokens. If the text is empty after
            // either stage, the call ends without evaluating anything or touching the properties.
            String jsCode = replaceParamPlaceholders(replaceResult, widgetConfigParamsBO);
            if (TextUtils.isEmpty(jsCode)) {
                return;
            }
            String js = replaceSystemPlaceholders(jsCode);
            if (TextUtils.isEmpty(js)) {
                return;
            }
            Log.d("属性测试", "execInitJs replaceResult: " + js);
            // The value of the script's last expression is the result. Only a JavaScript object is
            // used; any other result leaves the properties unchanged.
            Object result = jsContext.evaluateString(scope, js, "JavaScript", 1, null);

            if (result instanceof NativeObject) {
                //keys 存储着对象里所有元素的名称
                Set<Object> keys = ((NativeObject) result).keySet();
                Map<String, WidgetConfigBO.PropertiesBO> properties = widgetConfigParamsBO.getProperties();
                for (Object key : keys) {
                    //依次取出元素名
                    String elementName = (String) key;
                    //通过元素名得到元素值
                    Object value = ((NativeObject) result).get(key);
                    Log.e("属性测试", "key=" + elementName + "，Value=" + value);
                    // Keys with no property of that name are ignored, so a script can only
                    // overwrite the data of existing properties, never add new ones.
                    WidgetConfigBO.PropertiesBO propertiesBO = properties.get(elementName);
                    if (propertiesBO == null) {
                        continue;
                    }
                    // Rhino returns JavaScript numbers as Double, so Integer properties are
                    // truncated toward zero by intValue: 3.9 becomes 3 and -2.7 becomes -2.
                    if (propertiesBO.getType() == ParamTypeEnum.Integer
                            && value instanceof Double) {
                        propertiesBO.setData(((Double) value).intValue());
                    } else {
                        propertiesBO.setData(value);
                    }
                }
            }
            Log.e("属性测试", "转换完成");
        } catch (Exception e) {
            // Any failure is logged and swallowed, whether it comes from factory setup, the script
            // itself or a key cast. Properties already updated in the loop keep their new data.
            Log.e("属性测试", "转换异常=" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (jsContext != null) {
                org.mozilla.javascript.Context.exit();
            }
        }
    }

    /**
     * 天气_上海市_天气状态编号_图片
     */
    public static String replaceWeatherImage(String superText, Map<String, WidgetConfigBO.PropertiesBO> properties) {

        // Only the first %[weatherN.sub] token in superText is examined, N being a city id of one
        // to three digits. With sub status_code, the whole return value becomes that code's image
        // property data, or an empty string when no such property exists. Any other sub, no match,
        // no cached weather or an exception returns the input unchanged.
        String text = superText;
        try {
            //天气_上海市_天气状态编号_图片
            String regex = "%\\[weather(\\d{1,3})\\.(\\w+)]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(superText);
            if (matcher.find()) {
                String municipalityUid = matcher.group(1);
                String weatherSub = matcher.group(2);
                CityWeatherVO cityWeatherVO = CityWeatherHelper.loadCityWeather(Integer.parseInt(municipalityUid));
                if (cityWeatherVO == null) {
                    return text;
                }
                if (weatherSub == null) {
                    return text;
                }
                switch (weatherSub) {
                    case "status_code": {
                        String code = cityWeatherVO.statusCode;
                        // A status code 7 builds $[weather_image_7]. findProperty strips the
                        // wrapper and follows reference chains, so the image may sit behind one or
                        // more reference properties.
                        WidgetConfigBO.PropertiesBO propertiesBO = findProperty("$[weather_image_" + code + "]", properties);
                        if (propertiesBO == null) {
                            return "";
                        } else {
                            // The data is cast to String. A non-string value throws
                            // ClassCastException, which the empty catch turns into returning the
                            // unchanged input.
                            return (String) propertiesBO.getData();
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * 根据表达式或名称查找属性，引用类型递归查找
     */
    public static WidgetConfigBO.PropertiesBO findProperty(String $param_hhh, Map<String, WidgetConfigBO.PropertiesBO> properties) {
        // A null or empty expression resolves to null without touching the map.
        if (TextUtils.isEmpty($param_hhh)) {
            return null;
        }
        WidgetConfigBO.PropertiesBO propertiesBO = null;
        // Accepts both "$[name]" and a bare "name": for "$[clock]" the lookup key is "clock".
        if ($param_hhh.startsWith("$[") && $param_hhh.endsWith("]")
        ) {
            // 去掉 "$[" 与 "]"
            propertiesBO = properties.get(
                    $param_hhh.substring(2, $param_hhh.length() - 1)
            );
        } else {
            propertiesBO = properties.get($param_hhh);
        }
        if (propertiesBO == null) {
            return null;
        }
        // A reference property's data is another expression or name, which is resolved again. For
        // example, a → $[b] → b of type Image returns b's property. The first non-reference
        // property ends the chain, and a missing link yields null.
        if (propertiesBO.getType() == ParamTypeEnum.reference) {
            return findProperty((String) propertiesBO.getData(), properties);
        } else {
            return propertiesBO;
        }
    }

    /**
     * img 图片动画
     */
    public static AnimationDrawable loadAnimationFrames(Context context, String[] imagePaths ,int s) {
        // Decodes each path into a full bitmap and adds it as a frame lasting s milliseconds, in
        // array order. Unreadable files are logged and skipped, so if none decode, the returned
        // animation has no frames.
        AnimationDrawable frameAnimation = new AnimationDrawable();

        // 没有图片路径时返回空动画
        if (imagePaths == null || imagePaths.length == 0) {
            Log.e("z", "图片路径下没有 PNG 图片: " + Arrays.toString(imagePaths));
            return frameAnimation;
        }

        for (String imagePath : imagePaths) {
            // 加载每一帧图片
            File file = new File(imagePath);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                Log.e("z", "加载图片失败: " + imagePath);
                continue;
            }
            // 将 Bitmap 转换为 Drawable 并添加到 AnimationDrawable
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            frameAnimation.addFrame(drawable, s); // 每帧时长s毫秒
        }
        frameAnimation.setOneShot(false); // 设置为循环播放
        return frameAnimation;
    }

    /**
     * 替换系统变量
     */
    public static String replaceSystemPlaceholders(String superText) {

        // Each supported token is checked with contains and then replaced everywhere it occurs.
        // The closing bracket keeps tokens such as %[device_power] and %[device_power_status]
        // distinct, and matching is case-sensitive, so %[date_mm] (month) and %[date_MM] (minute)
        // differ. Device values come from the shared key-value store, so they reflect whatever was
        // last saved there; a missing numeric key prints -1.
        String text = superText;
        if (text.contains("%[device_power]")) {
            //电量
            text = text.replace("%[device_power]", (int) MmkvHolder.kvStore.getFloat("KEY_WIDGET_DEVICE_PARAMS_BATTERY_VALUE", -1) + "");
        }
        if (text.contains("%[device_power_status]")) {
            //充电状态
            text = text.replace("%[device_power_status]", MmkvHolder.kvStore.getBoolean("KEY_WIDGET_DEVICE_PARAMS_BATTERY_STATE", false) ? "1" : "0");
        }
        if (text.contains("%[device_volume_media]")) {
            //音量百分比
            text = text.replace("%[device_volume_media]", MmkvHolder.kvStore.getInt("KEY_WIDGET_DEVICE_PARAMS_MUSIC_VOLUME", -1) + "");
        }
        if (text.contains("%[device_volume_ring]")) {
            //铃声音量百分比
            text = text.replace("%[device_volume_ring]", MmkvHolder.kvStore.getInt("KEY_WIDGET_DEVICE_PARAMS_RING_VOLUME", -1) + "");
        }
        if (text.contains("%[device_volume_call]")) {
            //通话音量百分比
            text = text.replace("%[device_volume_call]", MmkvHolder.kvStore.getInt("KEY_WIDGET_DEVICE_PARAMS_VOICE_VOLUME", -1) + "");
        }
        if (text.contains("%[device_brightness]")) {
            //亮度百分比
            text = text.replace("%[device_brightness]", (int) MmkvHolder.kvStore.getFloat("KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS", -1) + "");
        }
        if (text.contains("%[device_inner_storage_used_per]")) {
            //手机内存已使用百分比
            long total = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL", -1);
            long available = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE", -1);
            // The result is a fraction, not a percent: total 200 and available 50 give 1 - 0.25 =
            // 0.75, printed by String.valueOf as 0.75.
            float inUseProportion = 1.0f - available * 1.0F / total;
            text = text.replace("%[device_inner_storage_used_per]", String.valueOf(inUseProportion));
        }
        if (text.contains("%[device_inner_storage_free_per]")) {
            //手机内存未使用百分比
            long total = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL", -1);
            long available = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE", -1);
            // The free fraction is available divided by total, so the same numbers give 0.25.
            float inUseProportion = available * 1.0F / total;
            text = text.replace("%[device_inner_storage_free_per]", String.valueOf(inUseProportion));
        }
        if (text.contains("%[device_inner_storage_used]")) {
            //手机内存已使用大小
            long total = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL", -1);
            long available = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE", -1);
            // Used space is the difference of the two stored values, taken before formatting.
            long inUse = total - available;
            text = text.replace("%[device_inner_storage_used]", WidgetUtils.formatFileSize(inUse));
        }
        if (text.contains("%[device_inner_storage_free]")) {
            long available = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE", -1);
            //手机内存未使用大小
            text = text.replace("%[device_inner_storage_free]", WidgetUtils.formatFileSize(available));
        }
        if (text.contains("%[device_inner_storage_total]")) {
            //手机内存总大小
            long total = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL", -1);
            text = text.replace("%[device_inner_storage_total]", WidgetUtils.formatFileSize(total));
        }
        if (text.contains("%[device_outside_storage_used_per]")) {
            //sd卡已使用百分比
            long total = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL", -1);
            long available = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE", -1);
            float inUseProportion = 1.0f - available * 1.0F / total;
            text = text.replace("%[device_outside_storage_used_per]", String.valueOf(inUseProportion));
        }
        if (text.contains("%[device_outside_storage_free_per]")) {
            //sd卡未使用百分比
            long total = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL", -1);
            long available = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE", -1);
            float inUseProportion = available * 1.0F / total;
            text = text.replace("%[device_outside_storage_free_per]", String.valueOf(inUseProportion));
        }
        if (text.contains("%[device_outside_storage_used]")) {
            //sd卡已使用大小
            long total = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL", -1);
            long available = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE", -1);
            long inUse = total - available;
            text = text.replace("%[device_outside_storage_used]", WidgetUtils.formatFileSize(inUse));
        }
        if (text.contains("%[device_outside_storage_free]")) {
            //sd卡未使用大小
            long available = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE", -1);
            text = text.replace("%[device_outside_storage_free]", WidgetUtils.formatFileSize(available));
        }
        if (text.contains("%[device_outside_storage_total]")) {
            //sd卡总大小
            long total = MmkvHolder.kvStore.getLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL", -1);
            text = text.replace("%[device_outside_storage_total]", WidgetUtils.formatFileSize(total));
        }
        if (text.contains("%[device_system_version]")) {
            //系统版本号String
            text = text.replace("%[device_system_version]", MmkvHolder.kvStore.getString("KEY_WIDGET_DEVICE_PARAMS_ANDROID_RELEASE", ""));
        }
        if (text.contains("%[device_model_name]")) {
            //手机型号String
            text = text.replace("%[device_model_name]", MmkvHolder.kvStore.getString("KEY_WIDGET_DEVICE_PARAMS_MODEL_NAME", ""));
        }
        if (text.contains("%[device_bluetooth_name]")) {
            //蓝牙名称String
            text = text.replace("%[device_bluetooth_name]", MmkvHolder.kvStore.getString("KEY_WIDGET_DEVICE_PARAMS_BLUETOOTH_NAME", ""));
        }
        if (text.contains("%[device_maker_name]")) {
            //手机制造商名称String
            text = text.replace("%[device_maker_name]", MmkvHolder.kvStore.getString("KEY_WIDGET_DEVICE_PARAMS_MANUFACTURER", ""));
        }
        if (text.contains("%[device_wifi_status]")) {
            //wifi开关状态boolean
            text = text.replace("%[device_wifi_status]", MmkvHolder.kvStore.getBoolean("KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE", false) ? "1" : "0");
        }
        if (text.contains("%[device_cell_network_status]")) {
            //移动网络开关状态boolean
            text = text.replace("%[device_cell_network_status]", MmkvHolder.kvStore.getBoolean("KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE", false) ? "1" : "0");
        }
        if (text.contains("%[date_yyyy]")) {
            text = text.replace("%[date_yyyy]", DateUtil.thisYear() + "");
        }
        if (text.contains("%[date_mm]")) {
            // hutool counts months from 0, the display from 1.
            int i = DateUtil.thisMonth() + 1;
            text = text.replace("%[date_mm]", i < 10 ? "0" + i : String.valueOf(i));
        }
        if (text.contains("%[date_week]")) {
            // toChinese gives the weekday name in Chinese.
            String week = DateUtil.thisDayOfWeekEnum().toChinese();
            text = text.replace("%[date_week]", week);
        }
        if (text.contains("%[date_day]")) {
            int i = DateUtil.thisDayOfMonth();
            // The day, both hour forms and the minute are zero-padded to two digits the same way:
            // 5 becomes 05.
            text = text.replace("%[date_day]", i < 10 ? "0" + i : String.valueOf(i));
        }
        if (text.contains("%[date_HH_12]")) {
            // Passing false asks hutool for the 12-hour clock field rather than the 24-hour one.
            int i = DateUtil.hour(DateUtil.date(), false);
            text = text.replace("%[date_HH_12]", i < 10 ? "0" + i : String.valueOf(i));
        }
        if (text.contains("%[date_HH_24]")) {
            int i = DateUtil.hour(DateUtil.date(), true);
            String s_text = i < 10 ? "0" + i : String.valueOf(i);
            text = text.replace("%[date_HH_24]", s_text);
        }
        if (text.contains("%[date_MM]")) {
            int i = DateUtil.minute(DateUtil.date());
            text = text.replace("%[date_MM]", i < 10 ? "0" + i : String.valueOf(i));
        }
        if (text.contains("%[date_today_now_ss]")) {
            DateTime today = DateUtil.date();
            // DateTime.toString uses the yyyy-MM-dd HH:mm:ss form, so this regex picks out the
            // time part; if nothing matches, the value stays 0.
            Pattern pattern = Pattern.compile("\\d+:\\d+:\\d+");
            Matcher matcher = pattern.matcher(today.toString());
            int sss = 0;
            if (matcher.find()) {
                String second = matcher.group();
                // timeToSecond counts seconds since midnight: 14:05:30 becomes 14*3600 + 5*60 + 30
                // = 50730.
                sss = DateUtil.timeToSecond(second);
            }
            text = text.replace("%[date_today_now_ss]", sss + "");
        }
        if (text.contains("%[date_apm_en]")) {
            text = text.replace("%[date_apm_en]", DateUtil.isAM(DateUtil.date()) ? "AM" : "PM");
        }
        if (text.contains("%[date_apm_zh]")) {
            text = text.replace("%[date_apm_zh]", DateUtil.isAM(DateUtil.date()) ? "上午" : "下午");
        }
        if (text.contains("%[date_chinese_year]")) {
            // Each lunar token builds its own ChineseDate from the current time, giving the
            // cyclical year name, the lunar month name or the lunar day name.
            text = text.replace("%[date_chinese_year]", (new ChineseDate(DateUtil.date())).getCyclical()
            );
        }
        if (text.contains("%[date_chinese_mm]")) {
            text = text.replace("%[date_chinese_mm]", (new ChineseDate(DateUtil.date())).getChineseMonthName());
        }
        if (text.contains("%[date_chinese_dd]")) {
            text = text.replace("%[date_chinese_dd]", (new ChineseDate(DateUtil.date())).getChineseDay());
        }
        if (text.contains("%[position.city]")) {
            text = text.replace("%[position.city]",
                    MmkvHolder.kvStore.getString("KEY_WIDGET_IP_CITY", "未知"));
        }
        // contains accepts any token starting with %[weather, but the regex runs once over the
        // original superText. Only the first weather token is therefore replaced, and later ones
        // stay as written.
        if (text.contains("%[weather")) {
            try {
                String regex = "%\\[weather(\\d{1,3})\\.(\\w+)]";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(superText);
                if (matcher.find()) {
                    String municipalityUid = matcher.group(1);
                    String weatherSub = matcher.group(2);
                    // The exact token is rebuilt from its groups so that replace swaps every
                    // identical occurrence. For example, %[weather3.tem_max] with city 3's tem_max
                    // of 31 becomes 31.
                    String targetExpression = "%[weather" + municipalityUid + "." + weatherSub + "]";
                    CityWeatherVO cityWeatherVO = CityWeatherHelper.loadCityWeather(Integer.parseInt(municipalityUid));
                    if (cityWeatherVO != null && weatherSub != null) {
                        // A sub-name that matches no case leaves the token in place. Numeric
                        // fields are printed as plain integers.
                        switch (weatherSub) {
                            case "status_code": {
                                String code = cityWeatherVO.statusCode;
                                text = text.replace(targetExpression, code);
                                break;
                            }
                            case "status_zh": {
                                String status_zh = cityWeatherVO.statusZh;
                                text = text.replace(targetExpression, status_zh);
                                break;
                            }
                            case "day": {
                                String day = cityWeatherVO.day;
                                text = text.replace(targetExpression, day);
                                break;
                            }
                            case "tem_min": {
                                int temMin = cityWeatherVO.tempMin;
                                text = text.replace(targetExpression, temMin + "");
                                break;
                            }
                            case "tem_max": {
                                int temMax = cityWeatherVO.tempMax;
                                text = text.replace(targetExpression, temMax + "");
                                break;
                            }
                            case "rh_max": {
                                int rhMax = cityWeatherVO.rhMax;
                                text = text.replace(targetExpression, rhMax + "");
                                break;
                            }
                            case "rh_min": {
                                int rhMin = cityWeatherVO.rhMin;
                                text = text.replace(targetExpression, rhMin + "");
                                break;
                            }
                            case "pre_pro_day": {
                                int preProDay = cityWeatherVO.preProDay;
                                text = text.replace(targetExpression, preProDay + "");
                                break;
                            }
                            case "sunrise": {
                                String sunrise = cityWeatherVO.sunrise;
                                text = text.replace(targetExpression, sunrise);
                                break;
                            }
                            case "sunset": {
                                String sunset = cityWeatherVO.sunset;
                                text = text.replace(targetExpression, sunset);
                                break;
                            }
                            case "prs": {
                                int prs = cityWeatherVO.pressure;
                                text = text.replace(targetExpression, prs + "");
                                break;
                            }
                            case "aqi": {
                                int aqi = cityWeatherVO.aqi;
                                text = text.replace(targetExpression, aqi + "");
                                break;
                            }
                            case "aqi_label": {
                                String aqi_label = cityWeatherVO.aqiLabel;
                                text = text.replace(targetExpression, aqi_label);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            Log.i("z", "读取天气数据，superText=" + superText + "，text=" + text);
            if (text == null) {
                text = "";
            }
        }
        return text;
    }


    /**
     * 构建替换结果（&[param1_318] → 100）
     */
    public static String replaceParamPlaceholders(String text, WidgetConfigBO widgetConfigParamsBO) {

        // Each property replaces &[name], where name comes from the property's own getName rather
        // than its map key. Integer and Double data are inserted raw via Objects.toString, so 100
        // stays 100 and null becomes null. String, LayerAnimation, Color, Image and reference data
        // are escaped and wrapped in double quotes, turning hi into "hi", so the text stays a
        // valid script literal.
        Map<String, WidgetConfigBO.PropertiesBO> properties = widgetConfigParamsBO.getProperties();
        for (String key : properties.keySet()) {
            WidgetConfigBO.PropertiesBO propertiesBO = properties.get(key);
            if (propertiesBO == null){
                continue;
            }
            // Null or empty text skips every property and is returned unchanged.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            if (propertiesBO.getType() == ParamTypeEnum.Integer) {
                // &[param1_318] → 100
                text = text.replace(
                        "&[" + propertiesBO.getName() + "]",
                        Objects.toString(propertiesBO.getData())
                );
            } else if (propertiesBO.getType() == ParamTypeEnum.Double) {
                text = text.replace(
                        "&[" + propertiesBO.getName() + "]",
                        Objects.toString(propertiesBO.getData())
                );
            } else if (propertiesBO.getType() == ParamTypeEnum.String) {
                // &[param1_318] → "aaaaaaaaaaaa"
                text = text.replace(
                        "&[" + propertiesBO.getName() + "]",
                        "\"" + escapeJsonString(String.valueOf(propertiesBO.getData())) + "\""
                );
            } else if (propertiesBO.getType() == ParamTypeEnum.LayerAnimation) {
                text = text.replace(
                        "&[" + propertiesBO.getName() + "]",
                        "\"" + escapeJsonString(String.valueOf(propertiesBO.getData())) + "\""
                );
            } else if (propertiesBO.getType() == ParamTypeEnum.Color) {
                text = text.replace(
                        "&[" + propertiesBO.getName() + "]",
                        "\"" + escapeJsonString(String.valueOf(propertiesBO.getData())) + "\""
                );
            } else if (propertiesBO.getType() == ParamTypeEnum.Image) {
                text = text.replace(
                        "&[" + propertiesBO.getName() + "]",
                        "\"" + escapeJsonString(String.valueOf(propertiesBO.getData())) + "\""
                );
            } else if (propertiesBO.getType() == ParamTypeEnum.reference) {
                text = text.replace(
                        "&[" + propertiesBO.getName() + "]",
                        "\"" + escapeJsonString(String.valueOf(propertiesBO.getData())) + "\""
                );
            } else if (propertiesBO.getType() == ParamTypeEnum.ImageList) {
                //图片组
                try {
                    // Gson serializes the data to JSON, which is then escaped and quoted, so the
                    // script receives it as one string value rather than as an array. For example,
                    // ["a/b.png"] becomes "[\"a\/b.png\"]", which the script reads back as the
                    // string ["a/b.png"].
                    Gson gson = new Gson();
                    //转escape
                    String jsonData = escapeJsonString(gson.toJson(propertiesBO.getData()));
                    // &[param1_318] → 转义后的 JSON 数组字符串
                    text = text.replace(
                            "&[" + propertiesBO.getName() + "]",
                            "\"" + jsonData + "\""
                    );
                } catch (Exception e) {
                    // A serialization failure is only logged, and the placeholder stays
                    // unreplaced.
                    e.printStackTrace();
                    Log.e("属性测试", "图片组序列化失败，type=" + propertiesBO.getType() + "，name=" + propertiesBO.getName() + "，Value=" + propertiesBO.getData());
                }
            } else if (propertiesBO.getType() == ParamTypeEnum.ImageAnimation) {
                //图片动画
                try {
                    // Image animation data goes through the same serialize, escape and quote steps
                    // as an image list.
                    Gson gson = new Gson();
                    //转escape
                    String jsonData = escapeJsonString(gson.toJson(propertiesBO.getData()));
                    // &[param1_318] → 转义后的 JSON 字符串
                    text = text.replace(
                            "&[" + propertiesBO.getName() + "]",
                            "\"" + jsonData + "\""
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("属性测试", "图片组序列化失败，type=" + propertiesBO.getType() + "，name=" + propertiesBO.getName() + "，Value=" + propertiesBO.getData());
                }
            } else {
                // Unknown types are logged, and their placeholder stays in the text for the script
                // to see.
                Log.e("属性测试", "未知的参数类型，type=" + propertiesBO.getType() + "，name=" + propertiesBO.getName() + "，Value=" + propertiesBO.getData());
            }
        }
        return text;
    }

}
