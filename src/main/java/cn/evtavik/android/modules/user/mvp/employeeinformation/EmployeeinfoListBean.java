/*
 * Serializable response model for an account list: errorCode, errorMessage and a list of entries.
 * Each entry has an id, contact details, job data and three count values. There are only getters,
 * so a reflection-based mapper fills the fields by name, and the object can be passed between
 * screens as a Serializable extra.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import java.io.Serializable;
import java.util.List;

/** 员工账号列表（Getbussinessmanagerlist 的返回） */
public class EmployeeinfoListBean implements Serializable {

    private int errorCode;
    private String errorMessage;
    private List<ResultBean> result;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String bussiness_manager_id;
        private String manager_name;
        private String phone_number;
        private String department;
        private String job;
        /**
         * The three counts are strings, not numbers; parse them before doing any arithmetic and
         * expect null when a value is absent.
         */
        private String countmonth;
        private String countall;
        private String countunderClass;

        public String getBussiness_manager_id() {
            return bussiness_manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getDepartment() {
            return department;
        }

        public String getJob() {
            return job;
        }

        public String getCountmonth() {
            return countmonth;
        }

        public String getCountall() {
            return countall;
        }

        public String getCountunderClass() {
            return countunderClass;
        }
    }
}
