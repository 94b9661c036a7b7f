package device.identifier;

import android.util.Log;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bytedance.applog.alink.IALinkListener;

import java.util.Map;

/**
 * A merged class: the int given to the constructor picks its role. 4 is the AppLog deep-link
 * listener set in BaseSplashActivity.initAppLog, 14 is the DEV and 15 the TEST environment config.
 */
public final class IdentifierClient implements EnvironmentConfigInterface, IALinkListener {
    public final int a;

    public IdentifierClient(int i) {
        this.a = i;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return a == 14 ? EnvironmentEnum.DEV : EnvironmentEnum.TEST;
    }

    /** AppLog 深度链接回调：只记录路由参数 */
    @Override
    public void onALinkData(Map<String, String> routingInfo, Exception exception) {
        if (exception != null) {
            Log.e("BaseSplashActivity", "AdSpark onALinkData 失败：" + exception.getMessage());
            return;
        }
        Log.i("BaseSplashActivity", "AdSpark onALinkData：" + routingInfo);
    }
}
