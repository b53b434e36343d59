/*
 * Handles a successful profile save. It stores the real name and any newly picked local images
 * through the activity, shows the server message, and then moves to the driver center.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

class EditInfoSaveCallback implements MusicCallback {
    final EditInfoActivity activity;

    EditInfoSaveCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String message) {
        this.activity.saveRealName(this.activity.infoBean.getDriverData().getRealName());
        // Each image is stored only when a local path was picked; a null path skips that save call
        // entirely.
        if (this.activity.infoBean.getDriverData().getIdCarImg1Local() != null) {
            this.activity.saveIdCardImage1(this.activity.infoBean.getDriverData().getIdCarImg1Local());
        }
        if (this.activity.infoBean.getDriverData().getIdCarImg2Local() != null) {
            this.activity.saveIdCardImage2(this.activity.infoBean.getDriverData().getIdCarImg2Local());
        }
        if (this.activity.infoBean.getDriverData().getDriverLicenseImgLocal() != null) {
            this.activity.saveDriverLicenseImage(this.activity.infoBean.getDriverData().getDriverLicenseImgLocal());
        }
        if (this.activity.infoBean.getDriverData().getCarImgLocal() != null) {
            this.activity.saveCarImage(this.activity.infoBean.getDriverData().getCarImgLocal());
        }
        ToastUtils.show(this.activity.getActivity(), message);
        // Finishing this activity before navigating means that going back from the driver center
        // does not return to this form.
        this.activity.finish();
        this.activity.navigateTo(DriverCenterActivity.class, true);
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this.activity.getActivity(), message);
    }
}
