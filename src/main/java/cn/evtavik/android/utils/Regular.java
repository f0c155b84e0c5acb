package cn.evtavik.android.utils;

public class Regular {

    /** 大陆手机号码：1 开头的 11 位数字，第二位 3-9 */
    public static boolean checkiphone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
