/*
 * Shows an order's seal numbers and photos fetched from the server, lets the user take up to seven
 * new photos, and uploads them as a multipart POST. init reads the order id from the host
 * activity, and initData requests the details. initDetail then fills seven text views and the
 * image grid. Camera results pass through mOnHanlderResultCallback and ysImage into the shared
 * data list, which the grid displays and request later uploads. Submitting signs the request with
 * date, Content-MD5 and bearer-token headers, and on a "200" status returns to IndexActivity.
 */
package com.ixbero.shihua.fragment.index.qianfeng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.QianFengDetails;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_qianfengpaizhao)
public class QianfengPaiZhaoFragment extends BaseFragment {

    public static final String TAG = "QianfengPaiZhaoFragment";

    @ViewInject(R.id.fg_qfh_et)
    private EditText editText;

    @ViewInject(R.id.text_order_id)
    private TextView textOrderId;

    @ViewInject(R.id.ac_use_tijiao_btn)
    private Button mButton;

    @ViewInject(R.id.ac_use_fk_recycleview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_use_fk_add)
    private ImageView mImageViewAdd;

    @ViewInject(R.id.textview1)
    private TextView textView1;

    @ViewInject(R.id.textview2)
    private TextView textView2;

    @ViewInject(R.id.textview3)
    private TextView textView3;

    @ViewInject(R.id.textview4)
    private TextView textView4;

    @ViewInject(R.id.textview5)
    private TextView textView5;

    @ViewInject(R.id.textview6)
    private TextView textView6;

    @ViewInject(R.id.textview7)
    private TextView textView7;

    /**
     * Host activity, cast in init, which supplies orderId and the progress dialog shown around the
     * upload.
     */
    private QianFenPaiZhaoActivity context;

    /**
     * Paths of the compressed photos taken in this screen, in the order they were added. The limit
     * checks, the grid and the upload all read this list. Resets assign a new list instead of
     * clearing the old one.
     */
    private List<String> data = null;

    /**
     * Passed to openCamera and handed back as the callback's request code, which the callback
     * ignores.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must happen here so the annotated views are non-null by the time init runs.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        data = new ArrayList<>();
        // The cast throws ClassCastException unless the fragment is hosted by
        // QianFenPaiZhaoActivity.
        context = (QianFenPaiZhaoActivity) getActivity();
        // Concatenating with "" turns even a null orderId into the text "null", so replacceUtil
        // never receives null.
        textOrderId.setText(replacceUtil(""+context.orderId));
        data = new ArrayList<>();
        // The details request is sent before the listeners are set, but its answer arrives
        // asynchronously through the callback.
        initData();
        initListener();
    }

    private void initData(){
        final HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.QFPZDETAILS, params, new SpotsCallback<QianFengDetails>(getActivity()) {
            @Override
            public void onSuccess(String response, QianFengDetails qianFengDetails) throws IOException {
                // getData() is dereferenced directly in initDetail, so the response must carry a
                // data object.
                initDetail(qianFengDetails.getData());
            }
        });
    }

    /**
     * Seven copies of the same rule: a seal number that is null or empty hides its text view,
     * otherwise the view is shown with the value. For example, a response with only seal_number
     * and seal_number2 leaves views 3 to 7 gone.
     */
    private void initDetail(QianFengDetails.DataBean data){
        if (TextUtils.isEmpty(data.getSeal_number())){
            textView1.setVisibility(View.GONE);
        }else {
            textView1.setVisibility(View.VISIBLE);
            textView1.setText(""+data.getSeal_number());
        }

        if (TextUtils.isEmpty(data.getSeal_number2())){
            textView2.setVisibility(View.GONE);
        }else {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(""+data.getSeal_number2());
        }

        if (TextUtils.isEmpty(data.getSeal_number3())){
            textView3.setVisibility(View.GONE);
        }else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(""+data.getSeal_number3());
        }

        if (TextUtils.isEmpty(data.getSeal_number4())){
            textView4.setVisibility(View.GONE);
        }else {
            textView4.setVisibility(View.VISIBLE);
            textView4.setText(""+data.getSeal_number4());
        }

        if (TextUtils.isEmpty(data.getSeal_number5())){
            textView5.setVisibility(View.GONE);
        }else {
            textView5.setVisibility(View.VISIBLE);
            textView5.setText(""+data.getSeal_number5());
        }

