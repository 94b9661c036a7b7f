/*
 * Serializable Lombok data model for one widget configuration: the widget's size, position, grid
 * units and safe margins; its named initial parameters, held in a map keyed by string; its layers;
 * and its edit blocks. Lombok's @Data generates the accessors, equals, hashCode and toString for
 * the outer class and for each nested class. Java serialization of an instance succeeds only if
 * every value held at runtime in the maps, lists and the Object-typed parameter data is itself
 * serializable, or it throws NotSerializableException.
 */
package com.bravotor.wallpaper_greenmango.config.bo;

import com.bravotor.wallpaper_greenmango.config.LayerTypeEnum;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 配置文件对象模型
 */
@Data
public class WidgetConfigBO implements Serializable {

    /**
     * 配置id
     */
    private long configId;

    /**
     * 当前组件名称
     */
    private String widgetName;

    /**
     * 当前组件宽度
     */
    private double width;

    /**
     * 当前组件高度
     */
    private double height;

    /**
     * 当前组件X轴坐标
     */
    private double x;

    /**
     * 当前组件Y轴坐标
     */
    private double y;

    /**
     * 当前组件刻度单位高度
     */
    private double blockHeight;

    /**
     * 当前组件刻度单位宽度
     */
    private double blockWidth;

    /**
     * 当前组件网格单位
     */
    private double intervalUnit;

    /**
     * 当前组件安全边距X轴坐标
     */
    private double safeX;

    /**
     * 当前组件安全边距Y轴坐标
     */
    private double safeY;

    /**
     * 组件初始化参数
     */
    private Map<String, PropertiesBO> properties;

    /**
     * 组件图层信息
     */
    private List<LayersBO> layers;

    /**
     * 编辑区块图层
     */
    private List<EditLayersBO> editLayers;

    /**
     * 初始化配置参数
     */
    @Data
    public static class PropertiesBO implements Serializable{
        /**
         * 参数名称
         */
        private String name;

        /**
         * 参数描述
         */
        private String description;

        /**
         * 参数类型
         */
        private ParamTypeEnum type;

        /**
         * 默认数据
         */
        private Object data;
    }

    /**
     * 组件图层元素
     */
    @Data
    public static class LayersBO implements Serializable{
        /**
         * 图层id
         */
        private String id;

        /**
         * 图层名称
         */
        private String componentName;

        /**
         * 图层宽度
         */
        private double width;

        /**
         * 图层高度
         */
        private double height;

        /**
         * 图层边框
         */
        private String border;

        /**
         * 图层外边距
         */
        private double[] margin;

        /**
         * 图层内边距
         */
        private double[] padding;

        /**
         * 图层背景
         */
        private String background;

        /**
         * 当前图层内容列表
         */
        private List<String> contentList;

        /**
         * 图层样式属性
         */
        private Map<String,String> style;

        /**
         * 图层类型
         */
        private LayerTypeEnum type;

        /**
         * 图层内容
         */
        private String content;

        /**
         * Stored separately from content, with no generated logic linking the two; each has its
         * own getter and setter.
         */
        private String defaultContent;

        /**
         * 图层点击事件脚本
         */
        private String clickScript;

        /**
         * 图层加载事件脚本
         */
        private String initScript;

        /**
         * 图层展示的顺序
         */
        private int sort;

        /**
         * 当前是否启用图片上传
         */
        private boolean uploadImgEnabled;

        /**
         * 是否开启图层属性编辑
         */
        private boolean edit;

        /**
         * 是否允许编辑图层样式
         */
        private boolean editStyle;

        /**
         * 是否允许编辑图层内容
         */
        private boolean editContent;

        /**
         * 是否允许编辑图层透明度
         */
        private boolean editOpacity;

        /**
         * 当前图层隐藏
         */
        private boolean hidden;
    }

    /**
     * 图层编辑模型
     */
    @Data
    public static class EditLayersBO implements Serializable{
        /**
         * Edit-block fields carry no documentation, so their meaning rests only on their types.
         */
        private String title;
        /**
         * Plain String here, unlike the LayerTypeEnum used for a layer's type, so no fixed set of
         * values is enforced.
         */
        private String type;
        /**
         * Held as an array beside the List-typed contentList below; the two are separate fields
         * that nothing keeps in step.
         */
        private String[] content;
        private boolean uploadImgEnabled;

        private List<String> contentList;
        /**
         * Layers are referenced here by String values, not as LayersBO objects. Lombok's equals
         * compares these arrays element by element, not by reference.
         */
        private String[] layers;
    }

}
