/*
 * Defines what the personal-page presenter may touch: the host Activity and single widgets of the
 * fragment's layout. It returns widgets instead of offering setters, so a caller sets text, images
 * and visibility on them directly. IndexPersonalFragment answers each method with its bound field,
 * so results are null while no view is bound.
 */
package com.cyrivik.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {
    /**
     * The only member that is not a widget; the fragment returns its inherited activity field.
     */
    public Activity getHostActivity();

    public ImageView getImgPersonalUserLogo();
    public TextView getTvPersonalLoginRegister();
    public TextView getTvPersonalUserName();
    public LinearLayout getLinearPersonalSaveMoneyBase();
    public TextView getTvPersonalSaveMoneyValue();
    public LinearLayout getLinearPersonalShare();
    // 旧版更新信息
    public LinearLayout getLinearPersonalUpdateOld();
    public TextView getTvPersonalVersionNameOld();
    public TextView getTvPersonalVersionNameRemindOld();
    public TextView getTvPersonalVersionNameNotificationOld();
    // Pro 版更新信息
    public LinearLayout getLinearPersonalUpdatePro();
    public LinearLayout getLinearVersionNamePro();
    public TextView getTvPersonalVersionNamePro();
    public TextView getTvPersonalVersionNameRemindPro();
    public TextView getTvPersonalVersionNameNotificationPro();
    // 下载状态
    public LinearLayout getLinearDownloadStatusPro();
    public TextView getTvPersonalAppUpdateDownloadStatus();
}
