/*
 * Runs the two steps of a BaseVipPayActivity's one-key login. Mode 0 runs off the main thread,
 * waits 500 ms, builds a JSON string with a random UUID account and posts a mode 1 task to the
 * activity's root view. Mode 1 then runs on that view's thread, logs the string and quits the
 * login page.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

public final class VipLoginTask implements Runnable {
    public final String token;
    public final BaseVipPayActivity activity;
    public final int mode;

    public VipLoginTask(BaseVipPayActivity baseVipPayActivity, String string, int mode) {
        this.mode = mode;
        this.activity = baseVipPayActivity;
        this.token = string;
    }

    @Override
    public final void run() {
        String token = this.token;
        BaseVipPayActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // getClass() throws NullPointerException if activity is null, before the sleep.
                activity.getClass();
                String json = "";

                try {
                    Log.i("BaseActivity", "友盟 一键登录换号");

                    Thread.sleep(500);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("account", UUID.randomUUID().toString());
                    jsonObject.put("phoneNumber", "***********");
                    json = jsonObject.toString();

                } catch (Exception e) {
                    // On an interrupted sleep or a failed put, json stays empty and is still
                    // handed to the mode 1 task.
                    e.printStackTrace();
                }

                VipLoginTask task = new VipLoginTask(activity, json, 1);
                activity.binding.getRoot().post(task);
                break;
            }
            default: {
                activity.getClass();
                Log.i("BaseActivity", "友盟 一键登录 登陆成功 result: " + token);
                activity.verifyHelper.quitLoginPage();
                break;
            }
        }
    }
}
