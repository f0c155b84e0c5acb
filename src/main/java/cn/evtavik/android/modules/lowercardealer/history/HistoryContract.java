/*
 * Declares the callbacks a history view gets as raw JSON text, and the presenter requests that
 * trigger them.
 */
package cn.evtavik.android.modules.lowercardealer.history;

public interface HistoryContract {
    interface  View {

        void initview();
        void gethistorydetailSucess(String s);
        void getHistroy_dodaySucess(String s);
    }
    interface Presenter {

        void gethistorydetail(String bid);
        void getHistroy_doday();

    }
}
