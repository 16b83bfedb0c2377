/*
 * Holds package information: a config value plus help, privacy and user licence URLs. config is
 * kept as a raw string here rather than as a nested object.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 包信息
 */
public class PackageBean {

    private String config;
    private String helpurl;
    private String privacyurl;
    private String userlicence;

    public String getConfig() {
        return config;
    }

    public String getHelpurl() {
        return helpurl;
    }

    public String getPrivacyurl() {
        return privacyurl;
    }

    public String getUserlicence() {
        return userlicence;
    }
}
