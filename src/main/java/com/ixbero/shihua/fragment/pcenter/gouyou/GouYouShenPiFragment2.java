/*
 * Builds an approval form for one order whose details come from the host
 * GouYouDaiBanShenHeActivity, and submits the approver's decision as a signed multipart POST. init
 * fills the fields from the host's form data and shows or hides the approve, reject and cancel
 * buttons from the host's action value. It then wires the listeners. The gallery callback
 * compresses the picked photos into the shared data list, which the recycler view shows and the
 * request uploads. Each button packs the fields into a JSON string and calls request with its own
 * action code (1, 2 or 3). On a 200 response, request refreshes other screens and finishes the
 * activity.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.GouYouForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.EditTextUtil;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gouyou_shenpi2)
public class GouYouShenPiFragment2 extends BaseFragment {
    /**
     * Paths of the compressed photos; null until the gallery first returns, and replaced by a new
     * list on each pick, so only the latest selection is uploaded.
     */
    private List<String> data;
    @ViewInject(R.id.fg_shenpi1_money)
    private EditText editMoney;
    @ViewInject(R.id.fg_shenpi1_fmis)
    private EditText editFims;
    @ViewInject(R.id.fg_shenpi1_money_type)
    private TextView textType;
    @ViewInject(R.id.fg_shenpi1_date)
    private TextView textDate;
    @ViewInject(R.id.fg_shenpi1_yijian)
    private EditText editYJ;
    @ViewInject(R.id.fg_shenpi1_add)
    private ImageView mImageViewAdd;
    @ViewInject(R.id.fg_shenpi1_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_shenpi1_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi1_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi1_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi1_chexiao)
    private Button mButtonCx;
    private static final int REQUEST_CODE_GALLERY = 10000;
    private String[] items;
    /**
     * Host activity, which supplies the form data, the ids sent with the request, and the progress
     * dialog.
     */
    private GouYouDaiBanShenHeActivity context;
    /**
     * pay_id of the chosen payment method; it is sent as pay_mode and changes whether an empty
     * amount is allowed.
     */
    private String id;
    /**
     * Parallel to items: ids[i] is the pay_id for the label items[i], so one index picked in the
     * dialog selects both.
     */
    private String[] ids;
    /**
     * Copied from the host in initData; initView uses it to decide which buttons are visible.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Cast to the concrete host type, because the fields read below exist only there; this
        // fragment must be hosted by that activity.
        context = (GouYouDaiBanShenHeActivity) getActivity();
        EdittextUtils.to2(editMoney);
        editMoney.addTextChangedListener(new EditTextUtil(9, editMoney));
        // Order matters: initView reads the action that initData copies, and the listeners use the
        // items, ids and id that initData fills.
        initData();
        initView();
        initListener();
    }

    /**
     * Prefills the job name, today's date and the FMIS number, and builds the payment choices,
     * defaulting to the first entry.
     */
    private void initData() {

        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        textDate.setText(TimeUtils.getCurrentDate());
        editFims.setText(context.mForm.getData().getFmis());
        List<GouYouForm.DataBean.PayListBean> pay_list = context.mForm.getData().getPay_list();
        // With no payment methods there is nothing to submit, so the activity is closed. init
        // still goes on to initView and initListener afterwards.
        if (pay_list == null || pay_list.size() == 0) {
            ToastUtils.show(getActivity(), "发生错误");
            getActivity().finish();
            return;
        }
        textType.setText(pay_list.get(0).getPay_name());
        id = pay_list.get(0).getPay_id();
        items = new String[pay_list.size()];
        ids = new String[pay_list.size()];
        for (int i = 0; i < pay_list.size(); i++) {
            items[i] = pay_list.get(i).getPay_name();
            ids[i] = pay_list.get(i).getPay_id();
        }

    }

    private void initView() {

        // Indices 0, 1 and 2 map to approve, reject and cancel; each button is shown only when
        // isShow accepts that index for the host's action.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);

    }

    private void openGalleryMuti() {
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3)
                .build();
        // The callback below ignores the request code, so this constant is only passed through.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHanlderResultCallback);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            data = new ArrayList<>();

            ysImage(resultList);
        }

        // Compresses each picked photo, collects the new paths in data, and rebuilds the grid from
        // that list.
        private void ysImage(List<PhotoInfo> resultList) {


            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String s = BitMapUtils.zoomBitMapFromPath(getActivity(), path);
                data.add(s);
                LogU.e(TAG, "压缩之后的图片路径" + s);
            }



            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * The span count equals the number of images, so they sit in a single row; for example, 3
     * photos give 3 columns.
     */
    private void initRecyclerView(List<String> data) {
        ImgAdapter adapter = new ImgAdapter(getActivity(), R.layout.item_use_fk, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size()));
        mRecyclerView.setAdapter(adapter);
    }

    private void initListener() {
        mImageViewAdd.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 openGalleryMuti();
                                             }
                                         }
        );

        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        textType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only approval runs checkParams. Reject and cancel skip it and require only a
                // reason.
                String[] params = getRequestParams();
                if (checkParams(params)) {
                    // An empty opinion on approval is filled with the approve button's own label,
                    // so content is never blank for action 1.
                    if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                        editYJ.setText(mButtonOk.getText().toString());
                    }
                    request(Contants.API.APPROVE, toJson(params[0], params[1], params[2], params[3], editYJ.getText().toString().trim()), data, 1);
                }
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] params = getRequestParams();
                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                request(Contants.API.APPROVE, toJson(params[0], params[1], params[2], params[3], editYJ.getText().toString().trim()), data, 2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String[] params = getRequestParams();

                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(Contants.API.APPROVE, toJson(params[0], params[1], params[2], params[3], editYJ.getText().toString().trim()), data, 3);

            }
        });

    }

    /**
     * Index 0 (FMIS) must be filled. Index 1 (amount) may be empty only when the pay id is "2",
     * and toJson then sends "0". Indices 2 and 3 are never checked.
     */
    private boolean checkParams(String[] params) {
        for (int i = 0; i < params.length; i++) {
            if (TextUtils.isEmpty(params[i])) {
                if (i == 0) {
                    ToastUtils.show(getActivity(), "FMIS单号不可以为空");
                    return false;
                }
                if (i == 1 && !id.equals("2")) {
                    ToastUtils.show(getActivity(), "金额不可以为空");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns fmis, amount, pay id and date, in the order that checkParams and toJson expect.
     */
    private String[] getRequestParams() {
        String fime = editFims.getText().toString().trim();
        String money = editMoney.getText().toString().trim();
        //获取支付方式
        String pay = id;
        String date = textDate.getText().toString().trim();
        return new String[]{fime, money, pay, date};
    }


    /**
     * The same JSON string is both signed and sent as the data body field, so the MD5 in the
     * header matches the payload.
     */
    private void request(String url, String toJson, List<String> data, int action) {
        context.showDialog();
        String signStr = "";
        String mD5Result = MD5Util.getMD5String(toJson);
        String date = CalendarUtils.getGLDate();
        // The three signed lines list date, content-md5 and authorization in the same order as the
        // headers attribute of the Proxy-Authorization value.
        signStr = "date: " + date + "\n" +
                "content-md5: " + mD5Result + "\n" +
                "authorization: " + "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String proxyAuth = null;
        signStr = HMACTest.stringToSign(signStr);
        proxyAuth = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signStr + "\"";
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyAuth);
        params.addHeader("Content-MD5", mD5Result);
        params.addHeader("Date", date);

        // form_id and order_type are fixed. The order, job, approve and level ids all come from
        // the host activity.
        params.addBodyParameter("form_id", "2");
        params.addBodyParameter("order_type", "1");
        params.addBodyParameter("order_id", context.orderId);
        params.addBodyParameter("job_id", context.jobId);
        params.addBodyParameter("approve_id", context.approveId);
        // Here action is this method's parameter (1 approve, 2 reject, 3 cancel), not the host's
        // action field that the buttons were chosen by.
        params.addBodyParameter("action", action + "");
        params.addBodyParameter("data", toJson);
        LogU.e(TAG, "order_id" + context.orderId);
        LogU.e(TAG, "job_id" + context.jobId);
        LogU.e(TAG, "approve_id" + context.approveId);
        LogU.e(TAG, "action" + action);
        LogU.e(TAG, "data" + toJson);

        LogU.e(TAG, "level_id" + context.levelId);


        // Each photo is added under the repeated key imgs. When no photos were picked, data is
        // null and the form goes without images.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                //多图
                params.addBodyParameter("imgs", new File(data.get(i)));
            }
        }

        params.addBodyParameter("level_id", context.levelId + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                BaseBean bBaseBean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                if (bBaseBean.getStatus().getCode().equals("200")) {
                    // Other screens held by the application reload before this one closes, so
                    // their lists reflect the decision.
                    refresh();
                    ToastUtils.show(context, bBaseBean.getStatus().getMessage());
                    // The response can arrive after the fragment is detached, so the activity is
                    // finished only when getActivity is still non-null.
                    if (getActivity() != null)
                        getActivity().finish();

                } else {
                    ToastUtils.show(context, bBaseBean.getStatus().getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(context, "网络错误，操作未提交");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the dialog shown at the start of request
                // is always closed.
                context.dismissDialog();
            }
        });

    }


    private String toJson(String fmis, String amount, String pay_mode, String date, String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("fmis", fmis);
            // An empty amount is sent as "0". This only passes checkParams for pay id "2", or on
            // reject and cancel, which skip the check.
            object.put("amount", TextUtils.isEmpty(amount) ? "0" : amount);
            object.put("pay_mode", pay_mode);
            object.put("date", date);
            object.put("content", content);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the fields added before it are still returned.
        return object.toString();
    }

    private void showDateDialog() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        View vDate = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) vDate.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(mYear, mMonth, mDay, null);
        // Capping the picker at the current time keeps users from choosing a future arrival date.
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(getActivity()).setTitle("到账日期").setView(vDate)
                .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // DatePicker months are zero-based, so 1 is added: index 2 is written as 3. Parts
                // are not zero-padded, unlike whatever format getCurrentDate gave initially.
                textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
            }
        }).show();
    }

    private void showPayDialog() {
        if (items.length <= 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("付款方式");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                textType.setText(items[which]);
                // Label and id are updated from the same index, so the shown method and the sent
                // pay_mode stay in step.
                id = ids[which];
            }
        });
        builder.create().show();
    }
    /**
     * Each globally registered screen is refreshed only if it is currently set, so either one may
     * be absent.
     */
    private void refresh() {
        if(SHApplication.getInstance().mGouYouFragment!=null){
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        if(SHApplication.getInstance().mToExamineActivity!=null){
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }

}
