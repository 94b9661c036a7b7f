/*
 * Static helpers that build and drive parameterized home-screen widgets drawn with RemoteViews.
 * Widget parameters live in the WidgetConfigVO properties map; findParam resolves a "$[name]" or
 * bare name and follows reference parameters, and buildLayerView, resolveWeatherPlaceholder and
 * loadExternalImage resolve values through it. execInitScript fills "&[name]" placeholders with
 * replaceParamPlaceholders, then system placeholders, runs the script in Rhino and writes the
 * returned values back into the same properties map, so later layout calls see the updated values.
 * layoutLayer positions a layer's RemoteViews inside the widget root, and bindClickAction wires a
 * layer's click either to the edit screen or to a broadcast that carries a script. Number,
 * file-size and WebP helpers complete the class.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.config.LayerAnimTypeEnum;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;
import com.bravotor.wallpaper_greenmango.config.WidgetConfigVO;
import com.bravotor.wallpaper_greenmango.config.WidgetLayerVO;
import com.bravotor.wallpaper_greenmango.config.WidgetParamsVO;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetActivity;
import com.tencent.bugly.proguard.g1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.SecurityController;

import com.faendir.rhino_android.AndroidContextFactory;
import rhino.JsSecurityController;
import storage.FileUriHelper;

public abstract class WidgetUtils {

    public static final g1_2 workerPool = new g1_2(5);

    /**
     * 播放音乐的播放器
     */
    public static MediaPlayer mediaPlayer = null;

    /**
     * 执行初始化脚本。
     *
     * @param script       初始化脚本
     * @param widgetConfig 插件配置信息
     */
    public static void execInitScript(Context context, String script, WidgetConfigVO widgetConfig) {
        // Tracks whether enterContext succeeded, so the finally block calls Context.exit only to
        // balance a real enter; exiting a thread that never entered would throw.
        boolean jsEntered = false;
        try {
            // 定义脚本cache路径
            File mJsCacheDir = new File(context.getCacheDir(), "classes");

            // Initialize the javascript security controller once, before entering any context.
            if (!SecurityController.hasGlobal()) {
                // The global security controller can be set only once per process, hence the
                // hasGlobal guard.
                SecurityController.initGlobal(new JsSecurityController());
            }

            // Initialize the javascript context factory. If another kind of factory is already
            // installed globally, it cannot be replaced.
            AndroidContextFactory factory;
            // The global factory is installed once and reused on later calls; its class cache
            // lives in the app cache directory under "classes".
            if (!ContextFactory.hasExplicitGlobal()) {
                factory = new AndroidContextFactory(mJsCacheDir);
                ContextFactory.getGlobalSetter().setContextFactoryGlobal(factory);
            } else if (!(ContextFactory.getGlobal() instanceof AndroidContextFactory)) {
                // Element is not an AndroidContextFactory
                throw new IllegalStateException("Cannot initialize factory for Android Rhino: There is already another factory");
            } else {
                factory = (AndroidContextFactory) ContextFactory.getGlobal();
            }

            // The entered Context is bound to the current thread, so the matching exit in finally
            // must run on this same thread.
            org.mozilla.javascript.Context jsContext = factory.enterContext();
            jsEntered = true;
            // Interpreted: scripts are not compiled to classes that would have to be loaded as dex.
            jsContext.setOptimizationLevel(-1);
            // Rhino标准对象，作为执行脚本的作用域。
            ScriptableObject standardObjects = jsContext.initStandardObjects();

            // 替换初始化脚本中的占位符。
            String replaceResult = replaceParamPlaceholders(widgetConfig, script);
            // Substitution yields an empty string only when the script was empty; returning here
            // still passes through finally, so the context is exited.
            if (TextUtils.isEmpty(replaceResult)) {
                return;
            }

            replaceResult = WidgetTemplateUtils.replaceSystemPlaceholders(replaceResult);
            if (TextUtils.isEmpty(replaceResult)) {
                return;
            }

            Log.d("属性测试", "execInitJs replaceResult: " + replaceResult);

            // The result is the value of the script's last expression; a script ending in an
            // object literal such as ({size: 3}) yields a NativeObject, while any other result
            // skips the update.
            Object value = jsContext.evaluateString(standardObjects, replaceResult, "JavaScript", 1, null);
            if (value instanceof NativeObject) {
                // 返回的数据应该是key为参数名、value为参数值的字典
                Map<String, WidgetParamsVO> properties = widgetConfig.getProperties();
                // Each returned key updates the parameter of the same name in place; keys already
                // handled stay updated even if a later key throws.
                for (Object key : ((NativeObject) value).keySet()) {
                    // A key that is not a String throws here, and the catch below ends the loop.
                    String paramName = (String) key;
                    Object paramValue = ((NativeObject) value).get(key);
                    Log.e("属性测试", "key=" + paramName + "，Value=" + paramValue);
                    // 更新参数值
                    WidgetParamsVO config = properties.get(paramName);
                    // Names absent from the properties map are skipped, so a script can change
                    // existing parameters but never add new ones.
                    if (config == null) {
                        continue;
                    }

                    // Rhino returns every number as a Double; for an Integer parameter, 3.0
                    // becomes 3 and 2.7 is truncated to 2.
                    if (config.getParamType() == ParamTypeEnum.Integer && paramValue instanceof Double) {
                        // 脚本返回的数字都是Double，整型需要转换
                        config.setParamValue(((Double) paramValue).intValue());
                        continue;
                    }
                    // 处理其它数据类型
                    config.setParamValue(paramValue);
                }
            }
            Log.e("属性测试", "转换完成");
        } catch (Exception ex) {
            Log.e("属性测试", "转换异常=" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (jsEntered) {
                org.mozilla.javascript.Context.exit();
            }
        }
    }


    /**
     * 格式化数字，超过10000，显示"万"单位，
     *
     * @param number 数字
     * @return 格式化后的数据
     */
    public static String formatCount(int number) {
        // DecimalFormat "#.0" keeps one decimal with half-even rounding: 12345 gives "1.2万" and
        // 10000 gives "1.0万"; values below 10000, including negatives, print as plain integers.
        if (number >= 10000) {
            return new DecimalFormat("#.0").format(number / 10000.0) + "万";
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小
     * @return 格式化后的数据
     */
    public static String formatFileSize(long size) {
        // Units are binary (1 KB = 1024 bytes) and checked largest first: 1536 bytes gives "1.50
        // KB" and 500 gives "500 B". String.format uses the default locale, so the decimal mark
        // may be a comma.
        double gb = size / (1024.0 * 1024 * 1024);
        if (gb >= 1) {
            return String.format("%.2f GB", gb);
        }
        double mb = size / (1024.0 * 1024);
        if (mb >= 1) {
            return String.format("%.2f MB", mb);
        }
        double kb = size / 1024.0;
        if (kb >= 1) {
            return String.format("%.2f KB", kb);
        }
        return String.format("%d B", size);
    }


    /**
     * 构建图层视图
     *
     * @param context      上下文
     * @param widgetConfig 插件配置信息
     * @param layerConfig  图层配置
     * @return RemoteViews组件
     */
    public static RemoteViews buildLayerView(Context context, WidgetConfigVO widgetConfig, WidgetLayerVO layerConfig) {
        try {
            // A null style value reaches valueNameOf as null; a non-String value throws
            // ClassCastException, which falls back to the no-animation layout below.
            String styleAnim = (String) layerConfig.getStyleMap().get("layerAnimation");
            LayerAnimTypeEnum layerAnimType = LayerAnimTypeEnum.valueNameOf(styleAnim);
            // When the style value names no animation type directly, it is treated as a parameter
            // name, and that parameter's value is parsed as the type instead.
            if (layerAnimType == LayerAnimTypeEnum.none) {
                // 从属性列表中再次查找动画类型
                Object anim = findParam(widgetConfig, styleAnim);
                if (anim != null) {
                    layerAnimType = LayerAnimTypeEnum.valueNameOf(((WidgetParamsVO) anim).getParamValue().toString());
                }
            }

            // Switching on a null enum throws NullPointerException, which the catch turns into the
            // default layout; types with no case here also fall through to that default.
            switch (layerAnimType) {
                case none:
                    // 无动画
                    return new RemoteViews(context.getPackageName(), R.layout.anim_layout_none);
                case UniformRotate:
                    // 匀速转动
                    return new RemoteViews(context.getPackageName(), R.layout.anim_layout_fan_rotate_running);
                case SlowDownRotate:
                    // 缓出转动
                    return new RemoteViews(context.getPackageName(), R.layout.anim_layout_fan_rotate_stopping);
                case RotateSecondHand:
                    // 转动秒针
                    return new RemoteViews(context.getPackageName(), R.layout.anim_layout_time_rotate_second_hand);
            }
        } catch (Exception e) {
            // 异常时使用默认布局
        }

        // 默认无动画
        return new RemoteViews(context.getPackageName(), R.layout.anim_layout_none);
    }

    /**
     * 解析天气占位符
     *
     * @param widgetConfig 插件配置信息
     * @param placeholder  占位符
     * @return 解析后的值，无法解析时返回原占位符
     */
    public static String resolveWeatherPlaceholder(WidgetConfigVO widgetConfig, String placeholder) {
        try {
            // 天气数据占位符"%[weather1.status_code]"
            String regex = "%\\[weather(\\d{1,3})\\.(\\w+)]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(placeholder);
            if (matcher.find()) {
                // 获取city字段的值
                String city = matcher.group(1);
                // 获取config字段的值
                String config = matcher.group(2);

                // At most three digits, so parseInt cannot overflow; with no stored weather for
                // that city, the placeholder is returned unchanged.
                CityWeatherVO cityWeather = CityWeatherHelper.loadCityWeather(Integer.parseInt(city));
                if (cityWeather != null && config != null) {
                    switch (config) {
                        // "aqi" and any other field name leave the placeholder unchanged.
                        case "aqi":
                            // 空气质量
                            break;
                        case "status_code":
                            // 返回对应状态码的图片
                            WidgetParamsVO weatherImage = findParam(widgetConfig, "$[weather_image_" + cityWeather.statusCode + "]");
                            // A missing image parameter yields "", which makes loadExternalImage
                            // skip the image; a non-String value throws before assignment, so the
                            // original placeholder is returned.
                            placeholder = (weatherImage == null) ? "" : ((String) weatherImage.getParamValue());
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            // 异常时忽略处理
        }
        return placeholder;
    }


    /**
     * 找到对应参数
     *
     * @param widgetConfig      插件参数化配置
     * @param paramPlaceholders 参数占位符
     * @return 找到的参数，未找到时返回null
     */
    public static WidgetParamsVO findParam(WidgetConfigVO widgetConfig, String paramPlaceholders) {
        Log.e("属性测试", "获取属性值：" + paramPlaceholders);
        // Null and empty names both return null before the map is touched.
        if (TextUtils.isEmpty(paramPlaceholders)) {
            return null;
        }

        // "$[city]" becomes "city", while a bare "city" is used as is, so both forms find the same
        // parameter.
        if (paramPlaceholders.startsWith("$[") && paramPlaceholders.endsWith("]")) {
            paramPlaceholders = paramPlaceholders.substring(2, paramPlaceholders.length() - 1);
        }

        Log.e("属性测试", "去除前后缀：" + paramPlaceholders);

        // 返回参数
        WidgetParamsVO widgetParams = widgetConfig.getProperties().get(paramPlaceholders);
        if (widgetParams == null) {
            return null;
        }

        // A reference parameter's value must be another parameter name, with or without "$[...]",
        // and chains are followed until a non-reference parameter or a miss.
        if (widgetParams.getParamType() == ParamTypeEnum.reference) {
            // 参考类型，需要取其指向的对象
            return findParam(widgetConfig, (String) widgetParams.getParamValue());
        } else {
            // 其它类型就直接返回值了
            return widgetParams;
        }
    }

    /**
     * 加载外部图片
     *
     * @param remoteViews  插件组件
     * @param imageViewId  图片组件id
     * @param widgetConfig 小组件配置数据
     * @param contentParam 参数内容
     */
    public static void loadExternalImage(Context context, RemoteViews remoteViews, int imageViewId, WidgetConfigVO widgetConfig, String contentParam) {
        try {
            Log.i("WidgetUtils", "读取外部图片，contentParam=" + contentParam);

            // 判断文件路径是占位符，还是属性值直接指定
            if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
                // 参数形式：$[?]用参数值作为文件路径
                WidgetParamsVO widgetParams = findParam(widgetConfig, contentParam);
                if (widgetParams != null) {
                    // 得到参数的值
                    contentParam = (String) widgetParams.getParamValue();
                } else {
                    // An unresolved parameter becomes "", which ends the method at the emptiness
                    // check below without touching the image view.
                    contentParam = "";
                }
            } else if (widgetConfig.getProperties().containsKey(contentParam)) {
                // 参数形式：?用参数值作为文件路径
                WidgetParamsVO widgetParams = findParam(widgetConfig, contentParam);
                if (widgetParams != null) {
                    // 得到参数的值
                    contentParam = (String) widgetParams.getParamValue();
                } else {
                    contentParam = "";
                }
            }

            // This runs after parameter resolution, so a parameter whose value is a weather
            // placeholder also resolves to the matching weather image path.
            if (contentParam.startsWith("%[") && contentParam.endsWith("]") && contentParam.contains("%[weather")) {
                contentParam = resolveWeatherPlaceholder(widgetConfig, contentParam);
            }

            if (TextUtils.isEmpty(contentParam)) {
                return;
            }

            Log.i("WidgetUtils", "读取外部图片，filePath=" + contentParam);
            // 得到文件形式的Uri
            Uri fileUri = FileUriHelper.getFileUri(new File(contentParam));

            // 通过内容解析器，实例化图片对象
            Bitmap bitmap = null;
            // If opening or reading fails, bitmap stays null and null is still passed to the image
            // view below.
            try (InputStream imageStream = context.getContentResolver().openInputStream(fileUri)) {
                bitmap = BitmapFactory.decodeStream(imageStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 替换参考视图中的元素占位图片。
            remoteViews.setImageViewBitmap(imageViewId, bitmap);
        } catch (Exception ex) {
            Log.i("WidgetUtils", "读取外部图片，异常=" + ex.getMessage());
            ex.printStackTrace();
            // 读取异常时，不处理图片组件
        }
    }


    /**
     * 替换js脚本中的参数占位符
     *
     * @param widgetConfig 插件配置信息
     * @param script       js脚本
     * @return 替换后的脚本
     */
    public static String replaceParamPlaceholders(WidgetConfigVO widgetConfig, String script) {
        // 参数设置
        Map<String, WidgetParamsVO> properties = widgetConfig.getProperties();
        // Each parameter replaces every occurrence of "&[paramName]"; the placeholder uses the
        // parameter's own name, not its map key.
        for (String key : properties.keySet()) {
            // 参数值
            WidgetParamsVO paramInfo = properties.get(key);
            // An empty script skips every parameter, so it comes back unchanged.
            if (paramInfo == null || TextUtils.isEmpty(script)) {
                // 参数为空或脚本为空时跳过
                continue;
            }

            // 处理不同类型的参数
            if (paramInfo.getParamType() == ParamTypeEnum.Integer) {
                // 普通数值类型，直接用"参数值"替换
                script = script.replace("&[" + paramInfo.getParamName() + "]", toScriptNumber(paramInfo.getParamValue()));
                continue;
            }
            if (paramInfo.getParamType() == ParamTypeEnum.Double) {
                // 普通数值类型，直接用"参数值"替换
                script = script.replace("&[" + paramInfo.getParamName() + "]", toScriptNumber(paramInfo.getParamValue()));
                continue;
            }

            if (paramInfo.getParamType() == ParamTypeEnum.String) {
                // 用"参数值"替换
                script = script.replace("&[" + paramInfo.getParamName() + "]", toScriptString(paramInfo.getParamValue()));
                continue;
            }

            if (paramInfo.getParamType() == ParamTypeEnum.LayerAnimation) {
                // 用"参数值"替换
                script = script.replace("&[" + paramInfo.getParamName() + "]", toScriptString(paramInfo.getParamValue()));
                continue;
            }

            if (paramInfo.getParamType() == ParamTypeEnum.Color) {
                // 用"参数值"替换
                script = script.replace("&[" + paramInfo.getParamName() + "]", toScriptString(paramInfo.getParamValue()));
                continue;
            }

            if (paramInfo.getParamType() == ParamTypeEnum.Image) {
                // 用"参数值"替换
                script = script.replace("&[" + paramInfo.getParamName() + "]", toScriptString(paramInfo.getParamValue()));
                continue;
            }

            if (paramInfo.getParamType() == ParamTypeEnum.reference) {
                // 用"参数值"替换
                script = script.replace("&[" + paramInfo.getParamName() + "]", toScriptString(paramInfo.getParamValue()));
                continue;
            }

            if (paramInfo.getParamType() == ParamTypeEnum.ImageList) {
                // 用转义后的json替换
                try {
                    String jsonStr = new Gson().toJson(paramInfo.getParamValue());
                    jsonStr = WidgetTemplateUtils.escapeJsonString(jsonStr);
                    // The list goes to the script as a quoted JSON string, not as an array
                    // literal, so the script must parse it itself.
                    script = script.replace("&[" + paramInfo.getParamName() + "]", "\"" + jsonStr + "\"");
                    continue;
                } catch (Exception ex) {
                    // 图片组参数转成json时，如果异常，不处理
                    ex.printStackTrace();
                    Log.e("属性测试", "图片组序列化失败，type=" + paramInfo.getParamType() + "，name=" + paramInfo.getParamName() + "，Value=" + paramInfo.getParamValue());
                    // On a serialization error the placeholder is left in the script as is.
                    continue;
                }
            }

            if (paramInfo.getParamType() == ParamTypeEnum.ImageAnimation) {
                // 用转义后的json替换
                try {
                    String jsonStr = new Gson().toJson(paramInfo.getParamValue());
                    jsonStr = WidgetTemplateUtils.escapeJsonString(jsonStr);
                    script = script.replace("&[" + paramInfo.getParamName() + "]", "\"" + jsonStr + "\"");
                    continue;
                } catch (Exception ex) {
                    // 图片组参数转成json时，如果异常，不处理
                    ex.printStackTrace();
                    Log.e("属性测试", "图片组序列化失败，type=" + paramInfo.getParamType() + "，name=" + paramInfo.getParamName() + "，Value=" + paramInfo.getParamValue());
                    continue;
                }
            }

            // Parameters of any other type are logged, and their placeholders stay in the script
            // unchanged.
            Log.e("属性测试", "未知的参数类型，type=" + paramInfo.getParamType() + "，name=" + paramInfo.getParamName() + "，Value=" + paramInfo.getParamValue());
        }
        // 返回替换完成的脚本
        return script;
    }

    /**
     * 将参数值转换为js数值字面量，无法识别为数值时转换为js字符串字面量
     */
    private static String toScriptNumber(Object value) {
        // Null gives the bare literal null, Booleans give true or false, and Numbers use toString,
        // so a Double 3.0 stays "3.0".
        if (value == null || value instanceof Number || value instanceof Boolean) {
            return Objects.toString(value);
        }
        String text = value.toString().trim();
        try {
            // The parse only validates: the trimmed text, such as "42" from " 42 ", is inserted as
            // written.
            Double.parseDouble(text);
            return text;
        } catch (NumberFormatException ex) {
            return toScriptString(value);
        }
    }

    /**
     * 将参数值转换为带双引号的js字符串字面量
     */
    private static String toScriptString(Object value) {
        // String.valueOf turns null into the text "null", which then becomes the quoted literal
        // "null".
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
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
                    if (c < 0x20 || c == (char) 0x2028 || c == (char) 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * 保存bitmap图片到文件夹
     *
     * @param path        文件夹路径
     * @param bm          bitmap对象
     * @param gifFileName 自定义的名称
     * @return 保存成功的文件，失败时返回null
     */
    public static File saveBitmapAsWebp(File path, Bitmap bm, String gifFileName) {
        // The name always gets ".webp" appended, so passing "frame" writes frame.webp inside path.
        File file = new File(path, gifFileName + ".webp");
        if (bm != null) {
            FileOutputStream fos = null;
            try {
                // A null or recycled bitmap yields null, and nothing is written.
                if (!bm.isRecycled()) {
                    // 生成webp图片
                    fos = new FileOutputStream(file);
                    // 以100质量压缩图片
                    bm.compress(Bitmap.CompressFormat.WEBP, 100, fos);
                    // The file is returned without checking compress's boolean result.
                    fos.close();
                    return file;
                }
            } catch (Exception ex) {
                // On an exception the stream is closed quietly and null is returned; a partly
                // written file may remain on disk.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return null;
    }


    /**
     * 指定图层位置
     *
     * @param rootRemoteView      插件根组件
     * @param layerRemoteView     图层组件
     * @param remoteViewContainer 图层容器组件
     * @param layerViewId         图层ViewId
     * @param widgetConfig        插件参数化配置
     * @param layerConfig         图层配置
     */
    public static void layoutLayer(RemoteViews rootRemoteView, RemoteViews layerRemoteView, RemoteViews remoteViewContainer, int layerViewId, WidgetConfigVO widgetConfig, WidgetLayerVO layerConfig) {
        // 内补丁（四角）
        int paddingLeft = (int) (widgetConfig.getScaleWidth() * (double) layerConfig.getPadding()[3]);
        // Padding and margin arrays are ordered top, right, bottom, left (indices 0 to 3), each
        // scaled by the widget's width or height factor and truncated to int.
        int paddingTop = (int) (widgetConfig.getScaleHeight() * (double) layerConfig.getPadding()[0]);
        int paddingRight = (int) (widgetConfig.getScaleWidth() * (double) layerConfig.getPadding()[1]);
        int paddingBottom = (int) (widgetConfig.getScaleHeight() * (double) layerConfig.getPadding()[2]);

        // 控件宽度与高度
        int width = (int) (widgetConfig.getScaleWidth() * (double) layerConfig.getWidth());
        // Casting to int truncates, so a scaled size of 99.9 becomes 99.
        int height = (int) (widgetConfig.getScaleHeight() * (double) layerConfig.getHeight());

        // 根据尺寸计算实际的外边距
        final int realMarginLeft = (int) (widgetConfig.getScaleWidth() * (double) layerConfig.getMargin()[3]);
        final int realMarginTop = (int) (widgetConfig.getScaleHeight() * (double) layerConfig.getMargin()[0]);
        // Right and bottom margins take what is left of the preview: with a preview width of 300,
        // a left margin of 20 and a width of 100, the right margin is 180; an oversized layer
        // gives a negative margin.
        final int realMarginRight = (int) widgetConfig.getPreviewWidth() - realMarginLeft - width;
        final int realMarginBottom = (int) widgetConfig.getPreviewHeight() - realMarginTop - height;

        // 设置内边距
        layerRemoteView.setViewPadding(layerViewId, paddingLeft, paddingTop, paddingRight, paddingBottom);
        // 将图层添加到动画图层容器
        remoteViewContainer.addView(R.id.animBox, layerRemoteView);
        // 设置外边距
        remoteViewContainer.setViewPadding(R.id.animBox, realMarginLeft, realMarginTop, realMarginRight, realMarginBottom);
        // 将图层容器，添加到根容器中。
        rootRemoteView.addView(R.id.rootBox, remoteViewContainer);
    }

    /// <summary>
    /// 绑定点击事件
    /// </summary>
    public static void bindClickAction(Context context, Class holderType, int widgetId, int remoteViewId, WidgetConfigVO widgetConfig, String clickEvent, RemoteViews remoteViews) {
        // 没有点击事件时，点击打开编辑页面
        if (TextUtils.isEmpty(clickEvent)) {
            // With no click script, the click opens the edit screen for this widget and its
            // configuration.
            Intent clickIntent = new Intent(context, EditWidgetActivity.class);
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            clickIntent.setAction("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_EDIT");
            clickIntent.putExtra("appWidgetId", widgetId);
            clickIntent.putExtra("widgetConfigId", widgetConfig.getConfigId());
            // The widget id is the request code, so each widget keeps its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces its extras on every call.
            PendingIntent actionIntent = PendingIntent.getActivity(context, widgetId, clickIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(remoteViewId, actionIntent);
            return;
        }

        // The intent goes out through getBroadcast, so holderType must be a BroadcastReceiver that
        // handles the click action.
        Intent clickIntent = new Intent(context, holderType);
        clickIntent.setAction("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_CLICK");
        clickIntent.putExtra("appWidgetId", widgetId);
        clickIntent.putExtra("script", clickEvent);
        // 生成配置数据json
        String widgetConfigJson = new Gson().toJson(widgetConfig);
        clickIntent.putExtra("config", widgetConfigJson);
        // The request code combines the widget id and the script, so each clickable layer of a
        // widget keeps its own PendingIntent. FLAG_CANCEL_CURRENT drops an old one so its extras
        // are never reused.
        PendingIntent actionIntent = PendingIntent.getBroadcast(context, widgetId * 31 + clickEvent.hashCode(), clickIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Binding replaces any earlier click on this view; for example, widget 7 gives request
        // code 217 plus the script's hash, and int overflow simply wraps.
        remoteViews.setOnClickPendingIntent(remoteViewId, actionIntent);
    }
}
