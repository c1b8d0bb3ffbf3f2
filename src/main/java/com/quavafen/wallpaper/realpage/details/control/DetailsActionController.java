/*
 * Shows dialogs on the wallpaper details screen and wires their buttons to a WallpaperController
 * and an AdController for the given record. showVipOrAdDialog and showUnlockDialog both build a
 * VipOrAdBottomDialog. Confirming either dialog tracks a stat and starts an ad-controller flow,
 * whose choice callbacks call back into the wallpaper controller. Dismissing either dialog opens a
 * URL built from the record and flags the controller to refresh on resume. showPermissionDialog
 * sends the user to this app's system settings page.
 */
package com.quavafen.wallpaper.realpage.details.control;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.IntentUtils;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.dialog.NormalDialog;
import com.quavafen.wallpaper.realpage.dialog.VipOrAdBottomDialog;
import com.quavafen.wallpaper.utils.AppRouter;
import com.quavafen.wallpaper.utils.StatsTracker;
import com.quavafen.wallpaper.utils.PreferenceStore;
import com.tools.base.utils.AppUtils;

import unnamed.ApiEndpoints;
import unnamed.DialogActionListener;
import unnamed.ChoiceListener;

public class DetailsActionController {

    /**
     * This is the host for every dialog, intent, stat and URL launch here. It stays null after
     * clearActivity.
     */
    private AppCompatActivity activity;
    private int index;

    public DetailsActionController(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void handleSelection(WallpaperController controller,WallPaperSourceBean.RecordsBean item){

    }

    /**
     * 显示VIP/广告选择对话框
     */
    public void showVipOrAdDialog(WallpaperController controller,AdController adController,WallPaperSourceBean.RecordsBean record) {
        VipOrAdBottomDialog dialog = new VipOrAdBottomDialog(activity, StringDecryptor.decodeText(""));
        dialog.setMessage(StringDecryptor.decodeText(""));
        dialog.setDialogListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // The stat is recorded before the ad flow starts, so it counts confirmations even
                // if that flow fails.
                StatsTracker.trackDialogShow(activity);
                // The first argument is chosen by whether the record's type equals 2. All three
                // choice callbacks do the same thing: they track a VIP click and then have the
                // controller check permission and download. The index each callback receives is
                // therefore ignored.
                adController.setNeedRefreshOnResume(StringDecryptor.decodeText(record.getType()==2?"":""), new ChoiceListener() {
                    @Override
                    public void onFirstChoice(int index) {
                        StatsTracker.trackVipClick();
                        controller.checkPermissionAndDownload();
                    }

                    @Override
                    public void onSecondChoice(int index) {
                        StatsTracker.trackVipClick();
                        controller.checkPermissionAndDownload();
                    }

                    @Override
                    public void onThirdChoice(int index) {
                        StatsTracker.trackVipClick();
                        controller.checkPermissionAndDownload();
                    }
                });
            }

            @Override
            public void onDismiss() {
                // The URL is built from the record, so the record must not be null here. The true
                // flag is passed on to AppRouter.openUrl. The controller is then marked to refresh
                // when the activity resumes after the opened page.
                String url =ApiEndpoints.buildUrl(StringDecryptor.decodeText(""),record);
                AppRouter.openUrl(activity,url,true);
                controller.setNeedRefreshOnResume(true);
            }

            // Cancelling leaves all state untouched.
            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * 显示权限对话框
     */
    public void showPermissionDialog() {
        NormalDialog permissionDialog = new NormalDialog(activity, StringDecryptor.decodeText(""));
        // The no-permission background is used only when storage permission and accessibility are
        // both off. If either is on, the dialog keeps its default background.
        if (!AppUtils.isStoragePermissionGranted() && !AppUtils.isAccessibilityEnabled()) {
            permissionDialog.setBackgroundRes(R.drawable.bg_dialog_no_permission);
        }
        permissionDialog.setContent(StringDecryptor.decodeText(""));
        permissionDialog.setTitle(StringDecryptor.decodeText(""));
        permissionDialog.setConfirmText(StringDecryptor.decodeText(""));
        permissionDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // This opens the system details page for this app's own package. The result comes
                // back to the activity's onActivityResult with request code 666, so any handler
                // there must match that number.
                Intent intent  = IntentUtils.getLaunchAppDetailsSettingsIntent(activity.getPackageName());
                activity.startActivityForResult(intent, 666);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        });
        permissionDialog.show();
    }

    /**
     * 显示解锁对话框
     */
    public void showUnlockDialog(WallpaperController controller,AdController adController,WallPaperSourceBean.RecordsBean record) {
        VipOrAdBottomDialog vipOrAdBottomDialog = new VipOrAdBottomDialog(activity, StringDecryptor.decodeText(""));
        vipOrAdBottomDialog.setDialogListener(new DialogActionListener() {

            @Override
            public void onConfirm() {
                if (record != null) {
                    int currentIndex = index;
                    PreferenceStore.setType(record.getType());
                    PreferenceStore.setType(0);
                }
                // Unlike showVipOrAdDialog, this tracks the stat after the record-type handling
                // rather than as the first step.
                StatsTracker.trackDialogShow(activity);

                // The first and third choices apply the wallpaper. The second choice does nothing,
                // so on that path the wallpaper is left as it was.
                adController.downloadWallpaper(record, new ChoiceListener() {
                    @Override
                    public void onFirstChoice(int index) {
                        controller.applyWallpaper();
                    }

                    @Override
                    public void onSecondChoice(int index) {
                    }

                    @Override
                    public void onThirdChoice(int index) {
                        controller.applyWallpaper();

                    }
                });
            }

            @Override
            public void onDismiss() {
                int currentIndex = index;
                // This matches the dismiss path in showVipOrAdDialog, but it also sets the
                // controller's general refresh flag in addition to the on-resume flag.
                String url =ApiEndpoints.buildUrl(StringDecryptor.decodeText(""),record);
                AppRouter.openUrl(activity,url,true);
                controller.setNeedRefreshOnResume(true);
                controller.setNeedRefresh(true);
            }

            @Override
            public void onCancel() {
                if (record != null) {
                    int currentIndex = index;
                }
            }

        });
        vipOrAdBottomDialog.show();
    }

    /**
     * This drops the activity reference. The show methods read the field without a null check, so
     * no dialog should be shown after this call.
     */
    public void clearActivity() {
        activity = null;
    }
}
