/*
 * Uploads image files and saves image references against an order, and fetches order info,
 * reporting each server reply to the view. Each method builds a request, hands it to
 * CustomApplication, and forwards the raw reply string to a matching InfoContract.View callback.
 * The view is fixed at construction, and every callback goes to that same view. The JSON-body
 * methods catch any exception thrown while building the body and only log it, so no request is
 * sent and the view hears nothing. The two upload methods also return the caller's ImageView so
 * the view knows which slot the reply belongs to.
 */
package cn.evtavik.android.modules.user.mvp.info;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;

import org.json.JSONObject;

public class InfoPresenter extends BasePresenter implements InfoContract.Presenter {

    /**
     * Receives every success callback; set once in the constructor and never replaced.
     */
    private InfoContract.View infoFrag;

    public InfoPresenter(InfoContract.View infoFrag) {
        this.infoFrag = infoFrag;

    }


    /**
     * Posts only the order id to Config.getinfo and passes the whole reply, as a string, to
     * getinfoSuccessed without parsing it.
     */
    @Override
    public void getinfo(String order_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);

            CustomApplication.setRequest(Config.getinfo, jsonObject, new Response.Listener<JSONObject>() {

                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());

                    infoFrag.getinfoSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Uploads one file to Config.uploadimage. The ImageView is final so the anonymous listener can
     * capture it and pass it back with the reply, letting one callback serve several image slots.
     */
    @Override
    public void loadImage(File file, final ImageView imageView) {

        CustomApplication.setRequestupload(Config.uploadimage,
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        Log.i("jsonObjectloadImage", response.toString());
                        infoFrag.loadImageSuccessed(response.toString(), imageView);

                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.show(CustomApplication.getContext(), "上传失败");
                    }
                }, "uploadimage", file, null);
    }

    /**
     * Uses the same endpoint and arguments as loadImage; the two differ only in which view
     * callback receives the reply.
     */
    @Override
    public void loadCreImage(File file, final ImageView imageView) {

        CustomApplication.setRequestupload(Config.uploadimage,
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        Log.i("jsonObjectloadImage", response.toString());
                        infoFrag.loadCreImageSuccessed(response.toString(), imageView);

                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                    }
                }, "uploadimage", file, null);
    }

    /**
     * Saves up to seven credit_investigation_image fields to Config.updateuserinfo. A field is
     * sent only when TextUtils.isEmpty is false, so a null or "" argument leaves that key out of
     * the body. Passing only creditImage3="x" sends {"order_id":…,
     * "credit_investigation_image3":"x"}.
     */
    @Override
    public void saveCImageInfo(String order_id, String creditImage1, String creditImage2, String creditImage3, String creditImage4, String creditImage5, String creditImage6, String creditImage7) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);

            if (!TextUtils.isEmpty(creditImage1)) {
                jsonObject.put("credit_investigation_image1", creditImage1);
            }
            if (!TextUtils.isEmpty(creditImage2)) {
                jsonObject.put("credit_investigation_image2", creditImage2);
            }
            if (!TextUtils.isEmpty(creditImage3)) {
                jsonObject.put("credit_investigation_image3", creditImage3);
            }
            if (!TextUtils.isEmpty(creditImage4)) {
                jsonObject.put("credit_investigation_image4", creditImage4);
            }
            if (!TextUtils.isEmpty(creditImage5)) {
                jsonObject.put("credit_investigation_image5", creditImage5);
            }
            if (!TextUtils.isEmpty(creditImage6)) {
                jsonObject.put("credit_investigation_image6", creditImage6);
            }
            if (!TextUtils.isEmpty(creditImage7)) {
                jsonObject.put("credit_investigation_image7", creditImage7);
            }

            CustomApplication.setRequest(Config.updateuserinfo, jsonObject, new Response.Listener<JSONObject>() {

                public void onResponse(JSONObject response) {
                    Log.i("saveImageInfo", response.toString());

                    infoFrag.saveCreImageInfoSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "上传失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Posts to the same Config.updateuserinfo endpoint as saveCImageInfo, but with the eight
     * identity, face, license and bank-card keys. As there, empty or null arguments are left out
     * of the body rather than sent as blanks. The reply goes to saveImageInfoSuccessed instead of
     * saveCreImageInfoSuccessed.
     */
    @Override
    public void saveImageInfo(String order_id, String drivingLicensePage, String bankcardImageReverse, String faceWithIdcardImage, String idcardImageReverse, String idcardImage, String bankcardImage, String faceImage, String drivingLicenseImage) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);

            if (!TextUtils.isEmpty(drivingLicensePage)) {
                jsonObject.put("driving_license_page", drivingLicensePage);
            }
            if (!TextUtils.isEmpty(bankcardImageReverse)) {
                jsonObject.put("bankcard_image_reverse", bankcardImageReverse);
            }
            if (!TextUtils.isEmpty(faceWithIdcardImage)) {
                jsonObject.put("face_with_idcard_image", faceWithIdcardImage);
            }
            if (!TextUtils.isEmpty(idcardImageReverse)) {
                jsonObject.put("idcard_image_reverse", idcardImageReverse);
            }
            if (!TextUtils.isEmpty(idcardImage)) {
                jsonObject.put("idcard_image", idcardImage);
            }
            if (!TextUtils.isEmpty(bankcardImage)) {
                jsonObject.put("bankcard_image", bankcardImage);
            }
            if (!TextUtils.isEmpty(faceImage)) {
                jsonObject.put("face_image", faceImage);
            }
            if (!TextUtils.isEmpty(drivingLicenseImage)) {
                jsonObject.put("driving_license_image", drivingLicenseImage);
            }
            CustomApplication.setRequest(Config.updateuserinfo, jsonObject, new Response.Listener<JSONObject>() {

                public void onResponse(JSONObject response) {
                    Log.i("saveImageInfo", response.toString());

                    infoFrag.saveImageInfoSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "上传失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
