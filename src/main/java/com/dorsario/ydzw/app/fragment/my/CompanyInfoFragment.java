/*
 * Company profile screen. On every resume it fills the logo, name, code and area from the company
 * cached in UserEntity, and its load step fetches company data by the current company id through
 * UserModel.getCompanyInfo. Users whose role passes isSuperAdminRole get click listeners for the
 * logo, name and area; other users see those items as read-only. A logo change has two steps: a
 * picked image Uri is uploaded with CommonModel.uploadPic, and updateLogo saves an image path with
 * updateCompanyInfo_Logo. An area chosen elsewhere comes back as an activity result and is saved
 * with updateCompanyInfo_Area.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.AreaEntity;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.app.view.HeaderView;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.utils.UserRoleUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class CompanyInfoFragment extends LoadingFragment2 {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    /**
     * Package-private, like areaItem, so other classes in this package can reach it directly.
     */
    @ViewInject(R.id.logoView)
    HeaderView logoView;
    @ViewInject(R.id.nameItem)
    private ItemView nameItem;
    @ViewInject(R.id.codeItem)
    private ItemView codeItem;
    @ViewInject(R.id.areaItem)
    ItemView areaItem;
    @ViewInject(R.id.exitButton)
    private Button exitButton;
    private UserModel userModel;
    private CommonModel commonModel;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_companyinfo;
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new CompanyInfoBackListener(this));
        // The user's role is read once, when listeners are bound. Users who are not super admins
        // get no logo, name or area click listeners, and their name and area items are marked not
        // editable.
        if (UserRoleUtils.isSuperAdminRole(UserEntity.get().getRoleId())) {
            logoView.setOnClickListener(new PickCompanyPhotoListener(this));
            nameItem.setOnClickListener(new OpenCompanyNameListener(this));
            areaItem.setOnClickListener(new OpenAreaListener(this));
        } else {
            nameItem.setEditable(false);
            areaItem.setEditable(false);
        }
        exitButton.setOnClickListener(new ExitCompanyConfirmListener(this));
    }

    /**
     * First logo step, reached from request code 1001; CompanyImageUploadCallback receives the
     * upload result.
     */
    private void uploadLogo(Uri data) {
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        commonModel.uploadPic(data, 1, new CompanyImageUploadCallback(this));
    }

    /**
     * Package-private, unlike uploadLogo, so other classes in this package can save an already
     * uploaded image path as the logo. The path is also handed to CompanyLogoSaveCallback, so the
     * reply handler has the saved value.
     */
    void updateLogo(String imagePath) {
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.updateCompanyInfo_Logo(imagePath, new CompanyLogoSaveCallback(this, imagePath));
    }

    /**
     * Receives the area name from the 1002 result and hands it to CompanyFieldSaveCallback as
     * well.
     */
    private void updateArea(String area) {
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.updateCompanyInfo_Area(area, new CompanyFieldSaveCallback(this, area));
    }

    /**
     * Runs from onApplyLoadingData and uses the company id held by UserEntity at that moment.
     */
    private void loadCompanyInfo() {
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        gotoLoading();
        OSUtils.hideSoftInput(getActivity());
        userModel.getCompanyInfo(UserEntity.get().getCompanyId(), new CompanyInfoLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        showCompanyInfo();
    }

    /**
     * If no company is cached, the views keep whatever they showed before.
     */
    final void showCompanyInfo() {
        CompanyEntity companyEntity = UserEntity.get().getCompany();
        if (companyEntity != null) {
            logoView.setDataSource(null);
            logoView.setValue(StringUtils.getImage(companyEntity.logo));
            nameItem.setValue(companyEntity.name);
            codeItem.setValue(companyEntity.code);
            areaItem.setValue(companyEntity.area);
            // The exit button uses the company's roleId, not the user's: it is hidden for
            // super-admin companies and shown otherwise.
            exitButton.setVisibility(UserRoleUtils.isSuperAdminRole(companyEntity.roleId) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onApplyLoadingData() {
        super.onApplyLoadingData();
        loadCompanyInfo();
    }

    final void exitCompany() {
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.exitCompany(new ExitCompanyCallback(this));
    }

    /**
     * Request 1001 expects result code 1 and an image Uri in extra "data". Request 1002 expects
     * RESULT_OK and an AreaEntity in extra "area". Other codes do nothing here, and super runs for
     * every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1 && data != null && data.hasExtra("data")) {
                    Uri imageUri = data.getParcelableExtra("data");
                    if (imageUri != null) {
                        uploadLogo(imageUri);
                    }
                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("area")) {
                    AreaEntity area = (AreaEntity) data.getSerializableExtra("area");
                    updateArea(area.name);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
