package cn.evtavik.android.utils;

/** 公用小工具 */
public class CommonUtil {

    /** 订单状态号转成状态名；负数是审核失败（-1 初审，-3 复审） */
    public static String getstatus(int status) {
        switch (status) {
            case -1:
                return "初审失败";
            case -3:
                return "复审失败";
            case 0:
                return "订单生成";
            case 1:
                return "初审中";
            case 2:
                return "待补充资料";
            case 3:
                return "复审中";
            case 4:
                return "签订合同";
            case 5:
                return "待交车";
            case 6:
                return "交车完成";
            default:
                return "";
        }
    }

    public static String getstatus(String status) {
        try {
            return getstatus(Integer.parseInt(status.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
