/*
 * Serializable holder of two String properties, retu and emg, each read and written only through
 * its getter and setter.
 */
package cn.evtavik.android.modules.login.mvp;

import java.io.Serializable;

public class LoginDaily implements Serializable {
    private String retu;
    private String emg;

    public String getRetu() {
        return retu;
    }

    public void setRetu(String retu) {
        this.retu = retu;
    }

    public String getEmg() {
        return emg;
    }

    public void setEmg(String emg) {
        this.emg = emg;
    }
}
