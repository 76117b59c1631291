/*
 * Pairs one module's display settings (module_info) with its item list (module_data) and its name
 * and type strings. No field has an initializer, so each getter returns null until its setter has
 * run.
 */
package com.cyrivik.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * @desc 首页模块模板列表
 */
public class HomePageModulesListBean {

    private HomePageModulesInfoBean module_info;
    private List<HomePageModulesDataBean> module_data;
    private String module_name; // 模块名称
    private String module_type; // 模块类型

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up
     * through getModule_data.
     */
    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
