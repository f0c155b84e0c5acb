package cn.evtavik.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/** 页面上的各种提示框 */
public class DialogUtil {

    private final Context context;
    private AlertDialog dialog;

    public DialogUtil(Context context) {
        this.context = context;
    }

    /** 资料有改动未保存时离开页面的确认：离开则关闭页面 */
    public void ShowSaveInfoDialog() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("资料已修改但还未保存，确定要离开吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /** 带标题的选择列表，点中一项交给 listener */
    public void showListDialog(String title, List<String> items, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(listener);
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(listView).show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** 邀请好友页面打开时的活动提示 */
    public void showInviteDialog() {
        new AlertDialog.Builder(context)
                .setTitle("邀请好友")
                .setMessage("推荐好友购车，立得2000奖励！好友购车最高立减6000元！")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** 邀请活动的规则（服务器返回的 regular） */
    public void showInviteHuodongDialog(String regular) {
        new AlertDialog.Builder(context)
                .setTitle("活动规则")
                .setMessage(regular)
                .setPositiveButton("知道了", null)
                .show();
    }

    /** 从首页提醒进入客户管理时的说明（只显示一次，由调用方记下已显示过） */
    public void showRemindDialog() {
        dialog = new AlertDialog.Builder(context)
                .setTitle("跟进提醒")
                .setMessage("已按提醒为您筛选出需要跟进的客户，点击列表右上方的时间可以切换排序方式。")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** 以调用方给的布局显示对话框（布局里的标题和按钮由调用方设置，title 只作窗口的无障碍标题），关闭用 dismissDialog */
    public void showLoginListDialog(String title, View view) {
        dialog = new AlertDialog.Builder(context).setView(view).show();
        dialog.getWindow().setTitle(title);
    }
}