        if (TextUtils.isEmpty(data.getSeal_number6())){
            textView6.setVisibility(View.GONE);
        }else {
            textView6.setVisibility(View.VISIBLE);
            textView6.setText(""+data.getSeal_number6());
        }

        if (TextUtils.isEmpty(data.getSeal_number7())){
            textView7.setVisibility(View.GONE);
        }else {
            textView7.setVisibility(View.VISIBLE);
            textView7.setText(""+data.getSeal_number7());
        }

        // Server images are shown only when the list is non-empty; otherwise the grid stays as it
        // was.
        if (data.getImgs() != null && data.getImgs().size() > 0){
            initRecyclerView22(data.getImgs());
        }
    }

    private void initListener() {
        mImageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Triggers once seven photos are held. The dialog offers to discard them all and
                // start taking photos again.
                if (data.size() != 0 && data.size() > 6){
                    show1("提示", "最多只能添加7张拍照图片，是否重新拍照图片！");
                    return;
                }
                openGalleryMuti();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads the current local photo list. The seal numbers are always sent empty
                // from here.
                request(Contants.API.QFPZV2, context.orderId, "", data);
            }
        });
    }

    /**
     * Receives camera results and enforces a total of seven photos. On overflow the old list is
     * dropped and only the new results are kept.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // With at least one photo already held, this is equivalent to held plus new exceeding
            // seven. For example, 6 held + 2 new = 8 triggers a reset, while 5 held + 2 new = 7
            // passes.
            if (data.size() > 6 ||
                    data.size() > 5 && resultList.size() > 1 ||
                    data.size() > 4 && resultList.size() > 2 ||
                    data.size() > 3 && resultList.size() > 3 ||
                    data.size() > 2 && resultList.size() > 4 ||
                    data.size() > 1 && resultList.size() > 5 ||
                    data.size() > 0 && resultList.size() > 6
                    ) {
                ToastUtils.show(getActivity(),"最多只能添加7张拍照图片！");
                // Replacing the list discards the earlier paths, so after the toast only this
                // batch's photos remain.
                data = new ArrayList<>();
            }
            // Runs in both cases, so the new results are appended either to the kept list or to
            // the fresh one.
            ysImage(resultList);
        }

        @Override
        public void onHanlderFailure(int shitixian, String errorMsg) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    private void openGalleryMuti() {
        // The selection cap is the room left under seven. With 3 photos held, at most 4 more can
        // be chosen.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)      //照相
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(7 - data.size()).build();///选择照片最大数
        GalleryFinal.openCamera(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    /**
     * Compresses each chosen photo through BitMapUtils and stores the returned path rather than
     * the original one. It then rebuilds the grid from the whole list.
     */
    private void ysImage(List<PhotoInfo> pathList) {
        for (int i = 0; i < pathList.size(); i++) {
            String imagePath = pathList.get(i).getPhotoPath();
            String s = BitMapUtils.zoomBitMapFromPath(getActivity(), imagePath);
            data.add(s);
            LogU.e(TAG, "压缩之后的图片路径" + s);
        }
        initRecyclerView(data);
    }

    /**
     *
     * @param resultList 结果集合
     */
    private void request(String url, String orderid, String number, List<String> resultList) {
        // The dialog is dismissed in every callback below, so it never stays up after the request
        // ends.
        context.showDialog();
        // This map is used only to build the JSON whose MD5 becomes the Content-MD5 header. The
        // body sent is built separately from the RequestParams below.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderid);
        map.put("op_type", "2");
        map.put("seal_number", "");
        map.put("seal_number2", "");
        map.put("seal_number3", "");
        map.put("seal_number4", "");
        map.put("seal_number5", "");
        map.put("seal_number6", "");
        map.put("seal_number7", "");
        if (resultList != null) {
            for (int i = 0; i < resultList.size(); i++) {
                map.put("imgs", new File(resultList.get(i)));
            }
        } else {
            map.put("imgs", "");
        }
        String json = JSONUtil.toJSON(map);
        //对json字符串计算md5
        String mdString = MD5Util.getMD5String(json);
        // The same date string goes into the signed text and the Date header, so the two must stay
        // identical.
        String date = CalendarUtils.getGLDate();
        // Lines of the signed text follow the order declared in the headers list below: date,
        // content-md5, authorization. Changing one side without the other breaks the signature.
        String str = "date: " + date + "\n" + "content-md5: " + mdString + "\n" + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String signature = HMACTest.stringToSign(str);
        // Header that carries the signature together with the algorithm name and the ordered
        // header names it covers.
        String aa = "hmac username=\"example-user\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signature + "\"";
        RequestParams params = new RequestParams(url);
        // Multipart is needed so that the File values are sent as file parts.
        params.setMultipart(true);
        //添加请求头
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", aa);
        params.addHeader("Content-MD5", mdString);
        params.addHeader("Date", date);
        // These field names and values mirror the hashed map above.
        params.addBodyParameter("order_id", orderid);
        params.addBodyParameter("op_type", "2");
        params.addBodyParameter("seal_number", "");
        params.addBodyParameter("seal_number2", "");
        params.addBodyParameter("seal_number3", "");
        params.addBodyParameter("seal_number4", "");
        params.addBodyParameter("seal_number5", "");
        params.addBodyParameter("seal_number6", "");
        params.addBodyParameter("seal_number7", "");
        if (resultList != null) {
            for (int i = 0; i < resultList.size(); i++) {
                // Each photo is added under the same name "imgs", producing one file part per
                // photo.
                params.addBodyParameter("imgs", new File(resultList.get(i)));
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                context.dismissDialog();
                LogU.e(TAG, result);
                // The result is parsed with a generic BaseBean, and only the status code and
                // message are read.
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {}.getType());
                // The code is compared as a string. On success the screen is closed and the user
                // is sent to IndexActivity; on any other code only the message is shown.
                if (baseBean.getStatus().getCode().equals("200")){
                    ToastUtils.show(getActivity(), baseBean.getStatus().getMessage());
                    startActivity(new Intent(getActivity(), IndexActivity.class));
                    getActivity().finish();
                }else {
                    ToastUtils.show(getActivity(), baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures keep the screen and the photo list unchanged, so the user can
                // resubmit.
                context.dismissDialog();
                LogU.e(TAG, "提交失败：" + ex);
                ToastUtils.show(getActivity(), "提交失败，请检查网络后重试！");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                context.dismissDialog();
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after the other callbacks, so dismissDialog may run
                // twice per request.
                context.dismissDialog();
            }
        });
    }

    /**
     * The parameter shadows the field, but callers pass the field itself. A new adapter is created
     * on each call, replacing whatever the grid showed, including server images.
     */
    private void initRecyclerView(List<String> data) {
        ImgAdapter adapter = new ImgAdapter(getActivity(), R.layout.item_use_fk2, data);
        mRecyclerView.setHasFixedSize(true);
        if (data == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            // Uses one column per photo, up to four. For example, 2 photos give 2 columns, and 7
            // photos give 4 columns over two rows.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size() <= 4 ? data.size() : 4));
        }
        mRecyclerView.setAdapter(adapter);
    }

    private void show1(final String title, final String mes) {
        // Posting to the UI thread lets the dialog be shown from any calling thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity())
                        .setTitle(title)
                        .setMessage(mes)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming discards all held photos before the camera opens, so
                                // the full seven can be taken again.
                                data = new ArrayList<>();
                                openGalleryMuti();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Displays the server's image list in the same RecyclerView used for local photos. A later
     * ysImage call replaces it.
     */
    private void initRecyclerView22(final List<String> data){
        if (data == null || data.size() == 0){
            return;
        }

        ImgAdapter adapter = new ImgAdapter(getActivity(), R.layout.item_use_fk2, data, true);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size() <= 4 ? data.size() : 4));

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ImgChaKanActivity.class);
                // Every item opens the viewer with the full list as an array under "img". The
                // clicked position is not passed.
                intent.putExtra("img", listToArray(data));
                startActivity(intent);
            }
        });
    }

    /**
     * Copies the list in order into a new array of the same length, and returns an empty array for
     * an empty list.
     */
    private String[] listToArray(List<String> list){
        String[] strs = new String[list.size()];
        for (int i = 0; i < list.size(); i++){
            strs[i] = list.get(i);
        }
        return strs;
    }

    /**
     * 格式化字符串工具类
     *
     * @param datas 需要替换的数据
     *
     **/

    public static String replacceUtil(String datas) {
        // 判断字符串是否为空,如果为空内容为""
        if (datas.isEmpty()) {
            return "";
        }
        // 如果不为空使用replace方法把逗号替换成换行
        else {
            // Replacement happens only when the first comma sits after index 0. For example,
            // "12,34" becomes "12\n34", but ",12,34" is returned unchanged.
            if (datas.indexOf(",") > 0) {
                datas = datas.replace(",", "\n");
                return datas;
            }
            return datas;
        }
    }
}
