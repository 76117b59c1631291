/*
 * Copies each view from an inflated layout into the matching field of an IndexPersonalFragment,
 * and clears those fields again. In bind, every field gets a lookup through the ButterKnife
 * Finder, then a cast to the field's declared type. unbind sets the same 29 fields back to null.
 * ButterKnife runs this class when the fragment calls ButterKnife.bind and ButterKnife.unbind, so
 * bind must run before any fragment code reads these fields, and nothing should read them after
 * unbind.
 */
package com.cyrivik.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

/**
 * The type bound lets one binder serve IndexPersonalFragment and any subclass of it, because it
 * touches only fields declared in that class.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object handed to ButterKnife.bind (the fragment passes its root view), and the
   * Finder decides how to search it for each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is consumed by the cast on the next line
    // before it is overwritten.
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is absent from
    // the layout, so a missing view fails at bind time instead of surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.r8, "field 'linear_personal_title_base'");
    // castView returns the view cast to the field's declared type (here LinearLayout); if the
    // layout holds a different widget class under this id, binding fails instead of storing a
    // wrong type.
    target.linear_personal_title_base = finder.castView(view, R.id.r8, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.r9, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.r9, "field 'linear_personal_to_setting'");
    view = finder.findRequiredView(source, R.id.yh, "field 'scrollPersonal'");
    target.scrollPersonal = finder.castView(view, R.id.yh, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.hc, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.hc, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.a4y, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.a4y, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.a50, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.a50, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.r4, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.r4, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.a4z, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.a4z, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.u8, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.castView(view, R.id.u8, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.u7, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.u7, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.r0, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.r0, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.r1, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.r1, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.r7, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.r7, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.r5, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.r5, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.r2, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.r2, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.r6, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.r6, "field 'linearPersonalShare'");
    // The ...Old group and the ...Pro group below are bound the same way: each has a container, a
    // version-name row and three text views, in the order of the fragment's field declarations.
    view = finder.findRequiredView(source, R.id.r_, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.castView(view, R.id.r_, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.us, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.us, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a55, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.a55, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.a53, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.a53, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a51, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.a51, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.ra, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.ra, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.ut, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.ut, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a56, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.a56, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.a54, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.a54, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a52, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.a52, "field 'tvPersonalVersionNameNotificationPro'");
    // The last lookups cover the download-status container, its status text and the row with id
    // qx. None of them is optional, so a layout lacking any of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.o3, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.castView(view, R.id.o3, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.a4w, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.a4w, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.qx, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.qx, "field 'linearPersonalAboutUs'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the fragment stops holding
   * references to a destroyed view hierarchy; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
