package cn.evtavik.android.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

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

    /** 图片转成 PNG 字节（微信分享的缩略图）；needRecycle 为 true 时随后回收图片 */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /** 图片转成不超过 32KB 的 JPEG 字节（微信分享缩略图的上限），必要时逐步降低质量 */
    public static byte[] bmpToByteArray2(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 32 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
