/*
 * Renders home-screen widgets from a stored layered configuration and keeps them refreshed with
 * exact alarms. Broadcasts arrive in onReceive or onUpdate. These load each widget's JSON config
 * from the database, or take it from an intent extra, and pass it to updateWidget. updateWidget
 * draws either a tap-to-configure placeholder or, for each visible layer, an image, an image
 * flipper or text drawn to a bitmap. It then pushes the views and schedules follow-up alarms,
 * which return through the same onReceive. Subclasses only supply the root layout, the
 * configuration activity and a log tag.
 */
package com.bravotor.wallpaper_greenmango.ui.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.RemoteViews;

import cn.hutool.core.io.FileUtil;

import com.google.gson.Gson;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.config.ImageAnimationVO;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;
import com.bravotor.wallpaper_greenmango.config.WidgetConfigVO;
import com.bravotor.wallpaper_greenmango.config.WidgetLayerVO;
import com.bravotor.wallpaper_greenmango.config.WidgetParamsVO;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.service.CheckServiceReceiver;
import com.bravotor.wallpaper_greenmango.service.WidgetResidentService;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.SneakyThrows;

/**
 * All entry points are final, so a size variant can change only the three abstract hooks below.
 */
public abstract class BaseGeneralWidgetProvider extends AppWidgetProvider {


