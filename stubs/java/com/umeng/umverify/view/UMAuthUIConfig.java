// Stand-in for the Umeng number-verification SDK's auth-page look (com.umeng.umverify.view
// .UMAuthUIConfig) and its Builder, with the setters the app calls. The stand-in shows no auth
// page (the token is answered at once), so the config is only kept by UMVerifyHelper.
package com.umeng.umverify.view;

public final class UMAuthUIConfig {
    private final Builder values;

    private UMAuthUIConfig(Builder values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "UMAuthUIConfig{privacy=" + values.privacyName + " " + values.privacyUrl
                + ", logo=" + values.logoImgPath + ", orientation=" + values.screenOrientation + "}";
    }

    public static final class Builder {
        private String privacyName;
        private String privacyUrl;
        private int privacyBaseColor;
        private int privacyLinkColor;
        private boolean privacyChecked;
        private boolean checkboxHidden;
        private int statusBarColor;
        private int statusBarUiFlag;
        private boolean lightColor;
        private String pageInAnimIn;
        private String pageInAnimOut;
        private String pageOutAnimIn;
        private String pageOutAnimOut;
        private String vendorPrivacyPrefix;
        private String vendorPrivacySuffix;
        private String logoImgPath;
        private int screenOrientation;

        public Builder setAppPrivacyOne(String name, String url) {
            privacyName = name;
            privacyUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            privacyBaseColor = baseColor;
            privacyLinkColor = linkColor;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyChecked = checked;
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            checkboxHidden = hidden;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            statusBarUiFlag = flag;
            return this;
        }

        public Builder setLightColor(boolean light) {
            lightColor = light;
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            pageInAnimIn = enterAnim;
            pageInAnimOut = exitAnim;
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            pageOutAnimIn = enterAnim;
            pageOutAnimOut = exitAnim;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            logoImgPath = path;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            screenOrientation = orientation;
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(this);
        }
    }
}
