/*
 * Read-only holder for the basic profile block, with ten string fields and only getters. With no
 * setters or constructor, the values can be filled only by reflection, such as a JSON mapper
 * matching field names, so renaming a field breaks that mapping.
 */
package cn.evtavik.android.modules.user.mvp.baseinfo;

/** 基本资料（supplyinfo 的 result.baseinfo） */
public class BaseInfoDaily {
    /**
     * A field stays null when the source omits it, and its getter returns that null as it is.
     */
    private String employment;
    private String address;
    private String marital_status;
    private String children;
    private String house_property;
    private String car_property;
    private String company_property;
    private String job;
    private String working_life;
    private String income_situation;

    public String getEmployment() {
        return employment;
    }

    public String getAddress() {
        return address;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getChildren() {
        return children;
    }

    public String getHouse_property() {
        return house_property;
    }

    public String getCar_property() {
        return car_property;
    }

    public String getCompany_property() {
        return company_property;
    }

    public String getJob() {
        return job;
    }

    public String getWorking_life() {
        return working_life;
    }

    public String getIncome_situation() {
        return income_situation;
    }
}
