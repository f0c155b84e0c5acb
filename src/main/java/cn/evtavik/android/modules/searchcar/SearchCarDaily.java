/*
 * Serializable holder for two strings, emg and retu, read and written only through plain getters
 * and setters.
 */
package cn.evtavik.android.modules.searchcar;

import java.io.Serializable;

public class SearchCarDaily implements Serializable {

    private String emg;

    private String retu;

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
