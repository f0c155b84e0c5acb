package cn.evtavik.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/** 页面上的各种提示框 */
public class DialogUtil {

    private final Context context;
    private Dialog dialog;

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

    /** 以 content 为内容的对话框（content 自带标题栏，title 作为窗口的标题） */
    public void showLoginListDialog(String title, View content) {
        dismissDialog();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle(title);
        dialog.setContentView(content);
        dialog.show();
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
}
