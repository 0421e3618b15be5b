package com.rensanex.framework.network;

/** The newest app version from app/getNewAppVer: "x.y.z" and the apk URL. */
public class CheckVersion {

    private String ver;
    private String url;

    public String getVer() {
        return ver;
    }

    public String getUrl() {
        return url;
    }
}
