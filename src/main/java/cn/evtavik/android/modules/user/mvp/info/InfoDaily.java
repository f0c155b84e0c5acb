/*
 * Read-only holder for four identity fields (real name, ID card, phone number and bank card), all
 * strings with only getters, so a reflection-based mapper fills them by field name.
 */
package cn.evtavik.android.modules.user.mvp.info;

/** 四要素（supplyinfo 的 result.fourmain） */
public class InfoDaily {
    private String realname;
    private String idcard;
    private String phone_number;
    private String bankcard;

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getBankcard() {
        return bankcard;
    }
}
