/*
 * Serializable wrapper for an employee list; its entry type declares no fields, so each entry
 * holds no data here.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import java.io.Serializable;
import java.util.List;

/** 员工列表（EmployeeinfoPresenter.getInfo 的返回） */
public class EmployeeinfoDaily implements Serializable {

    private List<Employeeinfo> result;

    public List<Employeeinfo> getResult() {
        return result;
    }

    public static class Employeeinfo implements Serializable {
    }
}
