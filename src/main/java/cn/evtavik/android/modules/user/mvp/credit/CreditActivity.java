/*
 * Shows the credit-report images stored for one order and lets the user add or replace them before
 * saving. onCreate reads the order id and asks CreditPresenter for existing data; getinfoSuccessed
 * fills stringList and oldList in id order and attaches the adapter. A grid tap sets append or
 * replace mode and calls getphone. Each selected path is compressed and uploaded via loadImage,
 * and loadImageSuccessed writes the returned address into stringList and rebuilds the comma-joined
 * credit string that the right title button saves. Back and the left title button compare
 * stringList with oldList to choose between finishing and showing a save dialog.
 */
package cn.evtavik.android.modules.user.mvp.credit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.custom.GridViewHomeListForScallView;
import cn.evtavik.android.utils.DialogUtil;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditActivity extends BaseActivity implements CreditContract.View {

    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.top_left)
    TextView top_left;

    @BindView(R.id.top_title_right)
    TextView top_title_right;

    @BindView(R.id.activity_credit_item_list)
    GridViewHomeListForScallView activity_credit_item_list;

    private CreditAdapter creditAdapter;

    private static final String TAG = "CreditActivity";

    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;
    private DialogUtil mAlertDialog;

    /**
     * Created with this activity as its view, so every presenter callback lands in the methods
     * below.
     */
    CreditPresenter creditPresenter = new CreditPresenter(CreditActivity.this);

    private List<CreditDaily> creditDailies = new ArrayList<CreditDaily>();

    /**
     * Comma-joined stringList, rebuilt only in loadImageSuccessed. It stays "" until an upload
     * succeeds, and while it is "" the right title button sends nothing.
     */
    private String credit = "";
    private String imageaddress = "";

    /**
     * Current image URLs in display order. The same list object is passed to CreditAdapter, and
     * loadImageSuccessed calls notifyDataSetChanged after changing it.
     */
    private List<String> stringList = new ArrayList<String>();

    //保存图片用于比较是否调用修改接口
    private List<String> oldList = new ArrayList<String>();

    /**
     * Set by each grid tap. cheeck true means the next uploaded image replaces the entry at
     * psotition; false means it is appended, and psotition is 0.
     */
    private int psotition = 0;
    private boolean cheeck = false;

    private String order_id = "";

    /**
     * Orders items by ascending id, comparing the ids rather than subtracting them so extreme
     * values cannot overflow. Example: ids 3 and 1 return 1, so id 1 sorts first.
     */
    public class ContentComparator implements Comparator<CreditDaily> {
        @Override
        public int compare(final CreditDaily object1, final CreditDaily object2) {
            int id1 = object1.getId();
            int id2 = object2.getId();

            if (id1 > id2) {
                return 1;
            } else if (id1 < id2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_investigation);
        // Binding must run before any @BindView field is touched. order_id must be read before
        // getinfo, which makes no request when the extra is null or empty.
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("orderid");
        getinfo();
        top_title.setText("上传征信报告");
        top_title_right.setVisibility(View.VISIBLE);
        try {
            // Registers an ImageLoader that loads each path into the given ImageView with Glide,
            // using the application context; any exception here is swallowed.
            a_2.a().a(new ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    Glide.with(CustomApplication.getContext()).load(path).into(imageView);
                }
            });
        } catch (Exception e) {

        }

        activity_credit_item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to stringList.size() lies one past the last stored URL and
                // selects append mode; any smaller position selects replace mode at that index.
                // Example: with 2 URLs, tapping position 2 appends and tapping position 1 replaces
                // the second URL.
                if (stringList.size() == position) {
                    cheeck = false;
                    psotition = 0;
                } else {
                    cheeck = true;
                    psotition = position;
                }
                getphone();
            }
        });
    }

    @OnClick({R.id.top_left, R.id.top_title_right})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                Log.i(TAG, "onclick: stringList " + stringList.toString());
                Log.i(TAG, "onclick: oldList    " + oldList.toString());
                Log.i(TAG, "onclick: equals    " + stringList.equals(oldList));
                // ArrayList.equals compares element by element, so the screen closes directly only
                // when the URLs match the loaded ones in the same order.
                if (stringList.equals(oldList)) {
                    finish();
                } else {
                    // The dialog is built the first time it is needed and reused on later taps and
                    // back presses.
                    if (mAlertDialog == null) {
                        mAlertDialog = new DialogUtil(CreditActivity.this);
                    }
                    mAlertDialog.ShowSaveInfoDialog();
                }

                break;

            case R.id.top_title_right:
                Log.i(TAG, "onclick:    " + credit);
                // credit is non-empty only after at least one upload has succeeded, so an
                // untouched list is never saved from here.
                if (!credit.equals("")) {
                    saveCreImageInfo(credit);
                }

                break;
        }
    }

    public void compressImage(File file) {
        if (file != null) {

            // Compression runs on the io scheduler and its result is observed on the main thread,
            // so loadImage starts on the UI thread. On error the stack trace is printed and that
            // image is dropped.
            new Compressor(CreditActivity.this)
                    .compressToFileAsFlowable(file)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            loadImage(file);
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
            // Only REQUEST_LIST_CODE results with data are processed. Each returned path is
            // compressed and uploaded on its own, so with several images the URLs are added in the
            // order the upload callbacks run. Any exception, such as a missing "result" list, is
            // swallowed.
            if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    Log.i("pathListpath", path + "\n");
                    compressImage(new File(path));
                }

            } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
                String pathCamera = data.getStringExtra("result");
                Log.i("requestCodeListpath", pathCamera + "\n");
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void getphone() {
        try {
            // The two configs differ only in multiSelect: false in replace mode, true in append
            // mode. Both pass REQUEST_LIST_CODE, the code that onActivityResult checks.
            if (cheeck) {
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选, 默认true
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
                        .allImagesText("所有图片")
                        .needCamera(true)
                        .maxNum(6)
                        .build();

                // 跳转到图片选择器
                a_2.a().a(CreditActivity.this, config, REQUEST_LIST_CODE);
            } else {
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选, 默认true
                        .multiSelect(true)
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
                        .allImagesText("所有图片")
                        .needCamera(true)
                        .maxNum(6)
                        .build();

                // 跳转到图片选择器
                a_2.a().a(CreditActivity.this, config, REQUEST_LIST_CODE);

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void loadImage(File file) {
        creditPresenter.loadImage(file);
    }

    @Override
    public void getinfo() {
        if (!TextUtils.isEmpty(order_id))
            creditPresenter.getinfo(order_id);
    }

    @Override
    public void getinfoSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only errorCode 0 counts as success. Any other code, or JSON that fails to parse,
            // goes to getinfoFail, so the grid still gets an adapter.
            if (jsonObject.getInt("errorCode") == 0) {
                JSONObject result = jsonObject.getJSONObject("result");
                Iterator iterator = result.keys();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    // Every key containing credit_investigation_image with a usable value becomes
                    // one item whose id is the rest of the key. Example: key
                    // credit_investigation_image3 with a URL gives id 3. Empty values and the
                    // literal text "null" are skipped.
                    if (name.contains("credit_investigation_image")) {
                        String imageAddress = result.getString(name);
                        if (imageAddress != null && !TextUtils.isEmpty(imageAddress) && !"null".equals(imageAddress)) {
                            int id = Integer.parseInt(name.replace("credit_investigation_image", ""));
                            CreditDaily listItem = new CreditDaily();
                            listItem.setId(id);
                            listItem.setUrl(imageAddress);
                            creditDailies.add(listItem);
                        }
                    }
                }
                try {
                    // Sorting by the numeric id puts credit_investigation_image2 before
                    // credit_investigation_image10. The same URLs go into both lists, so they stay
                    // equal until the user changes something.
                    Collections.sort(creditDailies, new ContentComparator());

                    for (CreditDaily creditDaily : creditDailies) {
                        stringList.add(creditDaily.getUrl());

                        oldList.add(creditDaily.getUrl());
                    }
                } catch (Exception e) {

                }


                creditAdapter = new CreditAdapter(CreditActivity.this, stringList);
                activity_credit_item_list.setAdapter(creditAdapter);

            } else {
                getinfoFail(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getinfoFail(json);
        }
    }

    @Override
    public void getinfoFail(String json) {
        // Attaches an adapter over whatever stringList holds, so the grid still has an adapter
        // after a failed load.
        creditAdapter = new CreditAdapter(CreditActivity.this, stringList);
        activity_credit_item_list.setAdapter(creditAdapter);
    }

    @Override
    public void loadImageSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // On errorCode 0 the returned address is placed according to the mode: appended, or
            // replacing the entry at psotition. Example: [a, b, c] in replace mode with psotition
            // 1 becomes [a, X, c]. Any other code leaves everything unchanged.
            if (jsonObject.getInt("errorCode") == 0) {
                imageaddress = jsonObject.getJSONObject("result").getString("imageaddress");
                if (!cheeck) {
                    stringList.add(imageaddress);
                } else {
                    stringList.set(psotition, imageaddress);
                }

                StringBuilder str = new StringBuilder();//定义变长字符串
                for (String dis : stringList) {
                    str.append(dis).append(",");
                }

                credit = str.toString();

                // Drops the trailing comma. stringList holds at least the new address here, so the
                // string is never empty. Example: [a, b] builds "a,b," and becomes "a,b".
                credit = credit.substring(0, credit.length() - 1);

                creditAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void saveCreImageInfo(String credit) {
        creditPresenter.saveCImageInfo(credit, order_id);
    }

    @Override
    public void saveCreImageInfoSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The screen closes only on errorCode 0; any other reply leaves it open with no
            // message.
            if (jsonObject.getInt("errorCode") == 0) {
                ToastUtil.show(CreditActivity.this, "上传成功");
                finish();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (stringList.equals(oldList)) {
                finish();
            } else {
                if (mAlertDialog == null) {
                    mAlertDialog = new DialogUtil(CreditActivity.this);
                }
                mAlertDialog.ShowSaveInfoDialog();
            }
        }
        // Returns true for every back press, so the default back handling never runs and the
        // screen closes only through finish(). Other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
