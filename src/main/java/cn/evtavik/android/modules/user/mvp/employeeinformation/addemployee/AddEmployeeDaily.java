package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

import java.io.Serializable;

/**
 * 添加员工信息
 */
public class AddEmployeeDaily implements Serializable {
}
