/*
 * Drives the unsealing step for one or more orders: the user matches scanned seals to the orders
 * and uploads a photo of each. getData loads the orders' seal details, and initDetail turns every
 * non-empty sealNumber key into a QianFengBean, keeping the plate number and take-store id for the
 * commit. A scan goes through onActivityResult and getQianFengFromCode, which turns the scanned
 * code into a seal number, and checkSeal then matches it against the loaded seals and uploads the
 * photo. A successful upload marks the matching bean checked and adds the image to paths.
 * qianFengBeans feeds the seal list and paths feeds the photo grid, and the upload callback, the
 * submit button and onMessageEvent all change or read these two lists. Submit needs at least one
 * checked seal, posts up to seven seal numbers with their picture URLs, and finishes with
 * RESULT_OK.
 */
package com.ixbero.shihua.activity.index.qianfeng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.HWCaptureActivity;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JieFengImgAdapter;
import com.ixbero.shihua.adapter.QianFengPaiZhaoAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.CodeContants;
import com.ixbero.shihua.bean.CodeQianFengResponse;
import com.ixbero.shihua.bean.ImagePath;
import com.ixbero.shihua.bean.JieFengDetails;
import com.ixbero.shihua.bean.QianFengBean;
import com.ixbero.shihua.bean.QinaFengImgEvent;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class QianFenJieFengActivity extends BaseActivity {
    public static final String TAG = "QianFengJieFengActivity";

    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_use_tijiao_btn)
    private Button mButton;

    @ViewInject(R.id.ac_use_fk_recycleview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.text_order_id)
    private TextView textOrderId;

    /**
     * Photo grid adapter, backed by paths.
     */
    JieFengImgAdapter mAdatper ;

    public String orderId ;

    public String icon_title;

    public String op_type;

    /**
     * Images uploaded in this screen, one per successful scan of a matched seal. The grid shows
     * them and both lists' item clicks hand them to the viewer.
     */
    List<ImagePath> paths = new ArrayList<>() ;

    /**
     * Number of comma-separated order ids, used only in the notice text. For example, "A,B,C"
     * gives 3.
     */
    int countOrder = 0 ;

    @ViewInject(R.id.scan)
    private View scan ;

    @ViewInject(R.id.recycle)
    private RecyclerView qianFengRecycleview ;

    QianFengPaiZhaoAdapter qianFengAdapter;

    @ViewInject(R.id.notice)
    private TextView notice ;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.jiefeng_activity);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent must carry extras with order_id, since orderId is split right below and used
        // in every request.
        orderId = getIntent().getExtras().getString("order_id");
        op_type = getIntent().getExtras().getString("op_type") ;
        icon_title = getIntent().getExtras().getString("icon_title") ;

        countOrder = orderId.split(",").length;

        mCustomTitle.setTitle(icon_title) ;
    }

    @Override
    protected void initData() {
        // The two adapters are created before getData, because initDetail notifies both of them
        // once the response arrives.
        textOrderId.setText(replacceUtil(orderId));
        initSealRecycleView();
        initRecyclerView() ;
        getData();
        initListener();
    }

    private void getData(){

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id",orderId);
        params.put("op_type",op_type);

        // The response is parsed by hand from the raw JSON instead of through the typed bean.
        OkHttpHelper.getInstance().post(Contants.API.JIEFENG_BASE_URL+"lead_seal_info/seal_pic_valid_4_5", params, new SpotsCallback<JieFengDetails>(this) {
            @Override
            public void onSuccess(String json, JieFengDetails jieFengDetails) throws IOException {
                super.onSuccess(json, jieFengDetails);
                try{
                    JSONObject jsonObject = new JSONObject(json) ;
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Only the first record of the data array is read, so when several orders are
                    // sent, only that record's seals and plate number are used.
                    JSONObject detail = jsonArray.getJSONObject(0) ;
                    initDetail(detail);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }) ;

    }

    /**
     * The result comes back in onActivityResult under SCAN_SEAL_NO, which reads codePath and
     * codedContent from it.
     */
    private void startScan(){
        Intent intent = new Intent(this, HWCaptureActivity.class);
        intent.putExtra("isSaveImage", true);
        startActivityForResult(intent, CodeContants.SCAN_SEAL_NO);
    }

    @Override
    protected void initListener() {
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the text of every unchecked seal for the dialog and sets hava when any
                // seal is checked. With three seals and one checked, the commit still goes ahead.
                String s = "";
                boolean hava = false ;
                for (QianFengBean qianFengBean : qianFengBeans) {
                    boolean checked = qianFengBean.isChecked();
                    if (!checked){
                        s += qianFengBean.getSeal_content()+"\n";
                    }else{
                        hava = true ;
                    }
                }

                if (hava){
                    requestCommit();
                }else{
                    // This branch means no seal is checked, so the dialog lists every loaded seal.
                    new AlertDialog.Builder(QianFenJieFengActivity.this)
                            .setTitle("以下铅封均未提交照片，无法提交!")
                            .setMessage(s)
                            .setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }

            }
        });
    }

    int max = 0 ;

    /**
     * One bean per non-empty seal number in the detail record. The seal list adapter shares this
     * list and reads it directly.
     */
    List<QianFengBean> qianFengBeans = new ArrayList<>() ;

    /**
     * Keys are read in the JSON object's iteration order, and each kept sealNumber key adds one
     * bean in that order. Values that are empty or the literal text "null" are skipped.
     */
    private void initDetail(JSONObject object){
        try{
            Iterator<String> iterator = object.keys() ;
            while(iterator.hasNext()){
                String key = iterator.next() ;
                String str = object.getString(key) ;
                if (key.startsWith("sealNumber")){
                    max++ ;
                    if (TextUtils.isEmpty(str) || str.equals("null") ){
                    }else{
                        // The index comes from the key's suffix. "sealNumber" gives 1,
                        // "sealNumber3" gives 3, and a suffix that is not a number gives 0.
                        String replace = key.replace("sealNumber", "");
                        int i = 1 ;
                        if (!TextUtils.isEmpty(replace)){
                            try{
                                i = Integer.parseInt(replace) ;
                            }catch (Exception e){
                                i = 0 ;
                            }
                        }
                        QianFengBean qianFengBean = new QianFengBean(i,str);
                        qianFengBeans.add(qianFengBean) ;
                    }
                }else if (key.equals("plateNumber")){
                    plateNumber = str ;
                }else if (key.equals("takeStoreId")){
                    takeStoreId = str ;
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        mAdatper.notifyDataSetChanged();
        // For example, two orders with three non-empty seal numbers show "共2个订单，共3个铅封号".
        notice.setText("共"+countOrder+"个订单，共"+qianFengBeans.size()+"个铅封号");
        qianFengAdapter.notifyDataSetChanged();
    }


    String plateNumber ;

    String takeStoreId ;

    /**
     * Fills seven fixed slots from qianFengBeans in list order. Beans past the seventh are not
     * sent, and with no beans only the order id, plate number and store id go out. If filling
     * throws, the map keeps what was put so far and the post is still sent.
     */
    private void requestCommit(){
        HashMap<String, Object> params = new HashMap<>();
        try{
            params.put("orderId",orderId);
            params.put("plateNumber",plateNumber);
            params.put("takeStoreId",takeStoreId);
            if (qianFengBeans.size()>0){
                for (int i = 0; i < 7; i++) {
                    if (i < qianFengBeans.size()){
                        QianFengBean qianFengBean = qianFengBeans.get(i);
                        // The first seal's key has no number while its picture key uses 1. For
                        // example, i=0 gives sealNumber and sealPicture1, and i=1 gives
                        // sealNumber2 and sealPicture2.
                        params.put("sealNumber"+(i == 0 ? "" : i+1),qianFengBean.getSeal_content()) ;
                        params.put("sealPicture"+(i+1),qianFengBean.getImagePath().getNet_url()) ;
                    }else{
                        // Pads the unused slots with blanks. With two beans, sealNumber3 to
                        // sealNumber7 and sealPicture3 to sealPicture7 are sent empty.
                        params.put("sealNumber"+(i+1),"") ;
                        params.put("sealPicture"+(i+1),"") ;
                    }

                }
            }
        }catch (Exception e){

        }
        OkHttpHelper.getInstance().post(Contants.API.JIEFENG_BASE_URL+"lead_seal_info/seal_pic_commit_4_5", params, new SpotsCallback<JieFengDetails>(this) {
            @Override
            public void onSuccess(String json, JieFengDetails jieFengDetails) throws IOException {
                super.onSuccess(json, jieFengDetails);
                // Shows the server's status message, then returns RESULT_OK to the caller and
                // closes.
                ToastUtils.show(SHApplication.getInstance(),jieFengDetails.getStatus().getMessage());
                setResult(RESULT_OK);
                finish();
            }
        }) ;
    }

    /**
     * Tapping any seal row opens the viewer with every uploaded local image, not only the image of
     * the row that was tapped.
     */
    private void initSealRecycleView(){

        qianFengAdapter = new QianFengPaiZhaoAdapter(this,R.layout.qianfengpaizhao_item,true,qianFengBeans,qianFengRecycleview);

        qianFengRecycleview.setHasFixedSize(true);
        qianFengRecycleview.setLayoutManager(new FullyLinearLayoutManager(this));
        qianFengRecycleview.setAdapter(qianFengAdapter);
        qianFengAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                Intent intent = new Intent(QianFenJieFengActivity.this,ImgChaKanActivity.class);
                List<String> strings = new ArrayList<>() ;
                for (ImagePath path : paths) {
                    strings.add(path.getLocal_path()) ;
                }
                intent.putExtra("img",listToArray(strings));
                startActivity(intent);
            }
        });
    }

    /**
     * Four-column grid of the uploaded photos. A tap opens the viewer with all of them.
     */
    private void initRecyclerView(){
        mAdatper = new JieFengImgAdapter(this,R.layout.seal_img_item,paths) ;

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                Intent intent = new Intent(QianFenJieFengActivity.this,ImgChaKanActivity.class);
                List<String> strings = new ArrayList<>() ;
                for (ImagePath path : paths) {
                    strings.add(path.getLocal_path()) ;
                }
                intent.putExtra("img",listToArray(strings));
                startActivity(intent);
            }
        });
    }

    /**
     * Copies the list into a String array for the intent extra, keeping order. An empty list gives
     * an empty array.
     */
    private String[] listToArray(List<String> strings){
        String[] strs = new String[strings.size()] ;
        for(int i = 0;i<strings.size();i++){
            strs[i] = strings.get(i) ;
        }
        return strs ;
    }

    /**
     * Wraps the dialog in runOnUiThread so it can be called from a network callback. Confirming
     * clears every photo, unchecks every seal and starts a new scan.
     */
    private void show1(final String title,final String content){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(QianFenJieFengActivity.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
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
                        })
                        .create()
                        .show() ;
            }
        });

    }

    /**
     * Shows one order id per line. "A,B" becomes "A\nB". Because the check is indexOf > 0, a
     * string whose only comma is first, such as ",A", is returned unchanged.
     */
    public static String replacceUtil(String s){
        if (s.isEmpty())
            return "" ;
        if (s.indexOf(",")>0){
            return s.replace(",","\n") ;
        }else{
            return s ;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SCAN_SEAL_NO is the request code used by startScan. The scan result must carry an image
        // path, or it is ignored.
        if (resultCode == RESULT_OK && requestCode == CodeContants.SCAN_SEAL_NO && data.getExtras() != null) {
            final String path = data.getStringExtra("codePath");
            if (!TextUtils.isEmpty(path)) {
                // The decoded text is not a seal number itself. It is sent to the server, and
                // checkSeal uses the seal number that comes back.
                final String content = data.getStringExtra("codedContent");
                getQianFengFromCode(content,path);
            }
        }

    }



    /**
     * Takes the first bean whose content equals sealContent. When none matches, it shows a dialog
     * and uploads nothing, and the dialog goes through runOnUiThread because the caller is a
     * network callback.
     */
    public void checkSeal(String sealContent,final String path){

        int position = -1 ;

        for (int i = 0; i < qianFengBeans.size(); i++) {
            QianFengBean qianFengBean = qianFengBeans.get(i);
            if (qianFengBean.getSeal_content().equals(sealContent)){
                position = i ;
                break;
            }
        }

        if (position == -1){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(QianFenJieFengActivity.this)
                            .setTitle("当前信息不包含该铅封号")
                            .setMessage("")
                            .setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
            });
            return;
        }
        // Captured for the asynchronous callback, which looks the bean up again by content because
        // the list may be reordered before the upload finishes.
        final String finalSealContent = qianFengBeans.get(position).getSeal_content();

        File file = new File(path) ;
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("img_type", "9")
                .addFormDataPart("img",file.getName(),fileBody)
                .build() ;
        // Uses the helper's request builder with empty parameters for the shared request setup,
        // then posts the multipart body with img_type 9 and the image file to upload_img.
        Request request=OkHttpHelper.getInstance().getRequestBuilder(new HashMap<String, Object>()).post(requestBody).url(Contants.API.BASE_URLG22 +"upload_img").build();

        // A new client is made for each upload. The helper provides only the request builder.
        OkHttpClient okHttpClient =new OkHttpClient();

        Call call=okHttpClient.newCall(request);
        //开始发送请求（异步的方式）
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("上传文件","失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload leaves every bean and paths unchanged, so the user can
                        // simply scan again.
                        ToastUtils.show(SHApplication.getInstance(),"铅封照片上传失败，请重新扫描");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try{
                    String str = response.body().string() ;
                    JSONObject object = new JSONObject(str) ;
                    JSONObject status = object.getJSONObject("status") ;
                    // Only a status code of the string "200" is accepted. Any other code, or a
                    // parse error, is logged or dropped with no message to the user.
                    if (status.getString("code").equals("200")){
                        String url = object.getString("img_url") ;
                        final ImagePath imagePath = new ImagePath() ;
                        imagePath.setNet_url(url);
                        imagePath.setLocal_path(path);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    for (int i = 0; i < qianFengBeans.size(); i++) {
                                        QianFengBean qianFengBean = qianFengBeans.get(i);
                                        if (!qianFengBean.getSeal_content().equals(finalSealContent)){
                                            continue;
                                        }
                                        // A seal that is already checked has its old image
                                        // replaced in paths, so rescanning swaps the photo instead
                                        // of adding a second one.
                                        if (qianFengBean.isChecked()){
                                            paths.remove(qianFengBean.getImagePath());
                                            qianFengBean.setImagePath(imagePath);
                                        }else{
                                            // An unchecked match is removed and a checked clone is
                                            // appended at the end, which moves it down the list
                                            // and changes its commit slot. For example, with
                                            // [A,B,C], scanning A gives [B,C,A'], so A is then
                                            // sent as sealNumber3.
                                            qianFengBeans.remove(qianFengBean);
                                            QianFengBean copyBean = qianFengBean.clone() ;
                                            copyBean.setChecked(true);
                                            copyBean.setImagePath(imagePath);
                                            qianFengBeans.add(copyBean);
                                            qianFengAdapter.notifyDataSetChanged();
                                        }
                                        // Changing the list inside the indexed loop is safe only
                                        // because the loop breaks right after.
                                        paths.add(imagePath);
                                        mAdatper.notifyDataSetChanged();
                                        break;
                                    }
                                }catch (Exception e){
                                    Log.d("异常了",e.toString()) ;
                                }
                            }
                        });
                    }
                }catch (Exception e){
                    Log.d("异常了",e.toString()) ;
                }
            }
        });
    }


    /**
     * Sends the scanned text URL-encoded as securityCode, with an empty sealState. The blNo in the
     * reply is taken as the seal number to match.
     */
    private void getQianFengFromCode(String code, final String path){

        HashMap<String, Object> params = new HashMap<>();
        params.put("securityCode", URLEncoder.encode(code));
        params.put("sealState", "");
        okHttpHelper.post(Contants.API.GETQIANFENGFROMCODE, params, new SpotsCallback<CodeQianFengResponse>(this) {
            @Override
            public void onSuccess(String json, CodeQianFengResponse codeQianFengResponse) throws IOException {

                String blNo = codeQianFengResponse.getData().getBlNo() ;
                checkSeal(blNo, path);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final QinaFengImgEvent qinaFengImgEvent){
        String path = qinaFengImgEvent.getPath() ;
        for (int i = 0; i < qianFengBeans.size(); i++) {
            QianFengBean qianFengBean = qianFengBeans.get(i);
            if (TextUtils.isEmpty(qianFengBean.getImagePath().getLocal_path()))
                continue;
            if (qianFengBean.getImagePath().getLocal_path().equals(path)){
                qianFengBeans.remove(qianFengBean) ;
                QianFengBean newQianfengBean = qianFengBean.clone();
                newQianfengBean.setPath("");
                newQianfengBean.setChecked(false);
                // Inserting at i, not appending, keeps the bean's place in the list and so its
                // commit slot.
                qianFengBeans.add(i,newQianfengBean) ;
                qianFengAdapter.notifyDataSetChanged();
                break;
            }
        }

    }
}
