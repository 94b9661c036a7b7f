// Stand-in backend (see StubServer): one account, a guest's (per device) or a user's (per phone),
// with its profile and VIP state.
package stubserver;

public final class Account {
    /** The device id of a guest, or null for a user (and for a guest whose device sent no id). */
    public final String deviceId;
    /** The phone number of a user, or null for a guest. */
    public final String phone;

    public String nickname = "";
    /** Avatar image URL; empty for none. */
    public String avatar = "";
    /** Whether the account came through an ad campaign (attributed). */
    public boolean promotion;
    /** Id of the VIP package last bought; null when never VIP. */
    public Long vipPackageId;
    public boolean vipLifelong;
    /** End of the VIP time (ms since the epoch) of a package that is not for life. */
    public long vipUntil;

    public Account(String deviceId, String phone) {
        this.deviceId = deviceId;
        this.phone = phone;
    }

    public boolean isUser() {
        return phone != null;
    }

    /** Whether the account is VIP now: for life, or before the end of its VIP time. */
    public boolean isVip() {
        return vipPackageId != null && (vipLifelong || vipUntil > System.currentTimeMillis());
    }
}
