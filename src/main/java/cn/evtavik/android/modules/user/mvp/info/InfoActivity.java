/*
 * Shows eight photo slots for one order (identity card, vehicle licence and bank card), lets the
 * user replace each slot's image from an image picker, and saves the resulting server image
 * addresses. On start it reads orderid from the intent and, if that is non-empty, asks
 * InfoPresenter for the stored images. getinfoSuccessed fills the eight address fields, draws each
 * non-empty image and copies each address into both oldBean and newBean. Clicking a slot stores
 * its number in type; the picked file is then compressed off the main thread, shown, and passed to
 * the presenter, and loadImageSuccessed writes the returned address into the matching field and
 * into newBean only. Back and the left title button finish at once when oldBean equals newBean and
 * otherwise show a save dialog, while the right title button sends all eight addresses with
 * orderid.
 */
package cn.evtavik.android.modules.user.mvp.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.manager.ImageManager;
import cn.evtavik.android.utils.DialogUtil;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.a_2;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoActivity extends AppCompatActivity implements InfoContract.View {
    DialogUtil dialogUtil;
    /**
     * Built with this activity as its view; the activity forwards loadImage, getinfo and
     * saveImageInfo to it. The callbacks below parse replies as JSON strings that carry an
     * errorCode field.
     */
    InfoPresenter infoPresenter = new InfoPresenter(this);
    private static final String TAG = "InfoActivity";
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_title_right)
    TextView top_title_right;
    @BindView(R.id.activity_upload_iamge1)
    ImageView activity_upload_iamge1;
    @BindView(R.id.activity_upload_iamge2)
    ImageView activity_upload_iamge2;
    @BindView(R.id.activity_upload_iamge3)
    ImageView activity_upload_iamge3;
    @BindView(R.id.activity_upload_iamge4)
    ImageView activity_upload_iamge4;
    @BindView(R.id.activity_upload_iamge5)
    ImageView activity_upload_iamge5;
    @BindView(R.id.activity_upload_iamge6)
    ImageView activity_upload_iamge6;
    @BindView(R.id.activity_upload_iamge7)
    ImageView activity_upload_iamge7;
    @BindView(R.id.activity_upload_iamge8)
    ImageView activity_upload_iamge8;

    /**
     * The eight fields hold server-side image addresses, not local paths. They start empty, are
     * filled by getinfoSuccessed or loadImageSuccessed, and are displayed by putting
     * Config.peizhiurl in front of them.
     */
    private String driving_license_page = "";//正副本信息一张
    private String bankcard_image_reverse = "";//银行卡信息背页一张
    private String face_with_idcard_image = "";//手持身份证免冠照片&免冠照片（二选一）
    private String idcard_image_reverse = "";//身份证国徽页一张（带国徽）
    private String idcard_image = "";//身份证明照一张（带头相）
    private String bankcard_image = "";//银行卡信息基本信息哪页一张
    private String face_image = "";//身份证头像
    private String driving_license_image = "";//行驶证信息一张
    private InfoImageDaily infoImageDaily;
    /**
     * Last address parsed by loadImageSuccessed; all slots share it, so it reflects only the most
     * recent reply.
     */
    private String imageaddress = "";
    /**
     * Empty by default and null if the intent lacks the extra; getinfo skips the fetch in both
     * cases because TextUtils.isEmpty is true for null.
     */
    private String orderid = "";
    /**
     * Created the first time the user tries to leave with unsaved changes, and reused after that.
     */
    private DialogUtil mAlertDialog;
    /**
     * newBean tracks the current addresses and oldBean the ones loaded from the server; the
     * activity leaves without a prompt only when the two compare equal with equals.
     */
    private InfoUpBean newBean;//新的对象
    private InfoUpBean oldBean;//老的对象
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // orderid is read before getinfo runs, since getinfo uses it to decide whether to fetch
        // anything.
        if (intent != null) {
            orderid = intent.getStringExtra("orderid");
        }

        top_title.setText("资料上传审核");
        top_title_right.setVisibility(View.VISIBLE);
        oldBean = new InfoUpBean();//老的对象
        newBean = new InfoUpBean();//新的对象
        // The ImageLoader passed here loads any path into the given view with Glide, using the
        // application context. Any exception is swallowed, so onCreate still reaches getinfo.
        try {
            a_2.a().a(new ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    Glide.with(CustomApplication.getContext()).load(path).into(imageView);
                }
            });
        } catch (Exception e) {
        }
        // Runs only after both beans exist, because getinfoSuccessed writes into oldBean and
        // newBean.
        getinfo();
    }

    @OnClick({R.id.top_left, R.id.top_title_right, R.id.activity_upload_iamge1, R.id.activity_upload_iamge2, R.id.activity_upload_iamge3,
            R.id.activity_upload_iamge4, R.id.activity_upload_iamge5, R.id.activity_upload_iamge6, R.id.activity_upload_iamge7,
            R.id.activity_upload_iamge8, R.id.activity_info_save1, R.id.activity_info_save2, R.id.activity_info_save3,
            R.id.activity_info_save4, R.id.activity_info_save5})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.activity_upload_iamge1://身份证信息一张（带头相）
                type = 1;
                getphone();
                break;
            case R.id.activity_upload_iamge2://身份证国徽页一张（带国徽）

                type = 2;
                getphone();
                break;
            case R.id.activity_upload_iamge3://手持身份证免冠照片&免冠照片（二选一）

                type = 3;
                getphone();
                break;
            case R.id.activity_upload_iamge4://身份证头像

                type = 4;
                getphone();
                break;
            case R.id.activity_upload_iamge5://行驶证信息一张

                type = 5;
                getphone();
                break;
            case R.id.activity_upload_iamge6://正副本信息一张

                type = 6;
                getphone();
                break;
            case R.id.activity_upload_iamge7://银行卡信息基本信息哪页一张

                type = 7;
                getphone();
                break;
            case R.id.activity_upload_iamge8://银行卡信息背页一张

                type = 8;
                getphone();
                break;
            case R.id.top_left:

                Log.i(TAG, "onclick: oldBean    " + oldBean.getIdcard_image());
                Log.i(TAG, "onclick: newBean    " + newBean.getIdcard_image());
                // Leaves at once only when the beans compare equal; otherwise the save dialog is
                // shown and this code does not finish the activity.
                if (oldBean.equals(newBean)) {
                    finish();
                } else {
                    if (mAlertDialog == null) {
                        mAlertDialog = new DialogUtil(this);
                    }
                    mAlertDialog.ShowSaveInfoDialog();
                }
                break;
            case R.id.top_title_right://保存

                Log.i(TAG, "onclick: idcard_image   " + idcard_image);
                Log.i(TAG, "onclick: idcard_image_reverse   " + idcard_image_reverse);
                // Sends the fields as they stand, so a slot that was neither loaded nor replaced
                // goes out with its initial empty string. The argument order follows
                // saveImageInfo's parameter list, not slot order 1 to 8.
                saveImageInfo(orderid, driving_license_page, bankcard_image_reverse, face_with_idcard_image, idcard_image_reverse, idcard_image, bankcard_image, face_image, driving_license_image);
                break;
        }
    }

    /**
     * Compared in onActivityResult: only a REQUEST_LIST_CODE result leads to compression and
     * loadImage, while a REQUEST_CAMERA_CODE result is only logged.
     */
    private static final int REQUEST_LIST_CODE = 0;//多选
    private static final int REQUEST_CAMERA_CODE = 1;//单拍
    /**
     * Slot number set by onclick; it stays 0 until a slot is clicked, and in that case
     * onActivityResult matches no ImageView.
     */
    private int type = 0;

    /**
     * Holds the latest compressed file; each new compression overwrites it.
     */
    private File compressedImage;

    /**
     * Compression runs on the RxJava io scheduler and the result arrives on the main thread, so
     * the Glide call and loadImage run on the UI thread. A null file does nothing. Errors are only
     * printed, so the slot keeps its old image and newBean is unchanged.
     */
    public void compressImage(File actualImage, final ImageView imageView) {
        if (actualImage != null) {
            new Compressor(this)
                    .compressToFileAsFlowable(actualImage)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File compresseFile) {
                            compressedImage = compresseFile;
                            Glide.with(InfoActivity.this)
                                    .load(compressedImage)
                                    .into(imageView);
                            // The same ImageView goes to the presenter with the file, so
                            // loadImageSuccessed can match the reply back to its slot.
                            loadImage(compresseFile, imageView);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Reads the picked paths from the "result" extra and maps each one to a view through
            // the stored type, so every path in the list goes to the same slot. For example, after
            // a tap on activity_upload_iamge3, type is 3 and each picked path is compressed into
            // activity_upload_iamge3. Any exception, such as a missing list, is swallowed.
            if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    Log.i("pathListpath", path + "\n");
                    File file = new File(path);
                    ImageView imageView = null;
                    Log.i(TAG, "onActivityResult: 选择完图片" + type);
                    if (type == 1) {
                        imageView = activity_upload_iamge1;
                    } else if (type == 2) {
                        imageView = activity_upload_iamge2;
                    } else if (type == 3) {
                        imageView = activity_upload_iamge3;
                    } else if (type == 4) {
                        imageView = activity_upload_iamge4;
                    } else if (type == 5) {
                        imageView = activity_upload_iamge5;
                    } else if (type == 6) {
                        imageView = activity_upload_iamge6;
                    } else if (type == 7) {
                        imageView = activity_upload_iamge7;
                    } else if (type == 8) {
                        imageView = activity_upload_iamge8;
                    }
                    compressImage(file, imageView);
                }
            } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
                // Only logged; no slot or field changes for this request code.
                String path = data.getStringExtra("result");
                Log.i("requestCodeListpath", path + "\n");
            }
        } catch (Exception e) {


        }
    }

    @Override
    public void getphone() {
        // Any exception here is swallowed, and type keeps the number of the slot that was clicked.
        try {
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选
                    .multiSelect(false)
                    // 确定按钮文字
                    .btnText("确定")
                    // 确定按钮文字颜色
                    .btnTextColor(Color.WHITE)
                    // 使用沉浸式状态栏
                    .statusBarColor(Color.parseColor("#1c1c20"))
                    // 返回图标ResId
                    .backResId(R.drawable.icon_back)
                    // 标题
                    .title("选择图片")
                    // 标题文字颜色
                    .titleColor(Color.WHITE)
                    // TitleBar背景色
                    .titleBgColor(Color.parseColor("#1c1c20"))
                    // 所有图片文字
                    .allImagesText("所有图片")
                    // 第一个是否显示相机
                    .needCamera(true)
                    // 最大选择图片数量
                    .maxNum(9)
                    .build();
            // 跳转到图片选择器
            a_2.a().a(this, config, REQUEST_LIST_CODE);
        } catch (Exception e) {

        }
    }

    @Override
    public void loadImage(File imgFile, final ImageView imageView) {
        // Only delegates; the ImageView goes along as the key for the later reply.
        infoPresenter.loadImage(imgFile, imageView);
    }

    @Override
    public void getinfo() {
        if (!TextUtils.isEmpty(orderid)) {
            infoPresenter.getinfo(orderid);

        }
    }

    @Override
    public void getinfoSuccessed(String json) {
        // Handles only errorCode 0, taking the images from result.img and deserializing them into
        // InfoImageDaily. Any other code or a JSONException leaves the fields and both beans
        // untouched.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            int errorcode = jsonObject.getInt("errorCode");
            if (errorcode == 0) {
                JSONObject result = jsonObject.getJSONObject("result");
                JSONObject img = result.getJSONObject("img");
                infoImageDaily = JsonUtils.deserialize(img.toString(),InfoImageDaily.class);
                idcard_image = infoImageDaily.getIdcard_image();//身份证信息一张（带头相）
                idcard_image_reverse = infoImageDaily.getIdcard_image_reverse();//身份证国徽页一张（带国徽）
                face_with_idcard_image = infoImageDaily.getFace_with_idcard_image();//手持身份证免冠照片&免冠照片（二选一）
                face_image = infoImageDaily.getFace_image();//身份证头像
                driving_license_image = infoImageDaily.getDriving_license_image();//行驶证信息一张
                driving_license_page = infoImageDaily.getDriving_license_page();//正副本信息一张
                bankcard_image = infoImageDaily.getBankcard_image();//银行卡信息基本信息哪页一张
                bankcard_image_reverse = infoImageDaily.getBankcard_image_reverse();//银行卡信息背页一张

                // Each of the eight blocks shows the image at Config.peizhiurl plus the address
                // and puts the same value into both beans. Right after loading, the two beans
                // therefore hold the same address for every slot.
                if (!TextUtils.isEmpty(idcard_image)) {
                    ImageManager.getInstance().displayImage(Config.peizhiurl + idcard_image, activity_upload_iamge1, ImageManager.getNewsHeadOptions());
                    oldBean.setIdcard_image(idcard_image);
                    newBean.setIdcard_image(idcard_image);

                } else {
                    oldBean.setIdcard_image("");
                    newBean.setIdcard_image("");

                }
                if (!TextUtils.isEmpty(idcard_image_reverse)) {
                    ImageManager.getInstance().displayImage(Config.peizhiurl + idcard_image_reverse, activity_upload_iamge2, ImageManager.getNewsHeadOptions());
                    oldBean.setIdcard_image_reverse(idcard_image_reverse);
                    newBean.setIdcard_image_reverse(idcard_image_reverse);

                } else {
                    oldBean.setIdcard_image_reverse("");
                    newBean.setIdcard_image_reverse("");

                }
                if (!TextUtils.isEmpty(face_with_idcard_image)) {
                    ImageManager.getInstance().displayImage(Config.peizhiurl + face_with_idcard_image, activity_upload_iamge3, ImageManager.getNewsHeadOptions());
                    oldBean.setFace_with_idcard_image(face_with_idcard_image);
                    newBean.setFace_with_idcard_image(face_with_idcard_image);

                } else {
                    oldBean.setFace_with_idcard_image("");
                    newBean.setFace_with_idcard_image("");

                }
                if (!TextUtils.isEmpty(face_image)) {
                    ImageManager.getInstance().displayImage(Config.peizhiurl + face_image, activity_upload_iamge4, ImageManager.getNewsHeadOptions());
                    oldBean.setFace_image(face_image);
                    newBean.setFace_image(face_image);

                } else {
                    oldBean.setFace_image("");
                    newBean.setFace_image("");

                }
                if (!TextUtils.isEmpty(driving_license_image)) {
                    ImageManager.getInstance().displayImage(Config.peizhiurl + driving_license_image, activity_upload_iamge5, ImageManager.getNewsHeadOptions());
                    oldBean.setDriving_license_image(driving_license_image);
                    newBean.setDriving_license_image(driving_license_image);

                } else {
                    oldBean.setDriving_license_image("");
                    newBean.setDriving_license_image("");

                }
                if (!TextUtils.isEmpty(driving_license_page)) {
                    ImageManager.getInstance().displayImage(Config.peizhiurl + driving_license_page, activity_upload_iamge6, ImageManager.getNewsHeadOptions());
                    oldBean.setDriving_license_page(driving_license_page);
                    newBean.setDriving_license_page(driving_license_page);

                } else {
                    oldBean.setDriving_license_page("");
                    newBean.setDriving_license_page("");

                }
                if (!TextUtils.isEmpty(bankcard_image)) {
                    ImageManager.getInstance().displayImage(Config.peizhiurl + bankcard_image, activity_upload_iamge7, ImageManager.getNewsHeadOptions());
                    oldBean.setBankcard_image(bankcard_image);
                    newBean.setBankcard_image(bankcard_image);

                } else {
                    // Both beans get the same field value here too, so an empty bank-card slot
                    // does not make them differ.
                    oldBean.setBankcard_image(bankcard_image);
                    newBean.setBankcard_image(bankcard_image);

                }
                if (!TextUtils.isEmpty(bankcard_image_reverse)) {
                    ImageManager.getInstance().displayImage(Config.peizhiurl + bankcard_image_reverse, activity_upload_iamge8, ImageManager.getNewsHeadOptions());
                    oldBean.setBankcard_image_reverse(bankcard_image_reverse);
                    newBean.setBankcard_image_reverse(bankcard_image_reverse);

                } else {
                    oldBean.setBankcard_image_reverse(bankcard_image_reverse);
                    newBean.setBankcard_image_reverse(bankcard_image_reverse);

                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadImageSuccessed(String json, ImageView imageView) {
        // Expects JSON shaped like {"errorCode":0,"result":{"imageaddress":...}}. Any failure is
        // swallowed and the slot's field keeps its previous address.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorcode = jsonObject.getInt("errorCode");
            if (errorcode == 0) {
                Log.i(TAG, "loadImageSuccessed: 我加载完图片type  " + type);
                JSONObject result = jsonObject.getJSONObject("result");
                imageaddress = result.getString("imageaddress");
                Log.i(TAG, "loadImageSuccessed: 我加载完图片imageaddress" + imageaddress);

                // Slots are matched by ImageView reference, not by type, so a reply goes to the
                // view it was started for even if the user has clicked another slot since. Only
                // newBean is updated; oldBean keeps the value from getinfoSuccessed, and the exit
                // checks compare the two.
                if (imageView == activity_upload_iamge1) {//身份证信息一张（带头相）
                    idcard_image = imageaddress;
                    newBean.setIdcard_image(idcard_image);
                } else if (imageView == activity_upload_iamge2) {//身份证国徽页一张（带国徽）
                    idcard_image_reverse = imageaddress;
                    newBean.setIdcard_image_reverse(idcard_image_reverse);
                } else if (imageView == activity_upload_iamge3) {//手持身份证免冠照片&免冠照片（二选一）
                    face_with_idcard_image = imageaddress;
                    newBean.setFace_with_idcard_image(face_with_idcard_image);
                } else if (imageView == activity_upload_iamge4) {//身份证头像
                    face_image = imageaddress;
                    newBean.setFace_image(face_image);
                } else if (imageView == activity_upload_iamge5) {//行驶证信息一张
                    driving_license_image = imageaddress;
                    newBean.setDriving_license_image(driving_license_image);
                } else if (imageView == activity_upload_iamge6) {//正副本信息一张
                    driving_license_page = imageaddress;
                    newBean.setDriving_license_page(driving_license_page);
                } else if (imageView == activity_upload_iamge7) {//银行卡信息基本信息哪页一张
                    bankcard_image = imageaddress;
                    newBean.setBankcard_image(bankcard_image);
                } else if (imageView == activity_upload_iamge8) {//银行卡信息背页一张
                    bankcard_image_reverse = imageaddress;
                    newBean.setBankcard_image_reverse(bankcard_image_reverse);
                }
                // Redraws the slot from the server address, replacing the local compressed preview
                // that compressImage showed.
                ImageManager.getInstance().displayImage(Config.peizhiurl + imageaddress, imageView, ImageManager.getNewsHeadOptions());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Required by InfoContract.View; this activity gives it, and the other Cre methods below, no
     * body.
     */
    @Override
    public void loadCreImageSuccessed(String json, ImageView imageView) {

    }

    @Override
    public void saveImageInfo(String orderid, String driving_license_page, String bankcard_image_reverse, String face_with_idcard_image, String idcard_image_reverse, String idcard_image, String bankcard_image, String face_image, String driving_license_image) {
        infoPresenter.saveImageInfo(orderid, driving_license_page, bankcard_image_reverse, face_with_idcard_image, idcard_image_reverse, idcard_image, bankcard_image, face_image, driving_license_image);
    }

    @Override
    public void saveImageInfoSuccessed(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            int errorcode = obj.getInt("errorCode");
            // Only errorCode 0 confirms and closes the screen; other codes and parse errors leave
            // it open with no message.
            if (errorcode == 0) {
                Log.i(TAG, "saveImageInfoSuccessed: 我上传完图片" + json);

                ToastUtil.show(this, "保存成功");
                finish();

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void saveCreImageInfo(String orderid, String creditImage1, String creditImage2, String creditImage3, String creditImage4, String creditImage5, String creditImage6, String creditImage7) {

    }

    @Override
    public void loadCreImage(File imgFile, ImageView imageView) {

    }

    @Override
    public void saveCreImageInfoSuccessed(String json) {

    }

    /**
     * Handles the back key with the same check as the top_left button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (oldBean.equals(newBean)) {
                finish();
            } else {
                if (mAlertDialog == null) {
                    mAlertDialog = new DialogUtil(this);
                }
                mAlertDialog.ShowSaveInfoDialog();
            }
        }


        // Returns true for every back press so the default back action never runs for it; other
        // keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
