/*
 * Screen for uploading handover photos of an order. Images picked in the selector come back in
 * onActivityResult, are compressed off the main thread, and are uploaded one by one through the
 * presenter. Each returned address is either appended to stringList or replaces one entry,
 * depending on cheeck and psotition, which the grid click sets. After every upload the whole list
 * is joined with commas and sent with the order id and the screen's date as the final
 * confirmation. A successful reply refreshes the grid.
 */
package cn.evtavik.android.modules.orderlist.handcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.evtavik.android.modules.user.mvp.credit.CreditDaily;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class HandcarActivity extends BaseActivity implements HandcarContract.View {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.activity_hand_car_iphone_item_list)
    GridViewHomeListForScallView activity_hand_car_iphone_item_list;
    @BindView(R.id.activity_hand_car_datetime)
    TextView activity_hand_car_datetime;

    private HandcarAdapter handcarAdapter;
    private List<String> list = new ArrayList<>();
    private DialogUtil listDialogUtil;
    HandcarPresenter handcarPresenter = new HandcarPresenter(this);
    private List<CreditDaily> creditDailies = new ArrayList<>();
    private String credit = "";
    /**
     * Address returned by the most recent successful upload.
     */
    private String imageaddress = "";



    /**
     * Uploaded image addresses in grid order. The same list is given to the adapter, which is why
     * notifyDataSetChanged is enough to show changes.
     */
    private List<String> stringList = new ArrayList<>();


    /**
     * Both picker modes use this code, so onActivityResult handles appends and replacements in the
     * same branch.
     */
    private static final int REQUEST_LIST_CODE = 0x00;
    private static final int REQUEST_CAMERA_CODE = 0x01;
    /**
     * Grid index to overwrite. It only matters when cheeck is true.
     */
    private int psotition = 0;
    /**
     * True means the next upload replaces the entry at psotition; false means it is appended.
     */
    private boolean cheeck = false;
    private String order_id = "";
    private String datetime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_car);
        ButterKnife.bind(this);
        top_title.setText("上传交车照片");
        // The order id sent later with the final confirmation.
        order_id = getIntent().getStringExtra("order_id");
        // The date is taken once, as yyyy/MM/dd, and reused as deliver_datetime for every save
        // made while this screen stays open.
        datetime = new SimpleDateFormat("yyyy/MM/dd").
                format(new java.util.Date(System.currentTimeMillis()));
        activity_hand_car_datetime.setText(datetime);
        // This only attaches an adapter over stringList. It doesn't call the presenter, so the
        // grid starts empty.
        getinfo();

        try {
            // Registers a Glide-based loader with the selector library so it can draw thumbnails.
            // Any failure is swallowed.
            a_2.a().a(new com.yuyh.library.imgsel.common.ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    Glide.with(CustomApplication.getContext()).
                            load(path)
                            .into(imageView);
                }
            });
        } catch (Exception e) {

        }

        // 点击最后一格为新增图片，点击已有图片则替换该位置
        activity_hand_car_iphone_item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: with 2 images, tapping index 2 (the cell after the last image) appends,
                // while tapping 0 or 1 replaces that image.
                if (stringList.size() == i) {
                    cheeck = false;
                    psotition = 0;
                } else {
                    cheeck = true;
                    psotition = i;
                }
                getphone();
            }
        });
    }

    //压缩图片
    public void compressImage(final File file) {
        if (file != null) {
            // Compression runs on the io scheduler and the result comes back on the main thread
            // before loadImage. Errors are only printed, so that image is skipped silently.
            new Compressor(this).compressToFileAsFlowable(file).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<File>() {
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
            if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && null != data) {
                List<String> pathList = data.getStringArrayListExtra("result");

                // Each picked path is compressed and uploaded separately. Picking 3 images
                // therefore causes 3 uploads and 3 confirmation saves, each with the list as it
                // stands at that moment.
                for (String pathArg : pathList) {

                    compressImage(new File(pathArg));
                }
            } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && null != data) {
                String pathAstr = data.getStringExtra("result");
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void getphone() {
        try {
            // Replace mode allows a single selection and append mode allows several. Both cap the
            // selection at 6 and use REQUEST_LIST_CODE.
            if (cheeck) {
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(false)
                        // 确定按钮文字
                        .btnText("确定")
                        // 确定按钮文字颜色
                        .btnTextColor(Color.WHITE)
                        // 状态栏颜色
                        .statusBarColor(Color.parseColor("#1c1c20"))
                        // 返回图标ResId
                        .backResId(R.drawable.icon_back)
                        .title("选择图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#1c1c20"))
                        .allImagesText("所有图片")
                        // 需要相机
                        .needCamera(true)
                        // 最大选择图片数量
                        .maxNum(6)
                        .build();
                // 跳转到图片选择器
                a_2.a().a(this, config, REQUEST_LIST_CODE);
            } else {
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(true)
                        // 确定按钮文字
                        .btnText("确定")
                        // 确定按钮文字颜色
                        .btnTextColor(Color.WHITE)
                        // 状态栏颜色
                        .statusBarColor(Color.parseColor("#1c1c20"))
                        // 返回图标ResId
                        .backResId(R.drawable.icon_back)
                        .title("选择图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#1c1c20"))
                        .allImagesText("所有图片")
                        // 需要相机
                        .needCamera(true)
                        // 最大选择图片数量
                        .maxNum(6)
                        .build();
                // 跳转到图片选择器
                a_2.a().a(this, config, REQUEST_LIST_CODE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void loadImage(File file) {
        handcarPresenter.loadImage(file);
    }

    @Override
    public void getinfo() {
        handcarAdapter = new HandcarAdapter(this, stringList);
        activity_hand_car_iphone_item_list.setAdapter(handcarAdapter);
    }

    @Override
    public void getinfoSuccessed(String json) {

    }

    @Override
    public void getinfoFail(String eString) {
        // When fetching the info fails, the grid is rebuilt over the current local list.
        handcarAdapter = new HandcarAdapter(this, stringList);
        activity_hand_car_iphone_item_list.setAdapter(handcarAdapter);
    }

    @Override
    public void loadImageSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only errorCode 0 counts as success. Any other code leaves the list unchanged and
            // shows nothing.
            if (jsonObject.getInt("errorCode") == 0) {
                imageaddress = jsonObject.getJSONObject("result").getString("imageaddress");
                if (!cheeck) {
                    stringList.add(imageaddress);
                } else {
                    stringList.set(psotition, imageaddress);
                }
                // Example: ["a","b"] builds "a,b,", and the substring removes the trailing comma
                // to give "a,b". The list has just gained or overwritten an entry, so it is never
                // empty here and the cut is safe.
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : stringList) {
                    stringBuilder.append(s);
                    stringBuilder.append(",");
                }
                credit = stringBuilder.toString();
                credit = credit.substring(0, credit.length() - 1);
                // The full joined list is sent each time, not only the new address.
                saveCreImageInfo(credit);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void saveCreImageInfo(String credit) {
        Date date = new Date(System.currentTimeMillis());
        // Sends the date fixed in onCreate, not the current time.
        handcarPresenter.saveCImageInfo(credit, order_id, datetime);
    }

    @Override
    public void saveCreImageInfoSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                ToastUtil.show(this, "上传成功");
                // A new image appears in the grid only after the confirmation reply reports
                // errorCode 0.
                handcarAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The top-left view closes the screen.
     */
    @OnClick({R.id.top_left})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }

    /**
     * Orders CreditDaily items by ascending id. Comparing with -1/0/1 avoids the overflow that
     * subtracting ids could cause.
     */
    public class ContentComparator implements Comparator<CreditDaily> {
        @Override
        public int compare(CreditDaily o1, CreditDaily o2) {
            int i = o1.getId();
            int j = o2.getId();
            return (i > j) ? 1 : ((i < j) ? -1 : 0);

        }
    }

}
