/*
 * Loads a widget template, lets the user edit it next to a live preview, and saves or pins the
 * result. The template comes from a stored database record or, given only a template id, from the
 * config endpoint. The endpoint's JSON strings are converted into a WidgetConfigBO, and its remote
 * images are downloaded into a local cache before any editor views are built. Saving turns
 * widgetConfig into JSON, writes a WebP snapshot of the preview and inserts a record with widget
 * id -1. Pinning saves first, then asks the system to pin the provider matching the X by Y grid
 * size; the result comes back through onNewIntent, which links the new appWidgetId to that record
 * and sends a setup broadcast to the providers. A receiver registered in initView and unregistered
 * in onDestroy redraws the preview when a device-parameter refresh is broadcast.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.RandomUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.config.ImageAnimationVO;
import com.bravotor.wallpaper_greenmango.config.ImageListVO;
import com.bravotor.wallpaper_greenmango.config.LayerTypeEnum;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;
import com.bravotor.wallpaper_greenmango.config.WidgetConfigVO;
import com.bravotor.wallpaper_greenmango.config.WidgetLayerVO;
import com.bravotor.wallpaper_greenmango.config.WidgetParamsVO;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWidgetConfig;
import com.bravotor.wallpaper_greenmango.databinding.ActivityEditWidgetBinding;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersAlphaView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersColorView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersFontView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersImageAnimationView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersImageGroupView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersImageView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersTextView;
import com.bravotor.wallpaper_greenmango.ui.component.WidgetPreviewView;
import com.bravotor.wallpaper_greenmango.ui.dialog.SaveWidgetDialog;
import com.bravotor.wallpaper_greenmango.ui.dialog.UnlockWidgetDialog;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget11Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget12Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget21Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget22Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget42Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget44Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget46Provider;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;
import com.tencent.bugly.proguard.i0_2;
import com.tencent.bugly.proguard.j0;
import com.tencent.bugly.proguard.w0_2;
import com.tencent.bugly.proguard.x0_2;

import crashmodule.CrashModuleHolder;
import app.ads.AdManagerHolder;
import app.ads.ToastHelper;
import app.ads.NetworkUtils;
import logging.FileLogger;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.common.util.MD5;

/**
 * widgetConfig is null until initData either parses a stored record or finishes converting the
 * endpoint response. renderEditLayers returns early while it is null, but saveWidgetConfig and
 * addWidgetToLauncher read it directly, so both assume a config has loaded.
 */
public class EditWidgetActivity extends BaseActivity<ActivityEditWidgetBinding> {

    /**
     * Default handed to getIntExtra when the intent has no appWidgetId, so the log lines show 0
     * for an absent id.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * 广播接收器（刷新组件）
     */
    public DeviceParamsReceiver deviceParamsReceiver;

    /**
     * The template being edited. The stored-record path parses it from JSON and the network path
     * builds it in onHttpSuccess. applyDownloadedPaths then rewrites its image properties in
     * place, and every editor view and the preview receive this same object.
     */
    public WidgetConfigBO widgetConfig;

    /**
     * 下载图片文件保存路径，<图片远程地址，图片本地地址>
     */
    public final HashMap<String, String> materialPaths = new HashMap<>();

