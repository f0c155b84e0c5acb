/*
 * Declares the home screen's presenter requests for goods and banner data, and the view callbacks
 * that receive their results.
 */
package cn.evtavik.android.modules.home;

public interface HomeContract {
    interface Presenter{

        void getgooddata();
        void getBannerData();
    }
    interface View{

        void setViewData(HomeOrderDaily homeOrderDaily);
        void getBannerData();

        void getgooddataSuccessed(String result);
        void getBannerSuccessed(HomeDaily homeDaily);
    }
}
