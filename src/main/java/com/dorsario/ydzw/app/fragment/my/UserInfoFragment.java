/*
 * Personal profile screen. On every resume it fills the avatar and profile items from UserEntity,
 * and its load step fetches data for the current user id through UserModel.getUserInfo. Each item
 * gets its own listener: the email item adds an editor fragment, and the phone item starts an
 * activity. updateHeader, updateBirth and updateGender are package-private, so other classes in
 * this package can call them. An avatar change has two steps: a picked Uri is uploaded through
 * CommonModel.uploadPic, and updateHeader saves an image path. Both models are created on first
 * use and reused.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.app.model.UserModel;
import com.dorsario.ydzw.app.view.HeaderView;
import com.dorsario.ydzw.app.view.ItemView;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.DatePicker;
import com.dorsario.ydzw.widget.GenderPicker;
import com.dorsario.ydzw.widget.TitleBar;

import java.text.SimpleDateFormat;

public class UserInfoFragment extends LoadingFragment2 {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;

    /**
     * Package-private views and pickers let listeners in this package reach them directly;
     * GenderClickListener, for example, builds genderPicker on demand.
     */
    @ViewInject(R.id.headerView)
    HeaderView headerView;
    @ViewInject(R.id.nameItem)
    private ItemView nameItem;
    @ViewInject(R.id.phoneItem)
    private ItemView phoneItem;
    @ViewInject(R.id.emailItem)
    private ItemView emailItem;
    @ViewInject(R.id.genderItem)
    ItemView genderItem;
    @ViewInject(R.id.birthItem)
    ItemView birthItem;
    @ViewInject(R.id.departmentItem)
    private ItemView departmentItem;
    @ViewInject(R.id.jobItem)
    private ItemView jobItem;

    @ViewInject(R.id.changePwdView)
    private View changePwdView;

    @ViewInject(R.id.logoutButton)
    private Button logoutButton;

    private UserModel userModel;
    private CommonModel commonModel;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_userinfo;
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new UserInfoBackListener(this));
        headerView.setOnClickListener(new AvatarClickListener(this));
        nameItem.setOnClickListener(new UserNameClickListener(this));
        phoneItem.setOnClickListener(new UserPhoneClickListener(this));
        emailItem.setOnClickListener(new UserEmailClickListener(this));
        genderItem.setOnClickListener(new GenderClickListener(this));
        birthItem.setOnClickListener(new DatePickerClickListener(this));
        changePwdView.setOnClickListener(new OpenChangePasswordListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * First avatar step, reached from request code 1001; UserInfoUploadCallback receives the
     * upload result.
     */
    private void uploadHeader(Uri data) {
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        commonModel.uploadPic(data, 1, new UserInfoUploadCallback(this));
    }

    /**
     * imagePath is also handed to AvatarUploadCallback, so the reply handler has the saved value.
     */
    void updateHeader(final String imagePath) {
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.updateUserInfo_Header(imagePath, new AvatarUploadCallback(this, imagePath));
    }

    /**
     * Parses birth with the pattern yyyy-MM-dd in the default time zone into epoch milliseconds.
     * If parsing fails, the stack trace is printed, time stays 0 and 0 is still sent. The original
     * birth string goes to the callback.
     */
    void updateBirth(final String birth) {
        long time = 0;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd").parse(birth).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.updateUserInfo_Birth(time, new NameUpdateCallback(this, birth));
    }

    /**
     * Sends the gender value exactly as given and also hands it to GenderUpdateCallback.
     */
    void updateGender(final String gender) {
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        OSUtils.hideSoftInput(getActivity());
        gotoLoading();
        userModel.updateUserInfo_Gender(gender, new GenderUpdateCallback(this, gender));
    }

    private void loadUserInfo() {
        if (userModel == null) {
            userModel = new UserModel(this);
        }
        gotoLoading();
        OSUtils.hideSoftInput(getActivity());
        userModel.getUserInfo(UserEntity.get().id, new UserInfoLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        showUserInfo();
    }

    /**
     * The phone number is shown through getShortPhone, and the gender through
     * StringUtils.getGenderDesc rather than as the stored value.
     */
    final void showUserInfo() {
        UserInfoEntity userInfoEntity = UserEntity.get();
        headerView.setDataSource(null);
        headerView.setValue(StringUtils.getImage(userInfoEntity.header));
        nameItem.setValue(userInfoEntity.name);
        phoneItem.setValue(userInfoEntity.getShortPhone());
        emailItem.setValue(userInfoEntity.email);
        genderItem.setValue(StringUtils.getGenderDesc(userInfoEntity.gender));
        birthItem.setValue(userInfoEntity.birth);
        departmentItem.setValue(userInfoEntity.department);
        jobItem.setValue(userInfoEntity.job);
    }

    @Override
    public void onApplyLoadingData() {
        super.onApplyLoadingData();
        loadUserInfo();
    }

    /**
     * Built lazily by listeners and kept for reuse while this fragment lives.
     */
    DatePicker birthPicker;
    GenderPicker genderPicker;

    /**
     * Only request 1001 with result code 1 and a non-null Uri in "data" starts an upload; super
     * runs for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1) {
                    if (data != null && data.hasExtra("data")) {
                        Uri imageUri = data.getParcelableExtra("data");
                        if (imageUri != null) {
                            uploadHeader(imageUri);
                        }
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
