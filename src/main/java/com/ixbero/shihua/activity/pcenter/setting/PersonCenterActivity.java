/*
 * Shows and edits the member profile. Name and phone come from the application's cached login
 * data, and the screen also shows a device id and a push registration id. Editor screens started
 * with startActivityForResult report back through onActivityResult, keyed by the
 * ActivitySign.Result codes. The birthday, region and avatar pickers write to their views straight
 * from their own callbacks. Long-pressing the device id or the push id copies the shown text to
 * the clipboard through onClickCopy.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.dialog.ActionSheetDialog;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CircleImageView;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Implements OnAddressSelectedListener so that selectAddress can register this activity itself as
 * the region dialog's listener.
 */
public class PersonCenterActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {
    private static final String TAG = "PersonCenterActivity";
    @ViewInject(R.id.ac_person_center_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_person_center_img_rl)
    private RelativeLayout mRelativeLayoutImg;
    @ViewInject(R.id.ac_person_center_name_rl)
    private RelativeLayout mRelativeLayoutName;
    @ViewInject(R.id.ac_person_center_bri_rl)
    private RelativeLayout mRelativeLayoutBri;
    @ViewInject(R.id.ac_person_center_email_rl)
    private RelativeLayout mRelativeLayoutEmail;
    @ViewInject(R.id.ac_person_center_wechat_rl)
    private RelativeLayout mRelativeLayoutWeChat;
    @ViewInject(R.id.ac_person_center_phone_num_rl)
    private RelativeLayout mRelativeLayoutPhoneNum;
    @ViewInject(R.id.ac_person_center_card_number_rl)
    private RelativeLayout mRelativeLayoutCardNumber;
    @ViewInject(R.id.ac_person_center_hynumber_rl)
    private RelativeLayout mRelativeLayoutHynumber;
    @ViewInject(R.id.ac_person_center_reg_rl)
    private RelativeLayout mRelativeLayoutReg;
    @ViewInject(R.id.ac_person_center_fapiao_rl)
    private RelativeLayout mRelativeLayoutFapiao;
    @ViewInject(R.id.ac_person_center_diqu_rl)
    private RelativeLayout mRelativeLayoutDiqu;
    @ViewInject(R.id.ac_person_center_img)
    private CircleImageView mCircleImageView;
    @ViewInject(R.id.ac_person_center_name_text)
    private TextView textName;
    @ViewInject(R.id.ac_person_center_email_text)
    private TextView textEmail;
    @ViewInject(R.id.ac_person_center_bri_text)
    private TextView textBri;
    @ViewInject(R.id.ac_person_center_fapiao_text)
    private TextView textFapiao;
    @ViewInject(R.id.ac_person_center_diqu_tv)
    private TextView textDiqu;
    @ViewInject(R.id.ac_person_center_id)
    private TextView textID;
    @ViewInject(R.id.ac_person_center_cardid_text)
    private TextView textCardid;
    @ViewInject(R.id.ac_person_center_phone)
    private TextView textPhone;
    @ViewInject(R.id.ac_person_center_jpush)
    private TextView textJpush;

