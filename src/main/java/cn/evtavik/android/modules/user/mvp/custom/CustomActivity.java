/*
 * Shows a screen with a back control and an activity_custom_lianxikefu button, both routed to
 * onclick by the ButterKnife binding made in onCreate. The back control closes the activity, and
 * the button places a phone call through ACTION_CALL, but only when the CALL_PHONE permission is
 * already held.
 */
package cn.evtavik.android.modules.user.mvp.custom;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;

public class CustomActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        // Binding must follow setContentView, because the binding looks its views up in the
        // inflated layout; it also attaches onclick to both click ids.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.top_left, R.id.activity_custom_lianxikefu})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                this.finish();
                break;
            case R.id.activity_custom_lianxikefu:

                try{
                    // ACTION_CALL dials at once without showing the dialer, which is why the start
                    // is gated on the CALL_PHONE runtime permission below.
                    Intent phoneintent = new Intent("android.intent.action.CALL", Uri.parse("tel:0000-0000000"));
                    //启动

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    }else{
                        // Reached only when CALL_PHONE is granted; without it the click has no
                        // visible effect.
                        startActivity(phoneintent);
                    }

                }catch (Exception e){

                }


                break;
        }
    }

}
