/*
 * Serves as a home-screen widget's configuration screen for one fixed cell size. onCreate takes
 * the widget id from the intent and presets a cancelled result. onResume lists the stored
 * configurations whose size matches getGridX and getGridY. applyWidgetConfig ties a chosen
 * configuration to the id, broadcasts setup to getProviderClass, opens MainActivity and returns
 * RESULT_OK. appWidgetId is the state these steps share, so applyWidgetConfig relies on onCreate
 * having run first.
 */
package com.bravotor.wallpaper_greenmango.ui.activity.select_widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.databinding.FragmentMyWidgetListBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;

import java.util.List;

// 选择小组件
public abstract class BaseSelectWidgetActivity extends BaseActivity<FragmentMyWidgetListBinding> {
    /**
     * Set in onCreate from EXTRA_APPWIDGET_ID; it is the id written into the database, the
     * broadcast and both results.
     */
    public int appWidgetId;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentMyWidgetListBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Default kept when the intent is null, which leads to the finish() below.
        appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        if (intent != null) {
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        Log.d("BaseSelectWidgetActivity", "onReceive 自定义消息," +
                "appWidgetIds=" +
                ",action=" + intent.getAction() +
                ",appWidgetId=" + appWidgetId);
        // With no widget to configure, the screen closes at once, before any result is set.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        // Presetting RESULT_CANCELED with the id means that leaving by Back tells the host the
        // widget was not configured; applyWidgetConfig overwrites this result.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(Activity.RESULT_CANCELED, resultValue);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on each resume rather than once, so records added while the screen was hidden show
        // on return; the size pair is, for example, 2 and 1 in SelectWidget21Activity.
        List<WidgetConfigDO> recordList = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordForXY(getGridX(), getGridY());
        // Null and empty are treated alike, so showWidgetList only ever gets a non-empty list.
        if (recordList == null || recordList.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.emptyContainer.setVisibility(View.GONE);
            showWidgetList(recordList);
        }
    }

    @Override
    public void onSingleClick(View v) {
    }

    // 显示小组件列表
    public abstract void showWidgetList(List<WidgetConfigDO> recordList);

    // 应用小组件配置
    public final void applyWidgetConfig(WidgetConfigDO recordWidgetConfigDO) {
        // 配置尚未绑定小组件时,直接绑定当前widgetId
        if (recordWidgetConfigDO.getWidgetId() == -1) {
            // A widgetId of -1 marks a configuration no widget uses yet, so it is claimed in
            // place.
            MyAppDatabase.getInstance().getWidgetConfigHelper().updateRecordWidgetId(
                    recordWidgetConfigDO.getId(),
                    appWidgetId);
            // Keeps the passed object in step with the row just updated.
            recordWidgetConfigDO.setWidgetId(appWidgetId);
        } else {
            // 否则复制一份配置并绑定当前widgetId
            WidgetConfigDO copyNewRecordWidgetConfigDO = new WidgetConfigDO();
            // The configuration already belongs to a widget, so a copy is inserted and that widget
            // keeps its record; every field is copied except the id, which is not set, and the
            // create time, which becomes now.
            copyNewRecordWidgetConfigDO.setPreviewImgPath(recordWidgetConfigDO.getPreviewImgPath());
            copyNewRecordWidgetConfigDO.setWidgetId(appWidgetId);
            copyNewRecordWidgetConfigDO.setConfigId(recordWidgetConfigDO.getConfigId());
            copyNewRecordWidgetConfigDO.setWidgetName(recordWidgetConfigDO.getWidgetName());
            copyNewRecordWidgetConfigDO.setX(recordWidgetConfigDO.getX());
            copyNewRecordWidgetConfigDO.setY(recordWidgetConfigDO.getY());
            copyNewRecordWidgetConfigDO.setWidth(recordWidgetConfigDO.getWidth());
            copyNewRecordWidgetConfigDO.setHeight(recordWidgetConfigDO.getHeight());
            copyNewRecordWidgetConfigDO.setPreviewWidth(recordWidgetConfigDO.getPreviewWidth());
            copyNewRecordWidgetConfigDO.setPreviewHeight(recordWidgetConfigDO.getPreviewHeight());
            copyNewRecordWidgetConfigDO.setScaleWidth(recordWidgetConfigDO.getScaleWidth());
            copyNewRecordWidgetConfigDO.setScaleHeight(recordWidgetConfigDO.getScaleHeight());
            copyNewRecordWidgetConfigDO.setCreateTime(System.currentTimeMillis());
            copyNewRecordWidgetConfigDO.setWidgetConfigBO(recordWidgetConfigDO.getWidgetConfigBO());
            copyNewRecordWidgetConfigDO.setWidgetConfigVO(recordWidgetConfigDO.getWidgetConfigVO());
            MyAppDatabase.getInstance().getWidgetConfigHelper().insertRecord(copyNewRecordWidgetConfigDO);
        }

        // 发送广播
        Intent intent = new Intent();
        // The explicit component limits the setup broadcast to this screen's provider, for example
        // GeneralWidget21Provider for the 2x1 screen.
        intent.setComponent(new ComponentName(BaseSelectWidgetActivity.this, getProviderClass()));
        intent.setAction("com.bravotor.wallpaper_greenmango.GeneralWidget.ACTION_SETUP");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        BaseSelectWidgetActivity.this.sendBroadcast(intent);

        // 启动main界面
        Intent startMainActivityIntent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK clears the current task, so MainActivity starts as its only
        // activity, without this configuration screen under it.
        startMainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startMainActivityIntent.putExtra("srcPage", "BaseSelectWidgetActivity");
        BaseSelectWidgetActivity.this.startActivity(startMainActivityIntent);
        // The widget is configured now: the launcher keeps it (the RESULT_CANCELED set in onCreate
        // would make it drop the widget).
        setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        // Finishing after setResult delivers RESULT_OK to the host.
        BaseSelectWidgetActivity.this.finish();
    }

    // 当前页面所代表的小组件占多少格子
    public abstract int getGridX();

    /**
     * Each subclass returns constants here and in getGridX; the pair filters the onResume query.
     */
    public abstract int getGridY();

    // 小组件所对应的provider类
    public abstract Class getProviderClass();


}