    /**
     * These request codes are passed to GalleryFinal and handed back to MyOnHanlderResultCallback.
     * The callback does not branch on them, so gallery and camera results both end up as the
     * avatar.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_center);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("会员资料");
    }

    @Override
    protected void initData() {
        // getUser_2 may return null; then name and phone keep whatever the layout shows.
        TokenData.DataBean dataBean = SHApplication.getInstance().getUser_2();
        if (dataBean != null) {
            textName.setText(dataBean.getUser_name());
            textPhone.setText(dataBean.getTelephone());
        }

        // The long-press listener in initListener copies whatever text this view shows.
        textID.setText(new DeviceUuidFactory(this).getUuid());

        // An empty EMUI version sends control to the TSP branch. A non-empty one reads the Huawei
        // id instead.
        if (TextUtils.isEmpty(SHApplication.getInstance().getEmuiVersion())) {  //不是华为手机

            String tsp = SHApplication.getInstance().getTSP();

            // An empty TSP value is handled the same way as "JG". Any other value falls through to
            // the XinGe id.
            if (TextUtils.isEmpty(tsp) || tsp.equals("JG")) {  //极光
                if (!TextUtils.isEmpty(SHApplication.getInstance().getJpushId())) {
                    textJpush.setText(SHApplication.getInstance().getJpushId());
                    LogU.e("极光推送编号", SHApplication.getInstance().getJpushId());
                } else {
                    // With no id, the row shows a hint and becomes tappable. Tapping opens
                    // LoginActivity and finishes this screen, which is what the hint advises.
                    textJpush.setText("无法收到推送,建议切换网络重新登录");
                    textJpush.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(PersonCenterActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                }
            } else {   //信鸽
                if (!TextUtils.isEmpty(SHApplication.getInstance().getXinGeId())) {
                    textJpush.setText(SHApplication.getInstance().getXinGeId());
                    LogU.e("信鸽推送编号", SHApplication.getInstance().getXinGeId());
                } else {
                    textJpush.setText("无法收到推送,建议切换网络重新登录");
                    textJpush.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(PersonCenterActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                }
            }

        } else {  //是华为手机

            if (!TextUtils.isEmpty(SHApplication.getInstance().getHuaWeiId())) {
                textJpush.setText(SHApplication.getInstance().getHuaWeiId());
                LogU.e("华为推送编号", SHApplication.getInstance().getHuaWeiId());
            } else {
                textJpush.setText("无法收到推送,建议切换网络重新登录");
                textJpush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PersonCenterActivity.this, LoginActivity.class));
                        finish();
                    }
                });
            }
        }

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returning true consumes the long press, so the click listener set in initData does not
        // also fire and open the login screen.
        textJpush.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickCopy(textJpush.getText().toString());
                return true;
            }
        });

        textID.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickCopy(textID.getText().toString());
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the editors whose result is shown here are started for a result. The birthday,
        // avatar and region rows open pickers handled locally.
        switch (v.getId()) {
            case R.id.ac_person_center_img_rl: {  //相册


                openGalleryMuti();

                break;
            }
            case R.id.ac_person_center_name_rl: {   //联系人
                startActivityForResult(new Intent(PersonCenterActivity.this, HYNameActivity.class), ActivitySign.Result.NAME);
                break;
            }
            case R.id.ac_person_center_bri_rl:  //日期
                showDateDialog();

                break;
            case R.id.ac_person_center_email_rl: //邮箱
                startActivityForResult(new Intent(PersonCenterActivity.this, EmailActivity.class), ActivitySign.Result.EMAIL);

                break;

            case R.id.ac_person_center_phone_num_rl: //手机号码
                // Started without a result code, so onActivityResult has no case for it and the
                // phone text is not refreshed from this screen.
                startActivity(new Intent(PersonCenterActivity.this, PhoneNumActivity.class));

                break;

            case R.id.ac_person_center_card_number_rl: //身份证号码
                startActivityForResult(new Intent(PersonCenterActivity.this, CardIDActivity.class), ActivitySign.Result.CARDID);
                break;

            case R.id.ac_person_center_fapiao_rl: //发票信息
                startActivityForResult(new Intent(PersonCenterActivity.this, FaPiaoActivity.class), ActivitySign.Result.FAPIAO);
                break;

            case R.id.ac_person_center_diqu_rl: //地区
                selectAddress();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored and leave the views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ActivitySign.Result.NAME:    //姓名
                    // Each case reads one string extra under a fixed key ("name", "email",
                    // "cardid", "fapiao"), which the child activity must put before finishing with
                    // RESULT_OK.
                    Bundle bundle = data.getExtras();
                    String name = bundle.getString("name");
                    textName.setText(name);
                    break;

                case ActivitySign.Result.EMAIL:  //邮箱
                    textEmail.setText(data.getExtras().getString("email"));
                    break;

                case ActivitySign.Result.CARDID:  //身份证
                    textCardid.setText(data.getExtras().getString("cardid"));
                    break;

                case ActivitySign.Result.FAPIAO:  //发票
                    textFapiao.setText(data.getExtras().getString("fapiao"));
                    break;
            }
        }


    }

    private void showDateDialog() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        // Capping at the current time keeps the birth date from being in the future.
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(this).setTitle("出生日期").setView(view).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are 0-based, hence the +1. Picking 5 March 1990 yields
                        // month 2 and the text "1990-3-5", with no zero padding.
                        textBri.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                }).show();
    }

    /**
     * 打开相册 --多选
     */

    private void openGalleryMuti() {
        // A maximum of 1 means the result list holds one photo, which onHanlderSuccess reads at
        // index 0.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCamera(true)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, new MyOnHanlderResultCallback());
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Crops the captured photo to a 500 by 500 square.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setCropWidth(500)
                .setCropHeight(500)
                .setCropSquare(true)
                .build();
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, new MyOnHanlderResultCallback());
    }

    private class MyOnHanlderResultCallback implements GalleryFinal.OnHanlderResultCallback {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first selected photo is used.
            String path = resultList.get(0).getPhotoPath();//获取图片的路径

            // The returned path points to the scaled image. Picasso then loads that file into the
            // round avatar view.
            path = BitMapUtils.zoomBitMapFromPath(PersonCenterActivity.this, path);
            Picasso.with(PersonCenterActivity.this).load(new File(path)).into(mCircleImageView);
        }

        /**
         * A failure leaves the current avatar unchanged.
         */
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    }

    private void showButtomDilog() {
        // With both cancel flags false, neither back nor a tap outside closes the sheet.
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("相机", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                    }
                }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {

            }
        }).show();
    }

    private void selectAddress() {
        // Because this activity is the listener, a completed pick arrives in onAddressSelected.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Only the province name is shown. City, county and street are ignored.
        textDiqu.setText(province.name);
    }


    //长按复制
    public void onClickCopy(String contents) {
        // Uses the framework clipboard's plain-text setter and then confirms with a long toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(contents);
        Toast.makeText(PersonCenterActivity.this, "复制成功", Toast.LENGTH_LONG).show();
    }

}
