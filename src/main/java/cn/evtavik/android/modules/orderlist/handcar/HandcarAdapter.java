/*
 * Reuses CreditAdapter unchanged for the handover photo grid, keeping the same image cells and the
 * trailing add cell.
 */
package cn.evtavik.android.modules.orderlist.handcar;

import android.content.Context;

import java.util.List;

import cn.evtavik.android.modules.user.mvp.credit.CreditAdapter;

/** 交车照片网格，最后一格为“添加”：与征信报告图片网格相同 */
public class HandcarAdapter extends CreditAdapter {

    public HandcarAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
