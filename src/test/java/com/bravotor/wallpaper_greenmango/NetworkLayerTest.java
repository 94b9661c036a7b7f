/*
 * Exercises the app's HTTP stack directly rather than through screens. Before each test, configure
 * initializes MMKV and sets EasyHttp up with a new OkHttpClient, an ApiServer pointed at
 * MyBaseConfig's host, and the app's ResponseHandler. Each request gets an Answer listener that
 * stores whichever callback fires, and await waits until something is stored. The tests check that
 * silent login returns a stable guest token per device id, and that a user-info request without a
 * token comes back as a bean carrying code 401.
 */
package com.bravotor.wallpaper_greenmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.annotation.NonNull;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.bravotor.lib_base.data.net.config.ApiServer;
import com.bravotor.lib_base.data.net.config.ResponseHandler;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's network layer (ApiServer, ResponseHandler and the API classes) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void configure() {
        // as BaseModuleInit sets EasyHttp up
        ApiServer apiServer = new ApiServer();
        apiServer.host = MyBaseConfig.getBaseApiHost();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // into() installs the configuration; since this runs before each test, every test gets a
        // new client and handler.
        EasyConfig.with(new OkHttpClient()).setServer(apiServer)
                .setHandler(new ResponseHandler(RuntimeEnvironment.getApplication())).into();
    }

    /** Records the one answer of a request: the bean or the failure. */
    private static class Answer<T> implements OnHttpListener<T> {
        /**
         * Holds the bean or the throwable; null means no answer yet, which is what await waits on.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onHttpSuccess(@NonNull T result) {
            value.set(result);
        }

        @Override
        public void onHttpFail(@NonNull Throwable throwable) {
            value.set(throwable);
        }

        /**
         * Returns Object, so callers cast to the bean type; if a failure arrived instead, the cast
         * throws ClassCastException and the test fails.
         */
        Object await() throws InterruptedException {
            TestServer.idleUntil(() -> value.get() != null);
            return value.get();
        }
    }

    /**
     * These named subclasses give each request a listener whose bean type is fixed in the class
     * declaration.
     */
    private static class LoginAnswer extends Answer<PostSilenceLoginApi.PostSilenceLoginBean> {
    }

    private static class UserInfoAnswer extends Answer<GetUserInfoApi.GetUserInfoBean> {
    }

    private static String guestToken(String deviceId) throws InterruptedException {
        LoginAnswer answer = new LoginAnswer();
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostSilenceLoginApi(deviceId, "1.0.0", "", "", "", "", "")).request(answer);
        return ((PostSilenceLoginApi.PostSilenceLoginBean) answer.await()).getToken();
    }

    @Test
    public void silentLoginGivesTheSameGuestTokenToTheSameDevice() throws InterruptedException {
        String first = guestToken("device-1");

        assertNotNull(first);
        // The same device id yields the same token twice, and a different device gets a different
        // token.
        assertEquals(first, guestToken("device-1"));
        assertFalse(first.equals(guestToken("device-2")));
    }

    @Test
    public void requestWithoutTokenReachesTheListenerAs401() throws InterruptedException {
        UserInfoAnswer answer = new UserInfoAnswer();
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetUserInfoApi()).request(answer);

        // The 401 must arrive through onHttpSuccess as a bean carrying that code; had it come as a
        // failure, the cast here would throw.
        assertEquals(Integer.valueOf(401), ((GetUserInfoApi.GetUserInfoBean) answer.await()).getCode());
    }
}
