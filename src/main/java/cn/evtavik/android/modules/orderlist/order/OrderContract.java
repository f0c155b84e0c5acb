/*
 * Defines both sides of the order form screen: a View that receives results as callbacks and a
 * Presenter that starts the requests. Replies reach the view as raw response strings, apart from
 * getchexinSuccessed, which takes a HotGoodDaily.
 */
package cn.evtavik.android.modules.orderlist.order;

public interface OrderContract {
     public interface View {
        //初始化数据
        void initview();
         //获取验证码成功
         void getcodeSuccessed(String response);
         void getchexinSuccessed(HotGoodDaily date);
         //保存订单成功
         void setOrderSuccessed(String response);
         //获取品牌
         void getbrandSuccessed(String response);
         //获取车版本
         void getcarversionSuccessed(String response);
         //获取车型
         void getcarseriesSuccessed(String response);

     }

    public interface  Presenter{
         //获取短信验证码
        void getcode(String  phone);
        //提交保存申请
        void setOrder(String  phone, String  name,String  code,String  bank_id,String  bid,String  id_card,String plan_id,String verion,String brand,String series);
        //请求品牌
        void getbrand();
        //请求车型
         void getcarseries();
         //请求车版本
         void getcarversion();



    }

}
