package v3;

import android.util.Log;

/**
 * A merged Runnable of the app: kind picks its role, owner is the login listener that started it
 * (MineTokenListener or VipTokenListener) and token the one-tap login token it was given.
 * <ul>
 * <li>2: run on its own thread once a one-tap login token arrived and the fast login went out:
 * records the token.</li>
 * </ul>
 */
public final class TokenRunnable implements Runnable {
    public final Object owner;
    public final String token;
    public final int kind;

    public TokenRunnable(Object owner, String token, int kind) {
        this.owner = owner;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                Log.i(owner.getClass().getSimpleName(), "友盟 一键登录 token 已提交：" + token);
                break;
            default:
                break;
        }
    }
}
