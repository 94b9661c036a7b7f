/*
 * Runs the two steps of a BaseMineFragment's one-key login. Mode 0 runs off the main thread, waits
 * 500 ms, builds a JSON string and posts a mode 1 task to the fragment's root view. Mode 1 then
 * runs on that view's UI thread, logs the string and quits the login page.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

public final class MineLoginTask implements Runnable {
    public final String token;
    public final BaseMineFragment fragment;
    public final int mode;

    public MineLoginTask(BaseMineFragment fragment, String string, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.token = string;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BaseMineFragment fragment = this.fragment;
                // getClass() throws NullPointerException here if fragment is null, before any work
                // is done.
                fragment.getClass();
                String json = "";

                try {
                    Log.i("BaseMineFragment", "友盟 一键登录换号");

                    Thread.sleep(500);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("account", UUID.randomUUID().toString());
                    jsonObject.put("phoneNumber", "***********");
                    json = jsonObject.toString();

                } catch (Exception e) {
                    // If the sleep is interrupted or a put fails, json stays empty and the mode 1
                    // task is still posted with it.
                    e.printStackTrace();
                }

                MineLoginTask task = new MineLoginTask(fragment, json, 1);
                fragment.binding.getRoot().post(task);
                break;
            }
            default: {
                BaseMineFragment fragment = this.fragment;

                String token = this.token;
                fragment.getClass();
                Log.i("BaseMineFragment", "友盟 一键登录 登陆成功 result: " + token);
                fragment.verifyHelper.quitLoginPage();
                break;
            }
        }
    }
}
