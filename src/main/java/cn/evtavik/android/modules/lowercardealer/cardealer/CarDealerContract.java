/*
 * Pairs the dealer-list fetch request with its raw-JSON success callback to the view.
 */
package cn.evtavik.android.modules.lowercardealer.cardealer;

public interface CarDealerContract {

    interface Presenter {


        void getgooddata(String bid);

    }

    interface View {

        void getunderbusinesslistSuccessed(String s);
    }
}