    /**
     * 设置添加延时广播事件，用于进行定时更新时间显示
     */
    public static void scheduleWidgetAlarm(Context context, Class widgetCalssReceiver, WidgetConfigVO widgetConfigVO, int appWidgetId, String action, int delayTime) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The whole config travels as JSON in the "config" extra, so the receiving branch can
        // redraw without a database read.
        Intent intent = new Intent(context, widgetCalssReceiver);
        intent.setAction(action);
        intent.putExtra("config", new Gson().toJson(widgetConfigVO));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // The widget id is the request code, and PendingIntent matching ignores extras, so there
        // is one alarm per widget id, target class and action. FLAG_CANCEL_CURRENT drops the
        // earlier PendingIntent so the new extras take effect.
        int flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, flag);

        // The elapsed-realtime clock ignores wall-clock changes and counts time asleep; the WAKEUP
        // type wakes the device to deliver. Example: a delay of 30000 at elapsed 1000000 fires at
        // 1030000 ms.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long triggerAtTime = elapsedRealtime + delayTime;
        // Cancelling first makes a reschedule replace the pending alarm rather than add one.
        // Updates arriving every 10 s keep pushing a 15 s alarm forward, so it does not fire.
        alarmManager.cancel(pendingIntent);
        // setExact is one-shot; repetition happens only because each resulting redraw schedules
        // the alarm again.
        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent);
    }


    /**
     * 根据配置刷新指定小组件的界面
     */
    @SneakyThrows
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, WidgetConfigVO widgetConfigVO) {

        //设置出厂模板
        if (widgetConfigVO == null) {
            // A null config means no saved record. The placeholder layout is shown, and tapping
            // its rootBox opens the subclass's configuration activity for this widget id.
            RemoteViews emptyRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_empty);
            Class configActivity = getConfigActivity();
            Intent emptyIntent = new Intent(context, configActivity);
            emptyIntent.setAction("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_CLICK");
            emptyIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // getActivity, not getBroadcast, is used, so this ACTION_CLICK tap starts the activity
            // and never reaches onReceive's click branch. The widget id as request code keeps each
            // widget's tap intent separate.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, emptyIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            //无配置项，为默认widget外观，设置默认外观点击事件
            emptyRemoteViews.setOnClickPendingIntent(R.id.rootBox, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, emptyRemoteViews);
            // Returning here sets no alarms, so a placeholder is redrawn only by later broadcasts.
            return;
        }

        Log.d(getLogTag(), "保活 设置延时检查广播");
        // setExact needs exact-alarm access from Android 12 on, as for the date alarm below
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
            // This alarm uses a fixed request code rather than the widget id, so every widget of
            // every size shares one pending check. Each configured redraw moves that check 15 s
            // ahead, with the latest config in its extra.
            scheduleWidgetAlarm(context, CheckServiceReceiver.class, widgetConfigVO, 798551815, "com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_CHECK_SERVICE", 15 * 1000);
        }

        List<WidgetLayerVO> layers = widgetConfigVO.getLayers();

        //执行部分页面初始化脚本，或者预处理
        for (WidgetLayerVO layer : layers) {
            // Init scripts run for every layer, hidden ones included, and all of them finish
            // before any layer view is built.
            WidgetUtils.execInitScript(context, layer.getInitScript(), widgetConfigVO);
        }

        //当前小组件对应的布局
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        //假如之前已经加载过图层，则移除掉已经设置的图层信息，用最新的图层信息重新覆盖
        remoteViews.removeAllViews(R.id.rootBox);

        // Layers are drawn in list order. A break inside a case leaves only the switch, so a layer
        // that fails a check is skipped and the loop continues with the next one.
        for (WidgetLayerVO layer : layers) {
            if (layer.isHidden()) {
                continue;
            }
            switch (layer.getLayerType()) {
                case Image: {
                    //设定图层的View结构
                    RemoteViews extRemoteViews = WidgetUtils.buildLayerView(context, widgetConfigVO, layer);

                    //创建图层布局内容
                    RemoteViews subExtRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layer_image);

                    WidgetUtils.loadExternalImage(context, subExtRemoteViews, R.id.ivLayerImage, widgetConfigVO, layer.getContentParam());

                    //透明度
                    float alpha = 1f;
                    try {
                        // "opacity" is a percent string: "50" gives 0.5 and a view alpha of
                        // (int)(0.5 * 255) = 127. A missing, non-numeric or non-String value keeps
                        // full opacity, 255.
                        alpha = Integer.parseInt((String) layer.getStyleMap().get("opacity")) * 0.01f;
                    } catch (Exception e) {
                    }
                    subExtRemoteViews.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha * 0xff));
                    // The concrete subclass is passed, so click handling is tied to that size's
                    // provider.
                    WidgetUtils.bindClickAction(context, this.getClass(), appWidgetId, R.id.ivLayerImage, widgetConfigVO, layer.getClickScript(), subExtRemoteViews);

                    //执行布局
                    WidgetUtils.layoutLayer(remoteViews, subExtRemoteViews, extRemoteViews, R.id.ivLayerImage, widgetConfigVO, layer);

                    break;
                }
                case ImageAnimation: {
                    RemoteViews extRemoteViews = WidgetUtils.buildLayerView(context, widgetConfigVO, layer);

                    //创建图层布局内容
                    RemoteViews subExtRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layer_flipper_100);

                    WidgetParamsVO imageListParam = WidgetUtils.findParam(widgetConfigVO, layer.getContentParam());
                    // A missing param, or one whose type is not ImageAnimation, leaves this layer
                    // undrawn.
                    if (imageListParam == null || imageListParam.getParamType() != ParamTypeEnum.ImageAnimation) {
                        break;
                    }

                    ImageAnimationVO imageAnimationVO = null;
                    // The value may already be the VO, a Map as from a generic JSON parse, or a
                    // JSON string. A Map is converted by serialising it back to JSON and parsing
                    // that as ImageAnimationVO; any other type skips the layer.
                    if (imageListParam.getParamValue() instanceof ImageAnimationVO) {
                        imageAnimationVO = ((ImageAnimationVO) imageListParam.getParamValue());
                    } else if (imageListParam.getParamValue() instanceof Map) {
                        Gson gson = new Gson();
                        String json = gson.toJson(imageListParam.getParamValue());
                        imageAnimationVO = gson.fromJson(json, ImageAnimationVO.class);
                    } else if (imageListParam.getParamValue() instanceof String) {
                        Gson gson = new Gson();
                        imageAnimationVO = gson.fromJson((String) imageListParam.getParamValue(), ImageAnimationVO.class);
                    } else {
                        break;
                    }

                    //透明度
                    for (String imageUrl : imageAnimationVO.getUrls()) {
                        // A failing image is logged and left out, so the flipper still shows the
                        // other URLs; each image gets the layer's opacity.
                        try {
                            RemoteViews subSubRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layer_image);
                            WidgetUtils.loadExternalImage(context, subSubRemoteViews, R.id.ivLayerImage, widgetConfigVO, imageUrl);
                            float alpha = 1f;
                            try {
                                alpha = Integer.parseInt((String) layer.getStyleMap().get("opacity")) * 0.01f;
                            } catch (Exception e) {
                            }
                            subSubRemoteViews.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha * 0xff));
                            subExtRemoteViews.addView(R.id.flipper, subSubRemoteViews);
                        } catch (Exception e) {
                            Log.i("WidgetUtils", "读取外部图片，异常=" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    // The click is bound to the flipper container, so a tap counts the same
                    // whichever image is showing.
                    WidgetUtils.bindClickAction(context, this.getClass(), appWidgetId, R.id.flipper, widgetConfigVO, layer.getClickScript(), subExtRemoteViews);

                    //执行布局
                    WidgetUtils.layoutLayer(remoteViews, subExtRemoteViews, extRemoteViews, R.id.flipper, widgetConfigVO, layer);
                    break;
                }
                case String: {

                    RemoteViews extRemoteViews = WidgetUtils.buildLayerView(context, widgetConfigVO, layer);

                    //获取文字内容
                    String content = layer.getContentParam();
                    // Content is either literal text or a reference: a "%[...]" or "$[...]" token,
                    // or a bare key of getProperties(). A reference that resolves to a missing or
                    // non-String param skips the layer; otherwise the param's value replaces the
                    // content.
                    if (content.startsWith("%[") && content.endsWith("]")) {
                        WidgetParamsVO param = WidgetUtils.findParam(widgetConfigVO, content);
                        if (param == null || param.getParamType() != ParamTypeEnum.String) {
                            break;
                        }
                        content = (String) param.getParamValue();
                    } else if (content.startsWith("$[") && content.endsWith("]")) {
                        WidgetParamsVO param = WidgetUtils.findParam(widgetConfigVO, content);
                        if (param == null || param.getParamType() != ParamTypeEnum.String) {
                            break;
                        }
                        content = (String) param.getParamValue();
                    } else if (widgetConfigVO.getProperties().containsKey(content)) {
                        WidgetParamsVO param = WidgetUtils.findParam(widgetConfigVO, content);
                        if (param == null || param.getParamType() != ParamTypeEnum.String) {
                            break;
                        }
                        content = (String) param.getParamValue();
                    }


                    // The text is drawn into a bitmap and shown through the same image layout that
                    // Image layers use.
                    RemoteViews subExtRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layer_image);

                    double scaleWidth = widgetConfigVO.getScaleWidth();
                    double scaleHeight = widgetConfigVO.getScaleHeight();
                    // Padding indices 1 and 3 come off the width, and 0 and 2 off the height,
                    // before scaling. Example: width 200, padding {10,20,10,20} and scaleWidth 1.5
                    // give (200 - 20 - 20) * 1.5 = 240.
                    int width = (int) ((layer.getWidth() - layer.getPadding()[1] - layer.getPadding()[3]) * scaleWidth);
                    int height = (int) ((layer.getHeight() - layer.getPadding()[0] - layer.getPadding()[2]) * scaleHeight);

                    //获取当前的字体大小，默认值为0
                    float felt = 0;
                    //获取字体颜色信息
                    int[] colors = new int[0];
                    //获取字体对齐方式
                    int gravity = 0;

                    //根据高度缩放比例计算字号
                    Map<String, String> styleMap = layer.getStyleMap();
                    try {
                        // fontSize is a param reference, and only Integer-typed params count,
                        // whatever boxed number they hold. The size is value * scaleHeight / 5,
                        // truncated: 60 at scaleHeight 1.5 gives 18. Any other case leaves 0,
                        // which is passed on as is.
                        WidgetParamsVO paramsVO = WidgetUtils.findParam(widgetConfigVO, styleMap.get("fontSize"));
                        if (paramsVO != null && paramsVO.getParamValue() != null) {
                            if (paramsVO.getParamType() == ParamTypeEnum.Integer) {
                                if (paramsVO.getParamValue() instanceof Double) {
                                    felt = (int) ((double) paramsVO.getParamValue() * scaleHeight / 5);
                                } else if (paramsVO.getParamValue() instanceof Float) {
                                    felt = (int) ((float) paramsVO.getParamValue() * scaleHeight / 5);
                                } else if (paramsVO.getParamValue() instanceof Integer) {
                                    felt = (int) ((int) paramsVO.getParamValue() * scaleHeight / 5);
                                } else {
                                    felt = 0;
                                }
                            }
                        }

                    } catch (Exception e) {
                    }
                    //设置字体颜色
                    try {
                        String color = styleMap.get("color");
                        if (color != null) {
                            // A value starting with "#" is parsed directly. Anything else must
                            // name a Color-typed param; otherwise colors stays empty.
                            if (color.startsWith("#")) {
                                colors = new int[1];
                                colors[0] = Color.parseColor(color);
                            } else {
                                WidgetParamsVO paramsVO = WidgetUtils.findParam(widgetConfigVO, color);
                                if (paramsVO != null && paramsVO.getParamValue() != null) {
                                    if (paramsVO.getParamType() == ParamTypeEnum.Color) {
                                        colors = new int[1];
                                        colors[0] = Color.parseColor((String) paramsVO.getParamValue());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    //设置字体对齐方式
                    try {
                        String textAlign = styleMap.get("textAlign");
                        String[] aligns;
                        // textAlign reads "vertical|horizontal": "top|right" gives TOP|RIGHT. An
                        // unknown word centres that axis, so "middle|x" gives
                        // CENTER_VERTICAL|CENTER_HORIZONTAL. A value that is not exactly two parts
                        // falls back to CENTER_VERTICAL|LEFT.
                        if (textAlign != null && textAlign.contains("|") && (aligns = textAlign.split("\\|")).length == 2) {
                            if ("top".equals(aligns[0])) {
                                gravity |= Gravity.TOP;
                            } else if ("bottom".equals(aligns[0])) {
                                gravity |= Gravity.BOTTOM;
                            } else {
                                gravity |= Gravity.CENTER_VERTICAL;
                            }
                            if ("left".equals(aligns[1])) {
                                gravity |= Gravity.LEFT;
                            } else if ("right".equals(aligns[1])) {
                                gravity |= Gravity.RIGHT;
                            } else {
                                gravity |= Gravity.CENTER_HORIZONTAL;
                            }
                        } else {
                            gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        }
                    } catch (Exception r) {
                        gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    }


                    Typeface typeface = null;
                    //获取字体家族信息，并尝试读取外部字体文件获取字体
                    try {
                        String fontFamily = styleMap.get("fontFamily");
                        if (!TextUtils.isEmpty(fontFamily)) {
                            // fontFamily matches a file in the app's external "fonts" directory by
                            // its name without extension, so "MyFont" matches "MyFont.ttf". The
                            // loop does not stop at a match, so the last match in listing order
                            // wins.
                            String[] fontFileList = context.getExternalFilesDir("fonts").list();
                            if (fontFileList != null && fontFileList.length > 0) {
                                for (String fontFilename : fontFileList) {
                                    if (Objects.equals(FileUtil.getPrefix(fontFilename), fontFamily)) {
                                        File fontFile = new File(context.getExternalFilesDir("fonts"), fontFilename);
                                        typeface = Typeface.createFromFile(fontFile);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        //如获取外部字体库失败，则使用assets中的默认字体
                        if (typeface == null) {
                            // This runs in finally, so the bundled asset font is tried whenever no
                            // external font loaded, including after an exception. If the asset
                            // also fails, the typeface stays null.
                            try {
                                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/思源黑体 CN-Regular.otf");
                            } catch (Exception e) {
                            }
                        }
                    }

                    //创建文字渲染的图片
                    Bitmap textBitmap = WidgetTemplateUtils.createTextBitmap(content, width, height, felt, gravity, colors, typeface);

                    subExtRemoteViews.setImageViewBitmap(R.id.ivLayerImage, textBitmap);

                    //透明度
                    float alpha = 1f;
                    try {
                        alpha = Integer.parseInt((String) layer.getStyleMap().get("opacity")) * 0.01f;
                    } catch (Exception e) {
                    }
                    subExtRemoteViews.setInt(R.id.ivLayerImage, "setAlpha", (int) (alpha * 0xff));
                    WidgetUtils.bindClickAction(context, this.getClass(), appWidgetId, R.id.ivLayerImage, widgetConfigVO, layer.getClickScript(), subExtRemoteViews);

                    //执行布局
                    WidgetUtils.layoutLayer(remoteViews, subExtRemoteViews, extRemoteViews, R.id.ivLayerImage, widgetConfigVO, layer);
                    break;
                }
            }
        }

        //更新界面
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);


        //设置周期性的日期文字刷新
        for (WidgetParamsVO paramsVO : widgetConfigVO.getProperties().values()) {
            // Only String params are scanned for a "%[date_" token. The first one found schedules
            // a 30 s ACTION_UPDATE back to this subclass, and the break limits that to one alarm
            // per redraw.
            if (paramsVO.getParamType() != ParamTypeEnum.String) {
                continue;
            }

            String pramValue = (String) paramsVO.getParamValue();
            if (pramValue.contains("%[date_")) {

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // On S and later without exact-alarm access, only a log line is written. Date text
                // then refreshes only when some other broadcast redraws the widget.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        scheduleWidgetAlarm(context, getClass(), widgetConfigVO, appWidgetId, "com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_UPDATE", 30 * 1000);
                        Log.d(getLogTag(), "设置小组件延时刷新消息1 " + appWidgetId);
                    } else {
                        Log.d(getLogTag(), "设置小组件延时刷新消息2 " + appWidgetId);
                    }
                } else {
                    Log.d(getLogTag(), "设置小组件延时刷新消息3 " + appWidgetId);
                    scheduleWidgetAlarm(context, getClass(), widgetConfigVO, appWidgetId, "com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_UPDATE", 30 * 1000);
                }

                break;
            }
        }
    }

    /**
     * Activity opened by tapping a widget that has no saved config.
     */
    public abstract Class getConfigActivity();

    /**
     * Tag used for every log line this provider writes.
     */
    public abstract String getLogTag();

    /**
     * Root layout for configured widgets. It must contain a view group with id rootBox, which is
     * cleared on each redraw.
     */
    public abstract int getLayoutId();


    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class first dispatches the standard widget broadcasts to onUpdate and the other
        // callbacks; the custom handling follows.
        super.onReceive(context, intent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // "appWidgetId" is the value of AppWidgetManager.EXTRA_APPWIDGET_ID, the key that
        // scheduleWidgetAlarm and the placeholder intent set. Without it the id is
        // INVALID_APPWIDGET_ID.
        int appWidgetId = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);

        Log.d(getLogTag(), "onReceive 自定义消息 action=" + intent.getAction() + ",widgetId=" + appWidgetId);

        // System update, resize, first enable and the device-param refresh all redraw every
        // instance of this subclass from its database record. Instances without a record are left
        // untouched here.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())
                || AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED.equals(intent.getAction())
                || Objects.equals(intent.getAction(), AppWidgetManager.ACTION_APPWIDGET_ENABLED)
                || "com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_DEVICE_PARAMS".equals(intent.getAction())
        ) {

            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
            for (int id : appWidgetIds) {

                WidgetConfigDO widgetConfigDO = MyAppDatabase.getInstance()
                        .getWidgetConfigHelper()
                        .getRecord(id);

                if (widgetConfigDO == null) {
                    continue;
                }

                // The record stores the config as JSON, and it is parsed afresh on every redraw.
                updateWidget(context, appWidgetManager, id, new Gson().fromJson(widgetConfigDO.getWidgetConfigVO(), WidgetConfigVO.class));
            }

            // The resident service listens for this action with a receiver of its own; a refresh that
            // the service sent asks for no other.
            if (!"com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_DEVICE_PARAMS".equals(intent.getAction())) {
                Intent intent2 = new Intent();
                intent2.setAction("com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_REQUEST_PARAMS");
                context.sendBroadcast(intent2);
            }

        } else if ("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_SETUP".equals(intent.getAction())) {

            // Setup redraws only the widget named in the intent. With no record it returns without
            // drawing the placeholder.
            WidgetConfigDO widgetConfigDO = MyAppDatabase.getInstance()
                    .getWidgetConfigHelper()
                    .getRecord(appWidgetId);

            Log.d(getLogTag(), "onReceive 自定义消息 action=" + intent.getAction() + ",widgetId=" + appWidgetId + "，ConfigDO：" + new Gson().toJson(widgetConfigDO));

            if (widgetConfigDO == null) {
                return;
            }

            updateWidget(context, appWidgetManager, appWidgetId, new Gson().fromJson(widgetConfigDO.getWidgetConfigVO(), WidgetConfigVO.class));
        } else if ("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_CLICK".equals(intent.getAction())) {
            // A click carries the script and a config snapshot in its extras. The script runs
            // first, and the widget is then redrawn from that same snapshot, not from the
            // database.
            String clickScript = intent.getStringExtra("script");
            String widgetConfigStr = intent.getStringExtra("config");

            WidgetConfigVO widgetConfigVO = new Gson().fromJson(widgetConfigStr, WidgetConfigVO.class);
            WidgetUtils.execInitScript(context, clickScript, widgetConfigVO);

            updateWidget(context, appWidgetManager, appWidgetId, widgetConfigVO);
        } else if ("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_UPDATE".equals(intent.getAction())) {
            // Updates come from the date alarm and redraw from the config serialised when that
            // alarm was set. updateWidget schedules again, so the 30 s cycle continues while the
            // date token remains.
            String widgetConfigStr = intent.getStringExtra("config");
            updateWidget(context, appWidgetManager, appWidgetId, new Gson().fromJson(widgetConfigStr, WidgetConfigVO.class));
        }
    }


    /**
     * widget加载和刷新广播
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(getLogTag(), "onUpdate,appWidgetIds=" + Arrays.toString(appWidgetIds));

        for (int appWidgetId : appWidgetIds) {

            WidgetConfigDO widgetConfigDO = MyAppDatabase.getInstance()
                    .getWidgetConfigHelper()
                    .getRecord(appWidgetId);

            if (widgetConfigDO == null) {
                // Unlike the onReceive loop, a widget without a record gets the tap-to-configure
                // placeholder here.
                updateWidget(context, appWidgetManager, appWidgetId, null);
            } else {
                updateWidget(context, appWidgetManager, appWidgetId, new Gson().fromJson(widgetConfigDO.getWidgetConfigVO(), WidgetConfigVO.class));
            }
        }
    }

}
