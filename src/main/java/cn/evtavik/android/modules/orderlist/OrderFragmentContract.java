/*
 * Pairs a presenter that fetches the first or next page of three order lists with a view that gets
 * each response, as a raw JSON string, through one matching callback.
 */
package cn.evtavik.android.modules.orderlist;

public interface OrderFragmentContract {
    interface Presenter {
        void getgooddata(int page);
        void getfinishMore(int page);
        void getfinish(int page);
        void getmoredata(int page);
        void getgetreject(int page);
        void getmoregetreject(int page);

    }

    interface View {
        void getgooddataSuccessed(String data);
        void getmoregooddataSuccessed(String data);
        void getrejectSuccessed(String data);
        void getmorerejectSuccessed(String data);
        void getfinishSuccessed(String data);
        void getfinishMoreSuccessed(String data);


    }
}
