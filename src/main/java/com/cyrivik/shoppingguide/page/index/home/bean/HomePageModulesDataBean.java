package com.cyrivik.shoppingguide.page.index.home.bean;

/**
 * @desc 首页模块数据项
 */
public class HomePageModulesDataBean {
}
