// Stand-in for the Umeng number-verification SDK's custom-view click callback
// (com.umeng.umverify.listener.UMCustomInterface).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {

    void onClick(Context context);
}
