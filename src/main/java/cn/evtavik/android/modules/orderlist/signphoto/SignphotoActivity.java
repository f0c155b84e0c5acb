/*
 * Shows a screen that gets the title "上传签约照片" when it is created and closes when the top_left
 * control is tapped; ButterKnife.bind fills the view fields.
 */
package cn.evtavik.android.modules.orderlist.signphoto;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class SignphotoActivity extends BaseActivity{

    private List<String> list = new ArrayList<>();

    private DialogUtil listDialogUtil;

    @BindView(R.id.top_title)
    TextView top_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_photo);
        // bind has to run after setContentView so the views exist, and before top_title is used,
        // or top_title is still null.
        ButterKnife.bind(this);

        top_title.setText("上传签约照片");
    }

    @OnClick({R.id.top_left})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
