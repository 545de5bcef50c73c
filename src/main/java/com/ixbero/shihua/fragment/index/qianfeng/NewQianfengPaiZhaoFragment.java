/*
 * Loads the seal numbers and existing photos for one or more orders, lets the user scan a seal's
 * security code, resolves that code to a seal number on the server, and attaches the captured
 * image to the matching seal before submitting. Control runs from init to the details request,
 * then from the scan button through onActivityResult, getQianFengFromCode and checkSeal, and
 * finally through the submit button into request. The two shared lists, paths and qianFengBeans,
 * back the image grid and the seal list. The code changes them in place and then notifies the
 * adapters instead of giving the adapters new lists.
 */
package com.ixbero.shihua.fragment.index.qianfeng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.HWCaptureActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.QianFengPaiZhaoAdapter;
import com.ixbero.shihua.adapter.SealImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CodeContants;
import com.ixbero.shihua.bean.CodeQianFengResponse;
import com.ixbero.shihua.bean.QianFengBean;
import com.ixbero.shihua.bean.QianFengDetails;
import com.ixbero.shihua.bean.QinaFengImgEvent;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_qianfengpaizhao_new)
public class NewQianfengPaiZhaoFragment extends BaseFragment {

    public static final String TAG = "QianfengPaiZhaoFragment";
    /**
     * Host activity, cast in init. It supplies orderId and the progress dialog, so attaching this
     * fragment to any other activity makes the cast throw ClassCastException.
     */
    private QianFenPaiZhaoActivity context;
    @ViewInject(R.id.ac_use_tijiao_btn)
    private Button mButton;
    SealImgAdapter mAdatper;
    @ViewInject(R.id.ac_use_fk_recycleview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.text_order_id)
    private TextView textOrderId;

    @ViewInject(R.id.recycle)
    private RecyclerView qianFengRecycleview;

    @ViewInject(R.id.notice)
    private TextView notice;

    @ViewInject(R.id.scan)
    private View scan;

