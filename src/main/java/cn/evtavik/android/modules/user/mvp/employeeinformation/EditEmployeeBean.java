/*
 * Serializable response model for one account query: an error code, a message and a result list.
 * Each entry carries name, phone, department, job and a status flag. There are only getters, so
 * the fields are filled by reflection from matching keys, and being Serializable lets the object
 * travel in an Intent or Bundle.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import java.io.Serializable;
import java.util.List;

/** 一个员工的账号信息（managerinfo 的返回） */
public class EditEmployeeBean implements Serializable {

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

    /**
     * Static nested, so it can be created and serialized without an outer instance.
     */
    public static class ResultBean implements Serializable {

        private String manager_name;
        private String phone_number;
        private String department;
        private String job;
        /** "0" 正常，"1" 冻结 */
        private String is_delete;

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

        public String getIs_delete() {
            return is_delete;
        }
    }
}
