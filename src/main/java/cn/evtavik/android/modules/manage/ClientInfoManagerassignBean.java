/*
 * Model of the assignable-staff response: a list of managers, each with an id, name, department
 * and job title, all held as strings.
 */
package cn.evtavik.android.modules.manage;

import java.util.List;

/** 可分配的员工列表 (managerassign) 的应答 */
public class ClientInfoManagerassignBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String bussiness_manager_id;
        private String manager_name;
        private String department;
        private String job;

        public String getBussiness_manager_id() {
            return bussiness_manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getDepartment() {
            return department;
        }

        public String getJob() {
            return job;
        }
    }
}