    /**
     * Image entries shown in the grid and uploaded on submit. After initDetail they hold the
     * detail response's images; after the first matched scan they hold only local capture paths.
     */
    List<String> paths = new ArrayList<>();
    /**
     * Number of comma-separated order ids, for example "A,B,C" gives 3. It stays 0 when orderId is
     * empty.
     */
    int countOrder = 0;
    /**
     * Counts every detail key starting with seal_number, including keys whose value is empty and
     * is therefore skipped.
     */
    int max = 0;
    /**
     * One entry per non-empty seal number from the detail response, in the order the JSON keys are
     * iterated; checkSeal and onMessageEvent replace entries at the same index.
     */
    List<QianFengBean> qianFengBeans = new ArrayList<>();
    QianFengPaiZhaoAdapter qianFengAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }


    @Override
    public void init() {
        context = ((QianFenPaiZhaoActivity) getActivity());
        // The order id may be a comma-separated list covering several orders.
        if (!TextUtils.isEmpty(context.orderId)) {
            String[] split = context.orderId.split(",");
            countOrder = split.length;
        }

        // Appending "" turns a null orderId into the text "null", so replacceUtil never receives
        // null. "A,B" is shown as "A" and "B" on two lines.
        textOrderId.setText(replacceUtil(context.orderId + ""));
        // Both adapters are created before initData so the detail callback finds them ready to
        // notify.
        initSealRecycleView();
        initRecyclerView();
        initData();
        initListener();
    }

    private void initData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.QFPZDETAILS, param, new SpotsCallback<QianFengDetails>(getActivity()) {
            @Override
            public void onSuccess(String response, QianFengDetails qianFengDetails) throws IOException {
                initDetail(qianFengDetails.getData());
            }
        });
    }

    /**
     * Serializes the detail bean back to JSON so every field whose name starts with seal_number
     * can be found without naming each getter. The key suffix becomes the seal's position:
     * "seal_number" gives 1, "seal_number3" gives 3, and a non-numeric suffix leaves 0.
     */
    private void initDetail(QianFengDetails.DataBean dataBean) {
        try {
            JSONObject jsonObject = new JSONObject(JSONUtil.toJSON(dataBean));
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (next.startsWith("seal_number")) {
                    max++;
                    String seal = jsonObject.getString(next);
                    // Empty seal fields are skipped for the list but were already counted in max.
                    if (TextUtils.isEmpty(seal))
                        continue;

                    String endString = next.replace("seal_number", "");
                    int positon = 0;
                    if (TextUtils.isEmpty(endString)) {
                        positon = 1;
                    } else {
                        try {
                            positon = Integer.parseInt(endString);
                        } catch (Exception e) {

                        }
                    }
                    QianFengBean qianFengBean = new QianFengBean(positon, seal);
                    qianFengBeans.add(qianFengBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The setUrl(true) flag marks these grid entries as coming from the response. checkSeal
        // reads it to discard them on the first successful scan.
        paths.addAll(dataBean.getImgs());
        mAdatper.setUrl(true);
        mAdatper.notifyDataSetChanged();
        // Summary line, for example 3 orders and 5 seals gives "共3个订单，共5个铅封号".
        notice.setText("共" + countOrder + "个订单，共" + qianFengBeans.size() + "个铅封号");
        qianFengAdapter.notifyDataSetChanged();

    }

    private void initListener() {
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
            }
        });

        // Submits as soon as at least one seal is checked. The dialog listing unchecked seal
        // numbers appears only when none is checked, which includes an empty seal list, where the
        // message is empty.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String summary = "";
                boolean isSubmit = false;
                for (QianFengBean bean : qianFengBeans) {
                    if (!bean.isChecked()) {
                        summary = summary + bean.getSeal_content() + "\n";
                    } else {
                        isSubmit = true;
                    }
                }
                if (isSubmit) {
                    request(Contants.API.QFPZV2, context.orderId, "", paths);
                } else {
                    new AlertDialog.Builder(getActivity()).setTitle("以下铅封均未提交照片，无法提交!").setMessage(summary).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                }
            }
        });
    }


    private void startScan() {
        Intent intent = new Intent(context, HWCaptureActivity.class);
        intent.putExtra("isSaveImage", true);
        // SCAN_SEAL_NO must match the case in onActivityResult.
        startActivityForResult(intent, CodeContants.SCAN_SEAL_NO);
    }


    /**
     * Builds a multipart POST with an HMAC-signed Proxy-Authorization header. The upload always
     * sends op_type "2" and seven empty seal number fields, plus one imgs part per path in img.
     */
    private void request(final String action, final String orderid, final String lftype, final List<String> img) {

        // Every callback below dismisses this dialog, and onFinished dismisses it again after the
        // others.
        context.showDialog();


        // This map mirrors the body fields and is used only to compute the JSON MD5 that feeds
        // Content-MD5 and the signature.
        HashMap<String, Object> param = new HashMap<>();
        param.put("order_id", orderid);
        param.put("op_type", "2");

        param.put("seal_number", "");
        param.put("seal_number2", "");
        param.put("seal_number3", "");
        param.put("seal_number4", "");
        param.put("seal_number5", "");
        param.put("seal_number6", "");
        param.put("seal_number7", "");


        if (img != null) {
            for (int i = 0; i < img.size(); i++) {
                param.put("imgs", new File(img.get(i)));
            }
        } else {
            param.put("imgs", "");
        }

        String string = JSONUtil.toJSON(param);
        String md5String = MD5Util.getMD5String(string);
        // The same date string goes into both the signing string and the Date header, so the two
        // must stay one value.
        String gmtDate = CalendarUtils.getGLDate();

        // Lines are joined with "\n" in the order date, content-md5, authorization, matching the
        // headers list declared in Proxy-Authorization. Reordering either one makes them disagree.
        String tosigntest = "date: " + gmtDate + "\n" + "content-md5: " + md5String + "\n" + "authorization: " + "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String hmactest = HMACTest.stringToSign(tosigntest);
        String prodyAuth = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + hmactest + "\"";
        RequestParams params = new RequestParams(action);
        // Multipart is needed so each File body parameter is sent as a file part.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", prodyAuth);
        params.addHeader("Content-MD5", md5String);
        params.addHeader("Date", gmtDate);
        params.addBodyParameter("order_id", orderid);
        params.addBodyParameter("op_type", "2");
        params.addBodyParameter("seal_number", "");
        params.addBodyParameter("seal_number2", "");
        params.addBodyParameter("seal_number3", "");
        params.addBodyParameter("seal_number4", "");
        params.addBodyParameter("seal_number5", "");
        params.addBodyParameter("seal_number6", "");
        params.addBodyParameter("seal_number7", "");

        if (img != null) {
            for (int i = 0; i < img.size(); i++) {
                params.addBodyParameter("imgs", new File(img.get(i)));
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                context.dismissDialog();
                LogU.e(TAG, result);
                // The reply is parsed generically because only the status code and message are
                // read.
                final BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {

                }.getType());
                // The status code is compared as the string "200". Success shows the message,
                // opens IndexActivity and finishes the host activity; any other code only shows
                // the message.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(getActivity(), baseBean.getStatus().getMessage());
                    startActivity(new Intent(getActivity(), IndexActivity.class));
                    getActivity().finish();
                } else {
                    ToastUtils.show(getActivity(), baseBean.getStatus().getMessage());

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                context.dismissDialog();
                LogU.e(TAG, String.valueOf(ex));
                // Network or parse failures leave all state unchanged, so the user can press
                // submit again.
                ToastUtils.show(getActivity(), "提交失败，请重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                context.dismissDialog();
            }

            @Override
            public void onFinished() {
                context.dismissDialog();
            }
        });


    }


    /**
     * Seal list. Tapping any row opens the viewer with all of paths, not just the tapped seal's
     * image, because position is not used.
     */
    private void initSealRecycleView() {
        qianFengAdapter = new QianFengPaiZhaoAdapter(getActivity(), R.layout.qianfengpaizhao_item, true, qianFengBeans, qianFengRecycleview);
        qianFengRecycleview.setHasFixedSize(true);
        qianFengRecycleview.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        qianFengRecycleview.setAdapter(qianFengAdapter);
        qianFengAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                final Intent intent = new Intent(getActivity(), ImgChaKanActivity.class);
                intent.putExtra("img", listToArray(paths));
                startActivity(intent);
            }
        });
    }


    private void initRecyclerView() {

        mAdatper = new SealImgAdapter(getActivity(), R.layout.seal_img_item, paths);
        mRecyclerView.setHasFixedSize(true);
        // Photo grid with four columns, backed directly by paths.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final Intent intent = new Intent(getActivity(), ImgChaKanActivity.class);
                intent.putExtra("img", listToArray(paths));
                startActivity(intent);
            }

        });

    }

    /**
     * Copies the list into an array because the viewer intent takes a String array extra.
     */
    private String[] listToArray(List<String> temp) {
        String[] t = new String[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            t[i] = temp.get(i);
        }
        return t;
    }

    /**
     * On confirm, clears all photos, unchecks every seal and starts a new scan; cancel only closes
     * the dialog. It posts to the UI thread so it can be called from any thread.
     */
    private void show1(final String title, final String content) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(content).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        paths.clear();
                        mAdatper.notifyDataSetChanged();

                        for (int i = 0; i < qianFengBeans.size(); i++) {
                            QianFengBean qianFengBean = qianFengBeans.get(i);
                            qianFengBean.setChecked(false);
                        }
                        qianFengAdapter.notifyDataSetChanged();

                        startScan();

                    }
                }).create().show();
            }
        });
    }


    /**
     * Empty input returns "". A comma anywhere after index 0 replaces every comma with a newline,
     * so ",A" is returned unchanged while "A,,B" becomes "A", an empty line, then "B". Null input
     * throws.
     */
    public static String replacceUtil(String s) {
        if (s.isEmpty()) {
            return "";
        } else if (s.indexOf(",") > 0) {
            return s.replace(",", "\n");
        } else
            return s;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the seal scan request are handled; cancelled scans do
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CodeContants.SCAN_SEAL_NO:
                    if (data.getExtras() != null) {
                        String path = data.getStringExtra("codePath");
                        // Both extras are needed: codePath is the captured image and codedContent
                        // is the scanned text sent for lookup.
                        if (!TextUtils.isEmpty(path)) {
                            getQianFengFromCode(data.getStringExtra("codedContent"), path);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 检查申子铅封，如果正常的话，向列表添加，并且选中
     */
    public void checkSeal(String blNo, String path) {
        // Finds the first seal whose number equals blNo. A null blNo never matches and leads to
        // the not-found dialog.
        int mark = -1;
        for (int i = 0; i < qianFengBeans.size(); i++) {
            QianFengBean qianFengBean = qianFengBeans.get(i);
            if (qianFengBean.getSeal_content().equals(blNo)) {
                mark = i;
                break;
            }
        }
        if (mark == -1) {                           //不存在
            // Posted with runOnUiThread so the dialog is shown on the main thread whichever thread
            // calls checkSeal.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(getActivity()).setTitle("当前信息不包含该铅封号").setMessage("").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                }
            });
        } else {
            // The first matched scan drops all response images, so from then on the grid holds
            // only captured files.
            if (mAdatper.isUrl()) {
                mAdatper.setUrl(false);
                paths.clear();
            }
            QianFengBean qianFengBean = qianFengBeans.get(mark);
            // Rescanning a seal replaces its earlier photo. For example, a seal holding P1 scanned
            // again with P2 loses P1 from paths, and P2 is appended at the end.
            if (!TextUtils.isEmpty(qianFengBean.getPath())) {
                paths.remove(qianFengBean.getPath());
            }
            paths.add(path);
            mAdatper.notifyDataSetChanged();
            // The entry is replaced by a clone at the same index rather than changed in place, so
            // the row keeps its position while holding the new path and checked state.
            qianFengBeans.remove(qianFengBean);
            QianFengBean qfb = qianFengBean.clone();
            qfb.setPath(path);
            qfb.setChecked(true);
            qianFengBeans.add(mark, qfb);
            qianFengAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求铅封信息
     */
    private void getQianFengFromCode(String code, final String path) {
        HashMap<String, Object> param = new HashMap<>();
        // The scanned text is URL-encoded before it is sent as securityCode, and sealState is sent
        // empty. The server's blNo is then matched against the seal list together with the
        // captured path.
        param.put("securityCode", URLEncoder.encode(code));
        param.put("sealState", "");
        okHttpHelper.post(Contants.API.GETQIANFENGFROMCODE, param, new SpotsCallback<CodeQianFengResponse>(getActivity()) {
            @Override
            public void onSuccess(String response, CodeQianFengResponse codeQianFengResponse) throws IOException {
                String blNo = codeQianFengResponse.getData().getBlNo();
                checkSeal(blNo, path);
            }
        });
    }


    /**
     * Delivered on the main thread. When an event's path matches a seal's photo, that seal is
     * reset to unchecked with an empty path. It uses a clone at the same index and stops after the
     * first match. Seals without a path are skipped, so an empty event path matches nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QinaFengImgEvent event) {
        String path = event.getPath();
        for (int i = 0; i < qianFengBeans.size(); i++) {
            QianFengBean qianFengBean = qianFengBeans.get(i);
            if (TextUtils.isEmpty(qianFengBean.getPath())) {
                continue;
            }
            if (qianFengBean.getPath().equals(path)) {
                qianFengBeans.remove(qianFengBean);
                QianFengBean qfb = qianFengBean.clone();
                qfb.setPath("");
                qfb.setChecked(false);
                qianFengBeans.add(i, qfb);
                qianFengAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
