/*
 * Renders a widget preview from a WidgetConfigBO. setupWidgetConfig sizes this view from the
 * config and the screen density, stores a scale factor and the pixel width and height, runs each
 * layer's init script, then builds one child per visible layer. Text layers are drawn into a
 * bitmap, image layers are loaded from a file with Glide, and frame-animation layers play an
 * AnimationDrawable. Each layer's view is wrapped by createLayerLayout in an animation container
 * and positioned by attachLayer, which reads scale, width and height, so those must first be set
 * by setupWidgetConfig for the current config.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.config.ImageAnimationVO;
import com.bravotor.wallpaper_greenmango.config.LayerAnimTypeEnum;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.databinding.LayerImageBinding;
import com.bravotor.wallpaper_greenmango.utils.FontVO;
import com.bravotor.wallpaper_greenmango.utils.FontsHolder;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.layers.WidgetClickListener;

/**
 * 组件视图
 */
public class WidgetPreviewView extends FrameLayout {
    /**
     * 组件属性列表
     */
    public Map properties;

    /**
     * 缩放比例
     */
    public double scale = 1;

    /**
     * 组件配置
     */
    public WidgetConfigBO config;


    public WidgetPreviewView(@NonNull Context context) {
        super(context);
    }

    public WidgetPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据组件配置设置组件视图
     */
    public void setupWidgetConfig(WidgetConfigBO config) {
        this.config = config;

        List<WidgetConfigBO.LayersBO> layers = config.getLayers();
        for (WidgetConfigBO.LayersBO layer : layers) {
            Log.e("WidgetPreviewView", "组件刷新：" + layer.getComponentName() + "当前选定元素：" + layer.getContent());
        }

        // Clearing first means a repeated call replaces the previous layers instead of stacking
        // new ones over them.
        removeAllViews();
        // unit is 100dp in pixels, rounded to an int; at density 3 it is (int)(300 + 0.5) = 300,
        // so config.getY() is measured in units of 100dp.
        double unit = (int) (100 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        double y = config.getY() * unit;
        // The division by three happens only once, so a very large y can still exceed the screen
        // height afterwards.
        if (y > getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels) {
            y = y / 3;
        }

        // scale converts config coordinates to pixels; with y = 600 and a config height of 200 it
        // is 3, and a config width of 150 then gives 450 pixels.
        scale = y / config.getHeight();

        // getLayoutParams() must already return non-null params (for example from the parent or
        // XML), otherwise this throws before anything is drawn.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) (config.getWidth() * scale);
        params.height = ((int) y);
        setLayoutParams(params);

        // Kept in the width and height fields because attachLayer needs the widget's pixel size to
        // turn layer margins into container padding.
        width = params.width;
        height = params.height;

        Log.e("WidgetPreviewView", "组件尺寸确定：" + params.width + "，" + params.height);

        properties = config.getProperties();

        // Every layer's init script runs before any layer is built, so values a script applies to
        // the config are seen by all layers, whatever their order.
        List<WidgetConfigBO.LayersBO> layersBOList = config.getLayers();
        // 执行初始化脚本
        for (WidgetConfigBO.LayersBO layer : layersBOList) {
            String initScript = layer.getInitScript();
            WidgetTemplateUtils.applyScriptProperties(getContext(), initScript, config);
        }

        for (WidgetConfigBO.LayersBO layer : layersBOList) {
            // Skipped layers get no child view; the rest are added in list order, so a FrameLayout
            // draws later layers on top of earlier ones.
            if (layer.getType() == null || TextUtils.isEmpty(layer.getContent()) || layer.isHidden()) {
                // note 未传入数据和属性隐藏的直接忽略
                continue;
            }

            // Types other than these three are ignored, and the null type was already filtered out
            // above, so the switch cannot fail on it.
            switch (layer.getType()) {
                case String:
                    setupDrawTextLayer(layer);
                    break;
                case Image:
                    setupImageLayer(layer);
                    break;
                case ImageAnimation:
                    setupFrameAnimLayer(layer);
                    break;
            }
        }
    }

    /**
     * 绘制文字布局
     */
    private void setupDrawTextLayer(WidgetConfigBO.LayersBO layer) {
        // 创建容器用于承载子视图
        FrameLayout rootView = createLayerLayout(layer);

        ImageView textImageView = new ImageView(getContext());
        textImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Map<String, String> style = layer.getStyle();

        // Stays 0 when the style has no fontSize reference, the property is not an Integer type,
        // or lookup throws, since the exception is swallowed.
        float fontSize = 0;
        try {
            WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(style.get("fontSize"), properties);
            if (property != null && property.getData() != null && property.getType() == ParamTypeEnum.Integer) {
                // 字体大小
                if (property.getData() instanceof Double) {
                    // The property value is scaled and divided by five, then truncated; 40.0 at
                    // scale 3 gives (int)(24.0) = 24.
                    fontSize = (int) (((double) property.getData()) * scale / 5);
                } else if (property.getData() instanceof Float) {
                    fontSize = (int) (((float) property.getData()) * scale / 5);
                } else if (property.getData() instanceof Integer) {
                    fontSize = (int) (((int) property.getData()) * scale / 5);
                }
            }
        } catch (Exception e) {

        }

        // 字体颜色
        int color[] = {};
        // An empty array means no colour was resolved; literal "#rrggbb" values are parsed
        // directly, anything else is treated as a reference to a Color property, and a parse error
        // leaves the array empty.
        try {
            String colorCode = style.get("color");
            if (colorCode != null) {
                if (colorCode.startsWith("#")) {
                    // #str
                    color = new int[]{Color.parseColor(colorCode)};
                } else {
                    // 引用类的
                    WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(colorCode, properties);
                    if (property != null && property.getData() != null && property.getType() == ParamTypeEnum.Color) {
                        color = new int[]{Color.parseColor(((String) property.getData()))};
                    }
                }
            }
        } catch (Exception e) {

        }

        // 文本对齐方式
        int textAlign = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        try {

            String align = style.get("textAlign");
            // Expects "vertical|horizontal", e.g. "top|right" gives TOP | RIGHT; an unknown part
            // maps to centre on that axis, and a value without exactly two parts keeps LEFT |
            // CENTER_VERTICAL.
            if (align != null && align.contains("|")) {
                String[] aligns = align.split("\\|");
                if (aligns.length == 2) {
                    if ("top".equals(aligns[0])) {
                        textAlign = Gravity.TOP;
                    } else if ("bottom".equals(aligns[0])) {
                        textAlign = Gravity.BOTTOM;
                    } else {
                        textAlign = Gravity.CENTER_VERTICAL;
                    }

                    if ("left".equals(aligns[1])) {
                        textAlign |= Gravity.LEFT;
                    } else if ("right".equals(aligns[1])) {
                        textAlign |= Gravity.RIGHT;
                    } else {
                        textAlign |= Gravity.CENTER_HORIZONTAL;
                    }
                }
            }
        } catch (Exception e) {

        }

        Typeface typeface = null;
        try {
            // 设置字体
            String fontFamily = style.get("fontFamily");
            if (!TextUtils.isEmpty(fontFamily)) {
                // The font name is looked up in the shared font cache, and the typeface is only
                // built when the cached entry points to a file that exists.
                FontVO fontVO = (FontVO) FontsHolder.FONTS.fontCache.get(fontFamily);
                if (fontVO != null && !TextUtils.isEmpty(fontVO.filePath)) {
                    File file = new File(fontVO.filePath);
                    if (file.exists()) {
                        typeface = Typeface.createFromFile(file);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("WidgetPreviewView", "读取字体错误=" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs in finally so the bundled asset font is used whenever the custom font was
            // missing, absent from disk or failed to load.
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "思源黑体 CN-Regular.otf");
                } catch (Exception e) {

                }
            }
        }

        String contentParam = layer.getContent();

        Log.i("WidgetPreviewView", "读取外部文字，contentParam=" + contentParam);

        String content = "";
        // Three sources for the text: a "$[name]" reference is resolved through the properties, a
        // bare key that exists in the property map is resolved the same way, and anything else is
        // drawn literally. The content is non-empty here because empty layers were skipped
        // earlier.
        if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
            //$[title] 标题
            //$[subTitle] 副标题
            //$[battery] 电量

            WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(contentParam, properties);
            if (property != null) {
                content = (String) property.getData();
            }
        } else {
            // 没使用 $[content]，但是确保数据源有此title，subTitle的字段
            if (properties.containsKey(contentParam)) {
                WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(contentParam, properties);
                if (property != null) {
                    content = (String) property.getData();
                }
            } else {
                content = contentParam;
            }
        }

        // %[month]月%[day]日
        // %[hour]:%[minute]:%[second]

        // 创建Bitmap并在上面绘制文字
        Bitmap textBitmap = WidgetTemplateUtils.createTextBitmap(content, (int) (layer.getWidth() * scale), (int) (layer.getHeight() * scale), fontSize, textAlign, color, typeface);
        // The text was rasterised into a bitmap the size of the layer's scaled box, so the
        // ImageView just displays it, with no TextView.
        textImageView.setImageBitmap(textBitmap);

        // 获取点击执行事件名称
        Context context = getContext();
        String script = layer.getClickScript();
        if (!TextUtils.isEmpty(script)) {
            // The listener receives this view, the context and the layer's click script; layers
            // without a script stay unclickable.
            textImageView.setOnClickListener(new WidgetClickListener(this, context, script));
        }

        attachLayer(textImageView, rootView, layer);
    }

    /**
     * 绘制帧动画
     */
    private void setupFrameAnimLayer(WidgetConfigBO.LayersBO layer) {
        // 创建容器用于承载子视图
        FrameLayout rootView = createLayerLayout(layer);
        AnimationDrawable animationDrawable = null;

        // Inflated with a null parent, so the view carries no layout params until it is added to
        // the layer container.
        View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.layer_image, null, false);
        if (inflatedView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView textImageView = (ImageView) inflatedView;

        String contentParam = layer.getContent();
        WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(contentParam, properties);
        // These early returns leave the layer out of the preview entirely, because attachLayer is
        // never reached.
        if (property == null) {
            return;
        }

        if (property.getType() != ParamTypeEnum.ImageAnimation) {
            return;
        }

        ImageAnimationVO imageAnimationVO = null;

        // The animation data may arrive as the object itself, as a Map (converted by serialising
        // it to JSON with Gson and parsing that back), or as a JSON string; any other form drops
        // the layer.
        if (property.getData() instanceof ImageAnimationVO) {
            imageAnimationVO = (ImageAnimationVO) property.getData();
        } else if (property.getData() instanceof Map) {
            Gson gson = new Gson();
            imageAnimationVO = gson.fromJson(gson.toJson(property.getData()), ImageAnimationVO.class);
        } else if (property.getData() instanceof String) {
            Gson gson = new Gson();
            imageAnimationVO = gson.fromJson((String) property.getData(), ImageAnimationVO.class);
        } else {
            return;
        }

        String[] urls = imageAnimationVO.getUrls();

        animationDrawable = WidgetTemplateUtils.loadAnimationFrames(getContext(), urls, imageAnimationVO.getDelay());

        textImageView.setImageDrawable(animationDrawable);
        // The animation is started before the view is attached, so it plays as soon as the layer
        // is shown.
        animationDrawable.start();

        // 获取点击执行事件名称
        Context context = getContext();
        String script = layer.getClickScript();
        if (!TextUtils.isEmpty(script)) {
            textImageView.setOnClickListener(new WidgetClickListener(this, context, script));
        }

        attachLayer(textImageView, rootView, layer);
    }

    /**
     * 绘制图片
     */
    private void setupImageLayer(WidgetConfigBO.LayersBO layer) {
        // 创建容器用于承载子视图
        FrameLayout rootView = createLayerLayout(layer);

        View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.layer_image, null, false);
        if (inflatedView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView textImageView = (ImageView) inflatedView;
        // The binding is built around the same inflated ImageView in both positions, so
        // binding.layerImage below is this ImageView.
        LayerImageBinding binding = new LayerImageBinding(textImageView, textImageView);

        Map properties = this.properties;
        String contentParam = layer.getContent();

        try {
            // 组装文件路径
            Log.i("z", "读取外部图片，contentParam=" + contentParam);
            String filePath = contentParam;
            // A bare property key is checked before the "$[...]" form; either kind of reference
            // that resolves to no property yields an empty path, and then nothing is loaded.
            if (properties.containsKey(contentParam)) {
                WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(contentParam, properties);
                if (property != null) {
                    filePath = (String) property.getData();
                } else {
                    filePath = "";
                }
            } else if (contentParam.startsWith("$[") && contentParam.endsWith("]")) {
                WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(contentParam, properties);
                if (property != null) {
                    filePath = (String) property.getData();
                } else {
                    filePath = "";
                }
            }

            // A path of the form "%[weather...]" is swapped for the weather image chosen by
            // WidgetTemplateUtils from the current properties.
            if (filePath.startsWith("%[") && filePath.endsWith("]")) {
                if (filePath.contains("%[weather")) {
                    //天气触发器事件
                    filePath = WidgetTemplateUtils.replaceWeatherImage(filePath, properties);
                }
            }

            if (!TextUtils.isEmpty(filePath)) {
                Log.i("z", "读取外部图片，filePath=" + filePath);
                File file = new File(filePath);

                // FIT_XY stretches the image to the layer's box, ignoring its aspect ratio.
                textImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(textImageView).load(file).into(textImageView);
            }
        } catch (Exception e) {
            // Failures are only logged; the click listener and attachment below still run, so the
            // layer is added even without an image.
            Log.i("z", "读取外部图片，异常=" + e.getMessage());
            e.printStackTrace();
        }

        // 获取点击执行事件名称
        Context context = getContext();
        String script = layer.getClickScript();
        if (!TextUtils.isEmpty(script)) {
            textImageView.setOnClickListener(new WidgetClickListener(this, context, script));
        }

        attachLayer(binding.layerImage, rootView, layer);
    }

    /**
     * 组装动画布局
     * 电风扇转动
     * 电风扇停转
     * 秒针滴答滴答的走动动画
     */
    public final FrameLayout createLayerLayout(WidgetConfigBO.LayersBO model) {
        try {
            // The style's layerAnimation value is either an enum name or a reference to a property
            // whose data holds the name.
            Map<String, String> style = model.getStyle();

            // 图层动画类型
            String layerAnimationType = style.get("layerAnimation");
            LayerAnimTypeEnum layerAnimType = LayerAnimTypeEnum.valueNameOf(layerAnimationType);

            // note 如果这里为none,就深入查找引用属性
            if (layerAnimType == LayerAnimTypeEnum.none) {
                // A lookup that finds no property throws here; the catch below then falls back to
                // the static "none" layout.
                layerAnimType = LayerAnimTypeEnum.valueNameOf(WidgetTemplateUtils.findProperty(layerAnimationType, properties).getData().toString());
            }

            // Each branch inflates a layout whose root is cast to FrameLayout, so every one of
            // these layouts needs a FrameLayout root.
            switch (layerAnimType) {
                case none: {
                    View noneView = LayoutInflater.from(getContext()).inflate(R.layout.anim_layout_none, null, false);
                    if (noneView == null) {
                        throw new NullPointerException("rootView");
                    }
                    return (FrameLayout) noneView;
                }
                case SlowDownRotate: {
                    // 电风扇 停转
                    View fanRotateStoppingView = LayoutInflater.from(getContext()).inflate(R.layout.anim_layout_fan_rotate_stopping, null, false);
                    if (fanRotateStoppingView == null) {
                        throw new NullPointerException("rootView");
                    }
                    return (FrameLayout) fanRotateStoppingView;
                }
                case UniformRotate: {
                    // 电风扇 转动
                    View fanRotateRunningView = LayoutInflater.from(getContext()).inflate(R.layout.anim_layout_fan_rotate_running, null, false);
                    if (fanRotateRunningView == null) {
                        throw new NullPointerException("rootView");
                    }
                    return (FrameLayout) fanRotateRunningView;
                }
                case RotateSecondHand: {
                    // 秒针滴答滴答的走 动画
                    View timeRotateSecondHandView = LayoutInflater.from(getContext()).inflate(R.layout.anim_layout_time_rotate_second_hand, null, false);
                    if (timeRotateSecondHandView == null) {
                        throw new NullPointerException("rootView");
                    }
                    return (FrameLayout) timeRotateSecondHandView;
                }
            }
        } catch (Exception e) {

        }

        // 默认只用一个布局
        View noneView = LayoutInflater.from(getContext()).inflate(R.layout.anim_layout_none, null, false);
        // Reached when parsing or inflation threw, or when the enum value has no case in the
        // switch above.
        if (noneView == null) {
            throw new NullPointerException("rootView");
        }
        return (FrameLayout) noneView;
    }

    /**
     * Padding arrays are in top, right, bottom, left order, so index 3 is left, 0 top, 1 right and
     * 2 bottom, each multiplied by scale.
     */
    public final void attachLayer(View layerContentView, FrameLayout rootView, WidgetConfigBO.LayersBO layer) {
        // 设置Padding
        layerContentView.setPadding((int) (layer.getPadding()[3] * scale), (int) (layer.getPadding()[0] * scale), (int) (layer.getPadding()[1] * scale), (int) (layer.getPadding()[2] * scale));

        rootView.addView(layerContentView);

        int width = (int) (layer.getWidth() * scale);
        int height = (int) (layer.getHeight() * scale);

        // 设置Margin 则使用Padding的方式
        int leftMargin = (int) (layer.getMargin()[3] * scale);
        // Only the left and top margins are read; the right and bottom space is derived from the
        // layer size instead.
        int topMargin = (int) (layer.getMargin()[0] * scale);

        // The container fills the whole widget, because FrameLayout gives views added without
        // params MATCH_PARENT, and this padding shrinks its content area to the layer's box. For a
        // widget 450 wide, a left margin of 10×3 = 30 and a layer width of 100×3 = 300, the right
        // padding is 450 − 30 − 300 = 120.
        rootView.setPadding(leftMargin, topMargin, this.width - leftMargin - width, this.height - topMargin - height);

        // 添加图层
        addView(rootView);

        // 设置透明度
        float opacity = 1;
        // Opacity is an integer percentage, so "80" gives 0.8; a missing or non-integer value
        // leaves the layer fully opaque.
        try {
            String alpha = layer.getStyle().get("opacity");
            opacity = Integer.parseInt(alpha) * 0.01f;
        } catch (Exception e) {
        }
        rootView.setAlpha(opacity);
    }

    /**
     * The widget's pixel size, written by setupWidgetConfig and read by attachLayer; both stay 0
     * until setupWidgetConfig runs.
     */
    public int height, width;
}