    /**
     * A single callback, constructed with this activity, that renderEditLayers hands to every
     * editor view it creates.
     */
    public final WidgetEditCallback editCallback = new WidgetEditCallback(EditWidgetActivity.this);

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Required child views are looked up one after another. id is updated before each lookup,
        // so when one is absent the code falls through with id still holding that view's id, and
        // the exception below names the first absent view.
        View rootView = inflater.inflate(R.layout.activity_edit_widget, null, false);
        int id = R.id.adBoxBanner;
        FrameLayout adBoxBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adBoxBanner != null) {
            id = R.id.llAddToLauncher;
            LinearLayout llAddToLauncher = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAddToLauncher != null) {
                id = R.id.llBottomNotVip;
                LinearLayout llBottomNotVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llBottomNotVip != null) {
                    id = R.id.llBottomVip;
                    LinearLayout llBottomVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llBottomVip != null) {
                        id = R.id.llPropertiesBox;
                        LinearLayout llPropertiesBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llPropertiesBox != null) {
                            id = R.id.navTitle;
                            View navTitleView = ViewBindings.findChildViewById(rootView, id);
                            if (navTitleView != null) {
                                BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);
                                id = R.id.prvWidget;
                                WidgetPreviewView prvWidget = (WidgetPreviewView) ViewBindings.findChildViewById(rootView, id);
                                if (prvWidget != null) {
                                    id = R.id.tvHintClick;
                                    TextView tvHintClick = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvHintClick != null) {
                                        id = R.id.tvOpenVip;
                                        TextView tvOpenVip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvOpenVip != null) {
                                            id = R.id.tvVipAddToLauncher;
                                            TextView tvVipAddToLauncher = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvVipAddToLauncher != null) {
                                                id = R.id.tvVipSaveToLibrary;
                                                TextView tvVipSaveToLibrary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvVipSaveToLibrary != null) {
                                                    // The layout's root must be a FrameLayout, because
                                                    // it is cast before being wrapped in the binding.
                                                    return new ActivityEditWidgetBinding((FrameLayout) rootView, adBoxBanner,
                                                            llAddToLauncher, llBottomNotVip, llBottomVip, llPropertiesBox,
                                                            navTitle, prvWidget, tvHintClick, tvOpenVip,
                                                            tvVipAddToLauncher, tvVipSaveToLibrary);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FileLogger.log("发起小组件添加到桌面的请求 收到 onNewIntent=" + intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Log.d("EditWidgetActivity", "onNewIntent 自定义消息 " + action + ",AppWidgetId=" + intent.getIntExtra("appWidgetId", DEFAULT_INT));
        FileLogger.log("发起小组件添加到桌面的请求 收到 onNewIntent 消息内容为" + intent.getAction() + ",AppWidgetId=" + intent.getIntExtra("appWidgetId", DEFAULT_INT));
        // Only the pin success callback built in addWidgetToLauncher carries this action. The
        // callback intent uses FLAG_ACTIVITY_SINGLE_TOP, so it arrives here when this activity is
        // on top, with the system-added appWidgetId extra.
        if ("com.bravotor.wallpaper_greenmango.GeneralWidget.ADD_WIDGET_TO_LAUNCHER".equals(intent.getAction())) {
            // An absent widget id falls back to 0 and an absent recordId to 0L. Both values go to
            // updateRecordWidgetId unchanged.
            final int appWidgetId = intent.getIntExtra("appWidgetId", 0);
            final long RecordId = intent.getLongExtra("recordId", 0L);
            Log.e("EditWidgetActivity", "onHandlePinWidgetToLauncher 记录ID：" + RecordId + "，组件ID：" + appWidgetId);
            FileLogger.log("onHandlePinWidgetToLauncher 记录ID：" + RecordId + "，组件ID：" + appWidgetId);
            /*修改该记录关联的组件*/
            MyAppDatabase.getInstance().getWidgetConfigHelper().updateRecordWidgetId(RecordId, appWidgetId);
            /*发起相应尺寸组件的更新（更新所有尺寸组件）*/
            Class<?>[] clients = {
                    GeneralWidget11Provider.class,
                    GeneralWidget12Provider.class,
                    GeneralWidget21Provider.class,
                    GeneralWidget22Provider.class,
                    GeneralWidget42Provider.class,
                    GeneralWidget44Provider.class,
                    GeneralWidget46Provider.class
            };
            {
                // 触发广播接收器
                Intent intent1 = new Intent();
                // This first broadcast has no component, so it is implicit. The loop below sends
                // the same action to each of the seven providers through an explicit
                // ComponentName, which still reaches manifest-declared receivers on Android 8.0
                // and later, where implicit broadcasts to them are restricted.
                intent1.setAction("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_SETUP");
                intent1.putExtra("appWidgetId", appWidgetId);
                sendBroadcast(intent1);
            }
            for (Class<?> clientClass : clients) {
                // 触发广播接收器
                Intent intent2 = new Intent("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_SETUP");
                intent2.setComponent(new ComponentName(EditWidgetActivity.this, clientClass));
                intent2.putExtra("appWidgetId", appWidgetId);
                sendBroadcast(intent2);
            }
            // Shown once per pin callback, after the record has been linked to the widget id and
            // the providers have been notified.
            new SaveWidgetDialog(EditWidgetActivity.this, new EditWidgetAdListener(EditWidgetActivity.this, 5)).show();
        }
    }

    @Override
    public final void initData() {
        // widgetConfigId stays -1 when no template id is supplied. The branches below take a
        // record from the database (edit action with a non-zero appWidgetId) or from the
        // serialized widgetDO extra; otherwise widgetConfigDO stays null.
        long widgetConfigId;
        WidgetConfigDO widgetConfigDO = null;
        Intent intent = getIntent();
        if (intent != null)  {
            String action = intent.getAction();
            if (Objects.equals(action, "com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_EDIT")) {
                widgetConfigId = intent.getLongExtra("widgetConfigId", -1);
                int appWidgetId = intent.getIntExtra("appWidgetId", 0);
                // An appWidgetId of 0 skips the lookup, so an edit intent without a widget id
                // falls through to the widgetConfigId path below.
                if (appWidgetId != 0) {
                    widgetConfigDO = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecord(appWidgetId);
                }
                Log.i("EditWidgetActivity", "初始化组件编辑数据：appWidgetId=" + appWidgetId + "，widgetConfigId=" + widgetConfigId);
            } else {
                widgetConfigId = intent.getLongExtra("widgetConfigId", -1);
                widgetConfigDO = (WidgetConfigDO) intent.getSerializableExtra("widgetDO");
                Log.i("EditWidgetActivity", "初始化组件编辑数据：appWidgetId=--1，widgetConfigId=" + widgetConfigId);
            }
        } else {
            widgetConfigId = -1;
        }
        // A record found by either route takes priority over widgetConfigId. Its stored
        // WidgetConfigBO JSON is parsed and rendered at once, without the download step that the
        // network path runs.
        if (widgetConfigDO != null) {
            /*显示组件名称*/
            binding.navTitle.navTitleContent.setText(widgetConfigDO.getWidgetName());
            widgetConfig = new Gson().fromJson(widgetConfigDO.getWidgetConfigBO(), WidgetConfigBO.class);
            renderEditLayers();
        } else if (widgetConfigId != -1) {
            /*显示默认标题，并从接口加载组件配置*/
            binding.navTitle.navTitleContent.setText("编辑组件");
            // Network path. The request is bound to ApplicationLifecycle rather than to this
            // activity, and the response is converted field by field into a WidgetConfigBO before
            // downloadMaterials runs.
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetWidgetConfig(widgetConfigId))
                    .request(new OnHttpListener<GetWidgetConfig.GetWidgetConfigDTO>() {

                        @Override
                        public void onHttpSuccess(@NonNull GetWidgetConfig.GetWidgetConfigDTO result) {
                            Log.d("EditWidgetActivity", "initWidgetConfig 接口请求成功：" + new Gson().toJson(result));
                            // Only a body code of 200 is converted. Any other code, like
                            // onHttpFail, leaves widgetConfig null, so no editors are built.
                            if (result.getCode() == 200) {
                                // Any exception during conversion, such as from malformed JSON or
                                // a failed cast, is only printed. widgetConfig then stays unset
                                // and nothing is rendered.
                                try {
                                    Map<String, GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO> propertiesDTOS;
                                    List<GetWidgetConfig.GetWidgetConfigDTO.LayersDTO> layersDTOS;
                                    List<GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO> editLayersDTOS;

                                    Gson gson = new Gson();
                                    GetWidgetConfig.GetWidgetConfigDTO.DataDTO data = result.getData();
                                    // The placeholder name is set on data before use, so both the
                                    // title and the stored widgetName receive it.
                                    if (TextUtils.isEmpty(data.getName())) {
                                        data.setName("未命名组件");
                                    }
                                    binding.navTitle.navTitleContent.setText(data.getName());   // 设置组件名

                                    // layers, editLayers and properties arrive as JSON strings
                                    // inside data and are parsed separately. Gson returns null for
                                    // a null or empty string, which is why each result falls back
                                    // to an empty collection.
                                    String layersStr = result.getData().getLayers();
                                    layersDTOS = gson.fromJson(layersStr, new TypeToken<List<GetWidgetConfig.GetWidgetConfigDTO.LayersDTO>>(){}.getType());
                                    if (layersDTOS == null) {
                                        layersDTOS = new ArrayList<>();
                                    }
                                    String editLayersStr = result.getData().getEditLayers();
                                    editLayersDTOS = gson.fromJson(editLayersStr, new TypeToken<List<GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO>>(){}.getType());
                                    if (editLayersDTOS == null) {
                                        editLayersDTOS = new ArrayList<>();
                                    }
                                    String propertiesStr = result.getData().getProperties();
                                    propertiesDTOS = gson.fromJson(propertiesStr, new TypeToken<Map<String, GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO>>(){}.getType());
                                    if (propertiesDTOS == null) {
                                        propertiesDTOS = new HashMap<>();
                                    }

                                    WidgetConfigBO widgetConfigBO = new WidgetConfigBO();
                                    widgetConfigBO.setConfigId(widgetConfigId);
                                    widgetConfigBO.setWidgetName(data.getName());
                                    // Absent numeric fields become 0. X and Y are read later as
                                    // the grid size in addWidgetToLauncher, so a template without
                                    // them maps to 0x0 and cannot be pinned.
                                    widgetConfigBO.setWidth(data.getWidth() == null ? 0 : data.getWidth());
                                    widgetConfigBO.setHeight(data.getHeight() == null ? 0 : data.getHeight());
                                    widgetConfigBO.setX(data.getX() == null ? 0 : data.getX());
                                    widgetConfigBO.setY(data.getY() == null ? 0 : data.getY());
                                    widgetConfigBO.setBlockHeight(data.getBlockHeight() == null ? 0 : data.getBlockHeight());
                                    widgetConfigBO.setBlockWidth(data.getBlockWidth() == null ? 0 : data.getBlockWidth());
                                    widgetConfigBO.setIntervalUnit(data.getIntervalUnit() == null ? 0 : data.getIntervalUnit());
                                    widgetConfigBO.setSafeX(data.getSafeX() == null ? 0 : data.getSafeX());
                                    widgetConfigBO.setSafeY(data.getSafeY() == null ? 0 : data.getSafeY());
                                    HashMap<String, WidgetConfigBO.PropertiesBO> properties = new HashMap<>();
                                    // Each property keeps its map key as name and the DTO's name
                                    // as description. Null entries, and types that valueNameOf
                                    // maps to none, are dropped.
                                    for (String key : propertiesDTOS.keySet()) {
                                        GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO propertiesDTO = propertiesDTOS.get(key);
                                        if (propertiesDTO == null) continue;
                                        ParamTypeEnum type = ParamTypeEnum.valueNameOf(propertiesDTO.getType());
                                        if (type == ParamTypeEnum.none) continue;
                                        WidgetConfigBO.PropertiesBO propertiesBO = new WidgetConfigBO.PropertiesBO();
                                        propertiesBO.setName(key);
                                        propertiesBO.setDescription(propertiesDTO.getName());
                                        propertiesBO.setType(type);
                                        // For ImageAnimation and ImageList, the data field must be
                                        // a JSON string; it is parsed into the matching VO type,
                                        // which downloadMaterials and applyDownloadedPaths later
                                        // cast to. Other types keep the raw value.
                                        if (propertiesBO.getType() == ParamTypeEnum.ImageAnimation) {
                                            propertiesBO.setData(new Gson().fromJson((String) propertiesDTO.getData(), ImageAnimationVO.class));
                                        } else if (propertiesBO.getType() == ParamTypeEnum.ImageList) {
                                            propertiesBO.setData(new Gson().fromJson((String) propertiesDTO.getData(), ImageListVO.class));
                                        } else {
                                            propertiesBO.setData(propertiesDTO.getData());
                                        }
                                        properties.put(key, propertiesBO);
                                    }
                                    widgetConfigBO.setProperties(properties);
                                    ArrayList<WidgetConfigBO.LayersBO> layers = new ArrayList<>();
                                    for (GetWidgetConfig.GetWidgetConfigDTO.LayersDTO layersDTO : layersDTOS) {
                                        // The layer type is resolved once. Empty content is
                                        // normalised to "" and stored as both defaultContent and
                                        // content, so the two start out equal.
                                        LayerTypeEnum type = LayerTypeEnum.valueNameOf(layersDTO.getType());
                                        if (TextUtils.isEmpty(layersDTO.getContent())) {
                                            layersDTO.setContent("");
                                        }
                                        WidgetConfigBO.LayersBO layersBO = new WidgetConfigBO.LayersBO();
                                        layersBO.setId(layersDTO.getId());
                                        layersBO.setComponentName(layersDTO.getComponentName());
                                        layersBO.setWidth(layersDTO.getWidth() == null ? 0 : layersDTO.getWidth());
                                        layersBO.setHeight(layersDTO.getHeight() == null ? 0 : layersDTO.getHeight());
                                        // A non-null margin must have at least four entries, and
                                        // null entries become 0. A shorter array throws here and
                                        // ends the whole conversion in the catch below.
                                        layersBO.setMargin(layersDTO.getMargin() == null ? new double[]{0, 0, 0, 0} : new double[]{
                                                layersDTO.getMargin()[0] == null ? 0 : layersDTO.getMargin()[0],
                                                layersDTO.getMargin()[1] == null ? 0 : layersDTO.getMargin()[1],
                                                layersDTO.getMargin()[2] == null ? 0 : layersDTO.getMargin()[2],
                                                layersDTO.getMargin()[3] == null ? 0 : layersDTO.getMargin()[3],
                                        });
                                        // Padding is not read from the DTO, so every layer starts
                                        // with zero padding on all four sides.
                                        layersBO.setPadding(new double[]{0, 0, 0, 0});
                                        layersBO.setBackground(layersDTO.getBackground());
                                        // These boolean flags treat null as false.
                                        layersBO.setEdit(layersDTO.getEdit() != null && layersDTO.getEdit());
                                        layersBO.setEditStyle(layersDTO.getEditStyle() != null && layersDTO.getEditStyle());
                                        layersBO.setEditContent(layersDTO.getEditContent() != null && layersDTO.getEditContent());
                                        layersBO.setEditOpacity(layersDTO.getEditOpacity() != null && layersDTO.getEditOpacity());
                                        layersBO.setHidden(layersDTO.getHidden() != null && layersDTO.getHidden());
                                        layersBO.setUploadImgEnabled(layersDTO.getUploadImgEnabled() != null && layersDTO.getUploadImgEnabled());
                                        // sort arrives as a string. getSortInt turns it into an
                                        // int and maps unparsable values to 0.
                                        layersBO.setSort(getSortInt(layersDTO.getSort()));
                                        layersBO.setContentList(layersDTO.getContentList());
                                        layersBO.setStyle(layersDTO.getStyle());
                                        layersBO.setType(type);
                                        layersBO.setClickScript(layersDTO.getClickScript());
                                        // The DTO's buildScript is stored under initScript.
                                        layersBO.setInitScript(layersDTO.getBuildScript());
                                        layersBO.setDefaultContent(layersDTO.getContent());
                                        layersBO.setContent(layersDTO.getContent());
                                        layers.add(layersBO);
                                    }
                                    widgetConfigBO.setLayers(layers);
                                    ArrayList<WidgetConfigBO.EditLayersBO> editLayers = new ArrayList<>();
                                    for (GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO editLayersDTO : editLayersDTOS) {
                                        WidgetConfigBO.EditLayersBO editLayersBO = new WidgetConfigBO.EditLayersBO();
                                        editLayersBO.setTitle(editLayersDTO.getTitle());
                                        editLayersBO.setType(editLayersDTO.getType());
                                        editLayersBO.setContent(editLayersDTO.getContent());
                                        editLayersBO.setContentList(editLayersDTO.getContentList());
                                        editLayersBO.setLayers(editLayersDTO.getLayers());
                                        // Objects.equals against true makes a null flag count as
                                        // false.
                                        editLayersBO.setUploadImgEnabled(Objects.equals(editLayersDTO.getUploadImgEnabled(), true));
                                        editLayers.add(editLayersBO);
                                    }
                                    widgetConfigBO.setEditLayers(editLayers);
                                    // widgetConfig must be assigned before downloadMaterials runs,
                                    // because that method and applyDownloadedPaths read it through
                                    // the activity.
                                    widgetConfig = widgetConfigBO;
                                    downloadMaterials(EditWidgetActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            Log.w("EditWidgetActivity", "initWidgetConfig 接口请求失败：" + throwable.getMessage());
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Parses a sort string: "3" gives 3. null, "" or "2a" make parseInt throw
     * NumberFormatException, and the method returns 0 instead.
     */
    private int getSortInt(String sortStr) {
        try {
            return Integer.parseInt(sortStr);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void initView() {
        // 设置点击监听
        setOnClickListeners(
                binding.tvVipAddToLauncher,
                binding.tvVipSaveToLibrary,
                binding.llAddToLauncher,
                binding.tvOpenVip,
                binding.navTitle.navLeftButton
        );
        // The receiver is created here, so the null check in onDestroy skips unregistering if this
        // never ran. On Android 13 and later registration goes through a separate helper call;
        // earlier versions call registerReceiver directly.
        deviceParamsReceiver = new DeviceParamsReceiver();
        // 注册广播接收器，监听设备状态
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_DEVICE_PARAMS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.kwad.sdk.utils.a0.v(EditWidgetActivity.this, deviceParamsReceiver, intentFilter);
        } else {
            registerReceiver(deviceParamsReceiver, intentFilter);
        }
    }

    @Override
    public final void initImmersionBar() {
        // Dark status-bar text and dark navigation icons over a transparent status bar. The
        // navigation title bar view is passed in as the title bar so the library can place it
        // relative to the status bar.
        ImmersionBar systemBarHelper = ImmersionBar.with(this);
        systemBarHelper.statusBarDarkFont(true);
        systemBarHelper.navigationBarDarkIcon(true);
        systemBarHelper.transparentStatusBar();
        systemBarHelper.titleBar(binding.navTitle.titleBar);
        systemBarHelper.init();
    }

    /**
     * Does nothing; the handling for the views registered in initView is in onSingleClick.
     */
    @Override
    public void onClick(View v) {}

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (view == binding.tvVipAddToLauncher) {
            addWidgetToLauncher();
        } else if (view == binding.tvVipSaveToLibrary) {
            // Each tap inserts a new record, so tapping twice stores two copies with separate
            // preview files.
            saveWidgetConfig();
            new SaveWidgetDialog(EditWidgetActivity.this, new EditWidgetAdListener(EditWidgetActivity.this, 2)).show();
        } else if (view == binding.llAddToLauncher) {
            // Non-VIP path: the unlock dialog opens immediately, and ShowAdRunnable is posted 400
            // ms later with a reference to that dialog.
            UnlockWidgetDialog unlockWidgetDialog = new UnlockWidgetDialog(EditWidgetActivity.this);
            unlockWidgetDialog.show();
            binding.llAddToLauncher.postDelayed(new ShowAdRunnable(this, unlockWidgetDialog), 400);
        } else if (view == binding.tvOpenVip) {
            startActivity(new Intent(EditWidgetActivity.this, VipPayActivity.class));
        } else if (view == binding.navTitle.navLeftButton) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // VIP status is read again on every resume, so a change made while another screen was on
        // top shows up here.
        if (MyBaseConfig.isVipUser()) {
            binding.llBottomNotVip.setVisibility(View.GONE);
            binding.llBottomVip.setVisibility(View.VISIBLE);
        } else {
            binding.llBottomVip.setVisibility(View.GONE);
            binding.llBottomNotVip.setVisibility(View.VISIBLE);
        }
        // Any banner left from an earlier resume is destroyed and hidden first. The delayed task
        // checks VIP status again because it can change within the 800 ms, and it shows the banner
        // only for non-VIP users.
        AdManagerHolder.manager.destroyExpressAds(binding.adBoxBanner);
        binding.adBoxBanner.setVisibility(View.GONE);
        binding.getRoot().postDelayed(() -> {
            if (!MyBaseConfig.isVipUser()) {
                binding.adBoxBanner.setVisibility(View.VISIBLE);
                AdManagerHolder.manager.showAd("ad_widget_1", new EditWidgetAdListener(EditWidgetActivity.this, 0), new EditWidgetAdListener(EditWidgetActivity.this, 0));
            }
        }, 800);
    }

    @Override
    public final void onDestroy() {
        // Ads are destroyed and the receiver unregistered before super.onDestroy. The reference is
        // cleared so that a second call skips unregisterReceiver, which throws for a receiver that
        // is not registered.
        AdManagerHolder.manager.destroyExpressAds(binding.adBoxBanner);
        binding.adBoxBanner.setVisibility(View.GONE);
        if (deviceParamsReceiver != null) {
            unregisterReceiver(deviceParamsReceiver);
        }
        deviceParamsReceiver = null;
        super.onDestroy();
    }

    /**
     * 请求把小组件添加到桌面
     */
    public final void addWidgetToLauncher() {
        try {
            // 先保存组件配置
            WidgetConfigDO widgetConfigDO = saveWidgetConfig();
            // X and Y are the grid size in cells, truncated to int. For example X=4, Y=2 selects
            // GeneralWidget42Provider, while 3x3 or any unlisted pair such as 0x0 leaves
            // componentName null.
            int width = (int) widgetConfig.getX();
            int height = (int) widgetConfig.getY();
            ComponentName componentName = null;
            if (width == 1 && height == 1) {
                componentName = new ComponentName(this, GeneralWidget11Provider.class);
            } else if (width == 1 && height == 2) {
                componentName = new ComponentName(this, GeneralWidget12Provider.class);
            } else if (width == 2 && height == 1) {
                componentName = new ComponentName(this, GeneralWidget21Provider.class);
            } else if (width == 2 && height == 2) {
                componentName = new ComponentName(this, GeneralWidget22Provider.class);
            } else if (width == 3 && height == 3) {
                // 3x3 尺寸没有对应的组件
            } else if (width == 4 && height == 2) {
                componentName = new ComponentName(this, GeneralWidget42Provider.class);
            } else if (width == 4 && height == 4) {
                componentName = new ComponentName(this, GeneralWidget44Provider.class);
            } else if (width == 4 && height == 6) {
                componentName = new ComponentName(this, GeneralWidget46Provider.class);
            }
            // An unsupported size returns here, which also skips the event report after the try
            // block.
            if (componentName == null) {
                Toast.makeText(this, "组件尺寸有误", Toast.LENGTH_SHORT).show();
                return;
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            int sdkInt = Build.VERSION.SDK_INT;
            // Pin requests need Android 8.0 (API 26) and a launcher that supports them. When
            // either is lacking, the code only logs and shows a toast.
            if (sdkInt >= Build.VERSION_CODES.O) {
                if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                    // The success callback reopens this activity with SINGLE_TOP and the
                    // ADD_WIDGET_TO_LAUNCHER action and carries the saved record's id. The system
                    // adds the new widget's appWidgetId to it, and onNewIntent reads that extra.
                    Intent launcherIntent = new Intent(this, EditWidgetActivity.class);
                    launcherIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    launcherIntent.setAction("com.bravotor.wallpaper_greenmango.GeneralWidget.ADD_WIDGET_TO_LAUNCHER");
                    launcherIntent.putExtra("recordId", widgetConfigDO.getId());
                    // The fixed request code with FLAG_UPDATE_CURRENT makes repeated requests
                    // reuse one PendingIntent, with its recordId overwritten by the latest save.
                    // FLAG_MUTABLE leaves the intent open for the system to add the widget id
                    // extra.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 67583515, launcherIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    Log.d("EditWidgetActivity", "onNewIntent 发出添加到桌面的请求 ");
                    // When this call returns false, the unsupported toast is shown and an unknown
                    // failure is logged.
                    if (!com.kwad.sdk.utils.a0.z(appWidgetManager, componentName, pendingIntent)) {
                        Toast.makeText(this, "设备不支持直接添加小组件", Toast.LENGTH_SHORT).show();
                        FileLogger.log("发起小组件添加到桌面的添加失败：原因未知");
                    }
                } else {
                    FileLogger.log("发起小组件添加到桌面的请求失败：不支持添加：" + appWidgetManager.isRequestPinAppWidgetSupported());
                    Toast.makeText(this, "设备不支持直接添加小组件", Toast.LENGTH_SHORT).show();
                }
            } else {
                FileLogger.log("发起小组件添加到桌面的请求失败：不支持添加,SDK版本号：" + sdkInt);
                Toast.makeText(this, "设备不支持直接添加小组件", Toast.LENGTH_SHORT).show();
            }
            FileLogger.log("发起小组件添加到桌面的请求完成");
        } catch (Exception e) {
            FileLogger.log("发起小组件添加到桌面的请求失败，" + e.getMessage());
            Log.d("EditWidgetActivity", "添加小组件失败，" + e.getMessage());
            e.printStackTrace();
        }
        // 通过 Bugly 上报添加事件
        Exception exception = new Exception("向桌面添加小组件事件上报");
        Thread crashThread = Thread.currentThread();
        if (!x0_2.a) {
            Log.w("CrashReport", "Can not post crash caught because bugly is disable.");
        } else {
            w0_2 crashModule = CrashModuleHolder.crashModule;
            crashModule.a = 1004;
            boolean initialized;
            // initialized is read while holding the module's lock.
            synchronized (crashModule) {
                initialized = crashModule.initialized;
            }
            if (!initialized) {
                Log.e("CrashReport", "CrashReport has not been initialed! pls to call method 'initCrashReport' first!");
            } else {
                // crashThread was captured from the current thread above, so the null fallback
                // yields the same thread.
                Thread thread = crashThread == null ? Thread.currentThread() : crashThread;
                j0 reporter = j0.a();
                reporter.e.c(new i0_2(reporter, thread, exception));
            }
        }
    }

    /**
     * 下载资源
     * @param context 编辑页
     */
    public static void downloadMaterials(EditWidgetActivity context) {
        // First pass: every remote image URL from Image, ImageAnimation and ImageList properties
        // becomes a key mapped to "", meaning not yet local. A URL used by several properties
        // becomes one key and is fetched once. Empty values and values starting with "&[" or "%["
        // are not added.
        for (WidgetConfigBO.PropertiesBO propertiesBO : context.widgetConfig.getProperties().values()) {
            if (propertiesBO.getType() == ParamTypeEnum.Image) {
                String data = (String) propertiesBO.getData();
                if (TextUtils.isEmpty(data) || data.startsWith("&[") || data.startsWith("%[")) continue;
                /*记录待下载地址*/
                context.materialPaths.put(data, "");
            } else if (propertiesBO.getType() == ParamTypeEnum.ImageAnimation) {
                // The cast relies on onHttpSuccess having stored an ImageAnimationVO. Iterating
                // requires getUrls to be non-null here, although applyDownloadedPaths tolerates
                // null.
                for (String url : ((ImageAnimationVO) propertiesBO.getData()).getUrls()) {
                    if (TextUtils.isEmpty(url) || url.startsWith("&[") || url.startsWith("%[")) continue;
                    /*记录待下载地址*/
                    context.materialPaths.put(url, "");
                }
            } else if (propertiesBO.getType() == ParamTypeEnum.ImageList) {
                for (String url : ((ImageListVO) propertiesBO.getData()).getUrls()) {
                    if (TextUtils.isEmpty(url) || url.startsWith("&[") || url.startsWith("%[")) continue;
                    /*记录待下载地址*/
                    context.materialPaths.put(url, "");
                }
            }
        }
        // A template without remote images has nothing to download and is rendered at once.
        if (context.materialPaths.isEmpty()) {
            // The loop below then has no keys, so this call is the only render for such a
            // template.
            context.applyDownloadedPaths();
        }
        /*执行下载*/
        File MaterialCacheDir = context.getExternalFilesDir("MaterialCache");
        // The MaterialCache folder under the app's external files directory is created on first
        // use.
        if (!MaterialCacheDir.exists()) {
            MaterialCacheDir.mkdirs();
        }
        for (String url : context.materialPaths.keySet()) {
            // Cache files are named by the URL's last path segment. For example, .../a/bg.png and
            // .../b/bg.png both map to MaterialCache/bg.png, and whichever is handled second
            // counts as already downloaded if the first finished.
            String FileName = FileUtil.getName(url);
            Log.e("EditWidgetActivity", "下载链接：" + url + "，保存文件：" + FileName);
            File file = new File(MaterialCacheDir, FileName);
            // A cached file is used without a request. applyDownloadedPaths is called after each
            // such file but returns early while any key is still "", so rendering happens only
            // once the last entry has a path.
            if (file.exists()) {
                Log.e("EditWidgetActivity", "文件“" + file.getAbsolutePath() + "”已存在，无需重复下载");
                // Replacing the value of an existing key is not a structural change to the
                // HashMap, so iteration over keySet continues normally.
                context.materialPaths.put(url, file.getAbsolutePath());
                context.applyDownloadedPaths();
                continue;
            }
            // Each absent file is downloaded asynchronously, and the loop does not wait.
            // Completion order decides which success callback finds no empty entry left and
            // triggers the render.
            EasyHttp.download(ApplicationLifecycle.getInstance())
                    .method(HttpMethod.GET)
                    .file(file)
                    .url(url)
                    .listener(new OnDownloadListener() {
                        @Override
                        public void onDownloadProgressChange(File file, int progress) {}

                        @Override
                        public void onDownloadFail(File file, Throwable t) {
                            Log.e("EditWidgetActivity", "下载失败，" + t.getMessage());
                        }

                        @Override
                        public void onDownloadSuccess(File file) {
                            // Records the local path for this URL, then tries to apply all paths
                            // at once.
                            context.materialPaths.put(url, file.getAbsolutePath());
                            context.applyDownloadedPaths();
                        }
                    })
                    .start();
        }
    }

    /**
     * 替换下载好的资源
     */
    public final void applyDownloadedPaths() {
        if (materialPaths.containsValue("")) {
            // 存在未下载好的项目
            return;
        }
        // Replacement happens in place on widgetConfig, so afterwards the properties hold local
        // file paths where URLs were, and saveWidgetConfig stores those paths.
        for (WidgetConfigBO.PropertiesBO propertiesBO : widgetConfig.getProperties().values()) {
            if (propertiesBO.getType() == ParamTypeEnum.Image) {
                // Data that is not a key (empty or prefixed) gives a null lookup, so
                // TextUtils.isEmpty keeps the original value.
                String path = materialPaths.get((String) propertiesBO.getData());
                if (!TextUtils.isEmpty(path)) {
                    propertiesBO.setData(path);
                }
            } else if (propertiesBO.getType() == ParamTypeEnum.ImageAnimation) {
                ImageAnimationVO imageAnimationVO = (ImageAnimationVO) propertiesBO.getData();
                String[] urls = imageAnimationVO.getUrls();
                // A null URL array is treated as empty, so the property ends up with an empty
                // array rather than null.
                if (urls == null) {
                    urls = new String[0];
                }
                String[] renderUrls = new String[urls.length];
                for (int i = 0; i < urls.length; i++) {
                    // Each entry is replaced with the map lookup for the URL at the same position,
                    // so the array keeps its order and length. Entries that were not downloaded
                    // ("&[" or "%[" references) are kept as they are.
                    renderUrls[i] = materialPaths.containsKey(urls[i]) ? materialPaths.get(urls[i]) : urls[i];
                }
                imageAnimationVO.setUrls(renderUrls);
            } else if (propertiesBO.getType() == ParamTypeEnum.ImageList) {
                ImageListVO imageListVO = (ImageListVO) propertiesBO.getData();
                String[] urls = imageListVO.getUrls();
                if (urls == null) {
                    urls = new String[0];
                }
                String[] renderUrls = new String[urls.length];
                // Same positional mapping as for ImageAnimation above: the length and order are
                // kept, and entries that are not keys stay unchanged.
                for (int i = 0; i < urls.length; i++) {
                    renderUrls[i] = materialPaths.containsKey(urls[i]) ? materialPaths.get(urls[i]) : urls[i];
                }
                imageListVO.setUrls(renderUrls);
            }
        }
        Log.e("EditWidgetActivity", "开始渲染可编辑列表项");
        // Reached only once every key has a local path, or at once when the map is empty.
        renderEditLayers();
    }

    /**
     * 保存小组件，返回插入的记录
     */
    public final WidgetConfigDO saveWidgetConfig() {
        // Builds a WidgetConfigVO copy of widgetConfig for the record. widgetConfig itself is
        // stored as JSON too, so initData can restore the editable form later.
        WidgetConfigVO widgetConfigVO = new WidgetConfigVO();
        widgetConfigVO.setConfigId(widgetConfig.getConfigId());
        widgetConfigVO.setWidgetName(widgetConfig.getWidgetName());
        widgetConfigVO.setWidth(widgetConfig.getWidth());
        widgetConfigVO.setHeight(widgetConfig.getHeight());
        widgetConfigVO.setY(widgetConfig.getY());
        widgetConfigVO.setX(widgetConfig.getX());
        // Preview size in pixels: cells times 70 (or 100 for height) minus 10, converted from dp
        // with rounding. For X=2 at density 3.0, (140 - 10) * 3 + 0.5 = 390.5, stored as 390. For
        // Y=2, (200 - 10) * 3 + 0.5 = 570.5, stored as 570.
        widgetConfigVO.setPreviewWidth((int) (((int) (widgetConfigVO.getX() * 70) - 10) * getResources().getDisplayMetrics().density + 0.5f));
        widgetConfigVO.setPreviewHeight((int) (((int) (widgetConfigVO.getY() * 100) - 10) * getResources().getDisplayMetrics().density + 0.5f));
        // Scale factors divide the preview pixel size by the template's design width and height.
        widgetConfigVO.setScaleWidth(widgetConfigVO.getPreviewWidth() / widgetConfig.getWidth());
        widgetConfigVO.setScaleHeight(widgetConfigVO.getPreviewHeight() / widgetConfig.getHeight());

        HashMap<String, WidgetParamsVO> propertiesHashMap = new HashMap<>();
        Map<String, WidgetConfigBO.PropertiesBO> propertiesMap = widgetConfig.getProperties();
        // Property keys are copied unchanged, and null entries are skipped.
        for (String propertiesKey : propertiesMap.keySet()) {
            WidgetConfigBO.PropertiesBO propertiesBO = propertiesMap.get(propertiesKey);
            if (propertiesBO == null) continue;
            WidgetParamsVO widgetParamsVO = new WidgetParamsVO();
            widgetParamsVO.setParamName(propertiesBO.getName());
            // paramValue is the current data, which for downloaded images is already the local
            // path written by applyDownloadedPaths.
            widgetParamsVO.setParamValue(propertiesBO.getData());
            widgetParamsVO.setParamType(propertiesBO.getType());
            propertiesHashMap.put(propertiesKey, widgetParamsVO);
        }
        widgetConfigVO.setProperties(propertiesHashMap);
        ArrayList<WidgetLayerVO> layerVOList = new ArrayList<>();
        for (WidgetConfigBO.LayersBO layersBO : widgetConfig.getLayers()) {
            if (layersBO == null) continue;
            WidgetLayerVO widgetLayerVO = new WidgetLayerVO();
            widgetLayerVO.setLayerName(layersBO.getComponentName());
            widgetLayerVO.setLayerType(layersBO.getType());
            widgetLayerVO.setWidth(layersBO.getWidth());
            widgetLayerVO.setHeight(layersBO.getHeight());
            widgetLayerVO.setMargin(layersBO.getMargin());
            widgetLayerVO.setPadding(layersBO.getPadding());
            widgetLayerVO.setHidden(layersBO.isHidden());
            // contentParam takes the layer's current content, not defaultContent.
            widgetLayerVO.setContentParam(layersBO.getContent());
            widgetLayerVO.setInitScript(layersBO.getInitScript());
            widgetLayerVO.setClickScript(layersBO.getClickScript());
            widgetLayerVO.setStyleMap(layersBO.getStyle());
            layerVOList.add(widgetLayerVO);
        }
        widgetConfigVO.setLayers(layerVOList);
        // 保存小组件封面文件
        WidgetPreviewView widgetPreviewView = binding.prvWidget;
        // The file name is the MD5 of a random 10-character string, so each save writes a new
        // preview file.
        String uuid = RandomUtil.randomString(10);
        // createBitmap rejects zero or negative sizes, so an unmeasured preview is clamped to 1x1.
        // The clamped values are written back to the view's own width and height fields.
        if (widgetPreviewView.width <= 0) {
            widgetPreviewView.width = 1;
        }
        if (widgetPreviewView.height <= 0) {
            widgetPreviewView.height = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(widgetPreviewView.width, widgetPreviewView.height, Bitmap.Config.ARGB_8888);
        widgetPreviewView.draw(new Canvas(bitmap)); // 将 View 内容绘制到 bitmap 上
        // A null result is allowed and leaves the record with an empty preview path.
        File savedFile = WidgetUtils.saveBitmapAsWebp(widgetPreviewView.getContext().getExternalFilesDir("WidgetPreview"), bitmap, MD5.md5(uuid));
        // 生成数据库记录
        Gson gson = new Gson();
        WidgetConfigDO insertDO = new WidgetConfigDO();
        // Widget id -1 marks a record not yet tied to a launcher widget. onNewIntent replaces it
        // through updateRecordWidgetId.
        insertDO.setWidgetId(-1);
        insertDO.setWidgetName(widgetConfigVO.getWidgetName());
        insertDO.setPreviewImgPath(savedFile == null ? "" : savedFile.getPath());
        insertDO.setX(widgetConfigVO.getX());
        insertDO.setY(widgetConfigVO.getY());
        insertDO.setWidth(widgetConfigVO.getWidth());
        insertDO.setHeight(widgetConfigVO.getHeight());
        insertDO.setPreviewWidth(widgetConfigVO.getPreviewWidth());
        insertDO.setPreviewHeight(widgetConfigVO.getPreviewHeight());
        insertDO.setScaleWidth(widgetConfigVO.getScaleWidth());
        insertDO.setScaleHeight(widgetConfigVO.getScaleHeight());
        insertDO.setCreateTime(System.currentTimeMillis());
        insertDO.setWidgetConfigBO(gson.toJson(widgetConfig));
        insertDO.setWidgetConfigVO(gson.toJson(widgetConfigVO));
        // The id returned by insertRecord is set on the returned object, so addWidgetToLauncher
        // can pass it along as recordId.
        long id = MyAppDatabase.getInstance().getWidgetConfigHelper().insertRecord(insertDO);
        insertDO.setId(id);
        return insertDO;
    }

    /**
     * 渲染可编辑列表项
     */
    public final void renderEditLayers() {
        // 清空视图项
        binding.llPropertiesBox.removeAllViews();
        // Views are cleared before the null check, so calling this without a config leaves the
        // list empty.
        if (widgetConfig == null) {
            return;
        }
        // Iterates over a copy of editLayers.
        ArrayList<WidgetConfigBO.EditLayersBO> editLayersBOS = new ArrayList<>(widgetConfig.getEditLayers());
        for (WidgetConfigBO.EditLayersBO editLayersBO : editLayersBOS) {
            if (editLayersBO.getType() == null) continue;   // 该类型为空时，忽略JSON中的该项目
            View editView = null;
            // The type string selects the editor view. Null types are skipped above, and unknown
            // ones leave editView null and are skipped below. Every editor receives the same
            // widgetConfig and editCallback.
            switch (editLayersBO.getType()) {
                case "StringContent":
                    editView = new EditLayersTextView(this, widgetConfig, editLayersBO, editCallback);
                    break;
                case "Opacity":
                    editView = new EditLayersAlphaView(this, widgetConfig, editLayersBO, editCallback);
                    break;
                case "FontColor":
                    editView = new EditLayersColorView(this, widgetConfig, editLayersBO, editCallback);
                    break;
                case "FontStyle":
                    editView = new EditLayersFontView(this, widgetConfig, editLayersBO, editCallback);
                    break;
                case "ImageGroup":
                    editView = new EditLayersImageGroupView(this, widgetConfig, editLayersBO, editCallback);
                    break;
                case "Image":
                    editView = new EditLayersImageView(this, widgetConfig, editLayersBO, editCallback);
                    break;
                case "ImageAnimation":
                    editView = new EditLayersImageAnimationView(this, widgetConfig, editLayersBO, editCallback);
                    break;
            }
            if (editView == null) {
                continue;
            }
            // Each editor fills the row width and wraps its own height.
            editView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            binding.llPropertiesBox.addView(editView);
        }
        // 根据是否开启广告设置底部间距
        View spaceView = new View(this);
        // A trailing spacer follows the editors: 125dp for VIP users, 165dp for others while the
        // banner is visible, and 125dp otherwise. Because onResume hides the banner and shows it
        // only after 800 ms, a render before then uses 125dp.
        if (MyBaseConfig.isVipUser()) {
            spaceView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_125)
            ));
        } else if (binding.adBoxBanner.getVisibility() == View.VISIBLE) {
            spaceView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_165)
            ));
        } else {
            spaceView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_125)
            ));
        }
        binding.llPropertiesBox.addView(spaceView);
        // 渲染布局项目
        binding.prvWidget.setupWidgetConfig(widgetConfig);

        // The click hint shows when at least one layer has a non-empty clickScript; the loop stops
        // at the first such layer.
        boolean existClickEvent = false;
        for (int i = 0; i < widgetConfig.getLayers().size(); i++) {
            if (!TextUtils.isEmpty(widgetConfig.getLayers().get(i).getClickScript())) {
                existClickEvent = true;
                break;
            }
        }
        binding.tvHintClick.setVisibility(existClickEvent ? View.VISIBLE : View.GONE);
    }


    /**
     * 存储权限请求回调
     *
     * @param requestCode 请求码
     * @param permissions 权限
     */
    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
        // Both permission callbacks first close the permission hint window held on the shared
        // ToastHelper and clear that reference.
        ToastHelper toastHelper = NetworkUtils.toastHelper;
        EasyWindow window = toastHelper.permissionWindow;
        if (window != null) {
            window.cancel();
        }
        toastHelper.permissionWindow = null;
        // The storage request code is 15830 plus the STORAGE_CODE ordinal. Any other code only
        // closes the hint window.
        if (requestCode == (15830 + PermissionCode.STORAGE_CODE.ordinal())) {
            boolean flag = true;
            for (String perm : PermissionCode.STORAGE_CODE.getPerms()) {
                // The dialog opens only when the granted list lacks at least one of the storage
                // permissions.
                if (!permissions.contains(perm)) {
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                Log.e("EditWidgetActivity", "组件编辑页，onPermissionsGranted  showPermissionsDeniedDialog");
                showStoragePermissionDialog();
            }
        }
    }

    /**
     * 存储权限请求回调
     *
     * @param requestCode 请求码
     * @param permissions 权限
     */
    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        ToastHelper toastHelper = NetworkUtils.toastHelper;
        EasyWindow window = toastHelper.permissionWindow;
        if (window != null) {
            window.cancel();
        }
        toastHelper.permissionWindow = null;
        Log.e("EditWidgetActivity", "组件编辑页，onPermissionsDenied  ");
        // Any denial carrying the storage code goes to showStoragePermissionDialog, which chooses
        // between the settings dialog and a toast.
        if (requestCode == (15830 + PermissionCode.STORAGE_CODE.ordinal())) {
            showStoragePermissionDialog();
        }
    }


    /**
     * 显示存储相关权限被拒绝之后显示的警告框
     */
    public final void showStoragePermissionDialog() {
        // alreadyShow stays true only if a rationale would still be shown for every storage
        // permission. shouldShowRequestPermissionRationale returns false after a permanent denial
        // or before the first request, so one such permission switches to the settings dialog;
        // otherwise only a toast appears.
        boolean alreadyShow = true;
        for (String per : PermissionCode.STORAGE_CODE.getPerms()) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, per)) {
                alreadyShow = false;
                break;
            }
        }
        if (!alreadyShow) {
            /*权限被拒绝的情况，需要手动前往手机设置页开启*/
            GeneralInfoDialog generalInfoDialog = new GeneralInfoDialog(this);
            generalInfoDialog.binding.tvInfoTitle.setText("申请授权失败");
            generalInfoDialog.binding.tvInfoContent.setText("请前往设置页开启\"存储\"权限后重试");
            generalInfoDialog.binding.btnRight.setText("确定");

            // The right button opens this app's system details page through a package URI. The
            // left button is hidden, so this is the only action in the dialog.
            generalInfoDialog.setRightClickListener((dialog, v) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            });

            generalInfoDialog.binding.btnLeft.setVisibility(View.GONE);
            generalInfoDialog.show();
        } else {
            ToastHelper.showToast("由于缺少存储权限，无法选择相册图片，请前往设置页授权后重试");
        }
    }

    /**
     * 设备状态变化广播监听器
     */
    public class DeviceParamsReceiver extends BroadcastReceiver {

        public static final int DEFAULT_VALUE = 0;

        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.e("EditWidgetActivity", "组件刷新：编辑页面收到通知：" + intent.getAction());
            // Actions other than the refresh action are ignored.
            if (!"com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_DEVICE_PARAMS".equals(intent.getAction())) {
                return;
            }
            // The rebuild is posted to a bound view's message queue and runs only when
            // widgetConfig exists, so a refresh that arrives before the config loads has no
            // effect.
            binding.llBottomVip.post(() -> {
                /*刷新预览*/
                if (widgetConfig != null) {
                    binding.prvWidget.setupWidgetConfig(widgetConfig);
                }
            });
        }

    }

}
