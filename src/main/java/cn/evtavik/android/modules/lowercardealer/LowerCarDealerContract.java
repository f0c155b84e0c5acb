/*
 * The view and presenter sides of the subordinate-dealer screen: each of the four presenter
 * fetches reports back through the view callback of the same name, passing the raw JSON response
 * as a string.
 */
package cn.evtavik.android.modules.lowercardealer;

public interface LowerCarDealerContract {

    interface View {

        void getgooddataSuccessed(String data);//查看最新订单接口

        void getunderclasssalesfiguresSuccessed(String data);//查看销售数据统计

        void getunderbusinesslistSuccessed(String data);//查看下级列表

        void getallbusinesscountSucessed(String data);//查看下级统计

    }

    interface Presenter {

        void getgooddata();

        void getunderclasssalesfigures();

        void getunderbusinesslist();

        void getallbusinesscount();



    }
}
