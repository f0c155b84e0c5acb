package cn.evtavik.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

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

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
