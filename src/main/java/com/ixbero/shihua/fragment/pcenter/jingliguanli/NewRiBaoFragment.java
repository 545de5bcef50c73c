/*
 * Builds and submits a daily work report: on init it fetches server defaults for daily sales, area
 * price and visited customers into their fields, then wires the click listeners. Gallery picks of
 * up to three photos are compressed, and their paths replace the `data` list. That list is shown
 * in a grid with per-image delete and is passed to `request` on submit. `request` sends the form
 * as one JSON string plus the image files in a multipart POST signed with date, body MD5 and
 * bearer token. It requires the host activity to be a `RiBaoActivity`, whose progress dialog it
 * shows and hides and which it finishes when the server answers with code "200".
 */
package com.ixbero.shihua.fragment.pcenter.jingliguanli;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.adapter.RiBaoImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.NewRiBaoForm;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_new_ribao)
public class NewRiBaoFragment extends BaseFragment {
    @ViewInject(R.id.fg_ribao_bz)
    private EditText editBZ;
    @ViewInject(R.id.fg_ribao_wwc)
    private EditText editWWC;
    @ViewInject(R.id.fg_ribao_xxt)
    private EditText editXXT;
    @ViewInject(R.id.ac_other_jobs)
    private EditText etOtherJobs;
    @ViewInject(R.id.fg_ribao_tijiao)
    private Button mButtonOk;
    @ViewInject(R.id.fg_ribao_add)
    private ImageView mImageAdd;
    @ViewInject(R.id.ac_ribao_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_ribao_layout2)
    private LinearLayout layout2;
    @ViewInject(R.id.fg_ribao_gz2_del)
    private ImageView imageDel2;
    @ViewInject(R.id.fg_ribao_layout3)
    private LinearLayout layout3;
    @ViewInject(R.id.fg_ribao_gz3_del)
    private ImageView imageDel3;
    @ViewInject(R.id.fg_ribao_add1)
    private TextView textAddGZ;
    @ViewInject(R.id.fg_ribao_gz1)
    private EditText textGZ1;
    @ViewInject(R.id.fg_ribao_gz2)
    private EditText textGZ2;
    @ViewInject(R.id.fg_ribao_gz3)
    private EditText textGZ3;
    @ViewInject(R.id.ac_today_sales)
    private EditText etTodaySales;
    @ViewInject(R.id.ac_youpin_diqujiage)
    private EditText etDiQuJiaGe;
    @ViewInject(R.id.ac_today_baifangkehu)
    private EditText etBaiFangKeHu;
    @ViewInject(R.id.ac_location_upload1_beizhu)
    private EditText etBeiZhu;
    private String todaySales,diQuJiaGe,baiFangKeHu;
    private int num = 1;
    /**
     * Compressed image paths from the latest successful gallery pick; null until then, in which
     * case submit sends no files. The same list object is handed to initRecyclerView, so grid
     * deletions also change what gets uploaded.
     */
    private List<String> data;
    /**
     * Request code given to GalleryFinal; its result comes back through mOnHanlderResultCallback.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and binds every @ViewInject field here, so the
        // view fields are null until this returns.
        return x.view().inject(this, inflater, container);
    }
    @Override
    public void init() {
        initData();
        initListener();
    }
    private void initData() {
        // No parameters are sent; the response's data object supplies three strings that prefill
        // editable fields.
        okHttpHelper.post(Contants.API.JLGLGZRBFORM, null, new SpotsCallback<NewRiBaoForm>(getActivity()) {
            @Override
            public void onSuccess(String response, NewRiBaoForm riBaoForm) throws IOException {
                todaySales = riBaoForm.getData().getDaily_sale();
                diQuJiaGe = riBaoForm.getData().getArea_price();
                baiFangKeHu = riBaoForm.getData().getDaily_visit_customer();

                // Submit reads these EditTexts again rather than the cached strings, so any user
                // edit replaces the prefilled value.
                etTodaySales.setText(todaySales);
                etDiQuJiaGe.setText(diQuJiaGe);
                etBaiFangKeHu.setText(baiFangKeHu);

            }
        });
    }

    private void initListener() {
        mImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });
        imageDel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(layout2);
            }
        });
        imageDel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(layout3);
            }
        });

        textAddGZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ywgz1 = textGZ1.getText().toString().trim();
                String ywgz2 = textGZ2.getText().toString().trim();
                String ywgz3 = textGZ3.getText().toString().trim();
                String wwc = editWWC.getText().toString().trim();
                String xxt = editXXT.getText().toString().trim();
                String remark = etBeiZhu.getText().toString().trim();
                String orther = etOtherJobs.getText().toString().trim();



                String today_sales = etTodaySales.getText().toString().trim();
                String discount = etDiQuJiaGe.getText().toString().trim();
                String custorm = etBaiFangKeHu.getText().toString().trim();

               // Sends the trimmed field values as one JSON string together with the current image
               // path list.
               request(Contants.API.RIBAO,toJson(orther,ywgz2,ywgz3,wwc,xxt,remark,today_sales,discount,custorm) ,data);

                //工作记录上传

            }
        });
    }

    private void request(String url, String json,List<String> paths){
        // The host must be a RiBaoActivity or this cast throws; final so the HTTP callbacks can
        // use it after this method returns.
        final RiBaoActivity activity = (RiBaoActivity)getActivity();
        activity.showDialog();
        // The digest covers the exact JSON string sent as the "data" part, so body and Content-MD5
        // header must stay byte-identical.
        String MD5String = MD5Util.getMD5String(json);

        // The same date string is signed and sent as the Date header; if they differed the
        // signature would not match.
        String date = CalendarUtils.getGLDate();
        // Sign date, body MD5 and token for the gateway's HMAC check
        String str = "date: " + date + "\ncontent-md5: "+MD5String+"\nauthorization: " + "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        // The signed lines appear in the order "date content-md5 authorization", which is the
        // order declared in the headers list of the Proxy-Authorization value below.
        String hmas = HMACTest.stringToSign(str);
        String authorization ="hmac username=\"HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", " +
                "signature=\""+hmas+"\"";
        RequestParams params = new RequestParams(url);
        // Multipart is required so image files can be attached as file parts alongside the text
        // parameters.
        params.setMultipart(true);
        params.addHeader("Authorization","Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization",authorization);
        params.addHeader("Content-MD5", MD5String);
        params.addHeader("Date", date);
        params.addBodyParameter("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("data",json);
        LogU.e(TAG,"data"+json);
        if(paths!=null){
            // Every image is added under the same "imgs" key, giving one repeated part per path;
            // the files are the compressed copies, not the originals.
            for (int i=0;i<paths.size();i++){
                File file = new File(paths.get(i));
                params.addBodyParameter("imgs",file);
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                activity.dismissDialog();
                LogU.e(TAG,result);
                // Only the status code and message are used; the payload is parsed as a generic
                // Object.
                BaseBean<Object> baseBean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Success is a string comparison with "200"; both branches toast the server
                // message, but only success closes the report screen.
                if(baseBean.getStatus().getCode().equals("200")){
                    ToastUtils.show(activity,baseBean.getStatus().getMessage());
                    activity.finish();
                }else {
                    ToastUtils.show(activity,baseBean.getStatus().getMessage());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                activity.dismissDialog();
                // Transport or parse errors from xUtils land here, and the user stays on the form
                // to retry.
                ToastUtils.show(activity,"提交失败，请检查网络后重试");
            }
            @Override
            public void onCancelled(CancelledException cex) {

                activity.dismissDialog();
            }
            @Override
            public void onFinished() {

                activity.dismissDialog();
            }
        });
    }
    /**
     * A JSONException leaves the keys put so far, and the method still returns that partial
     * object.
     */
    private String toJson(String orther,String ywgz2, String ywgz3, String wwc,String xxt, String remark, String today_sales, String discount, String custorm) {

        // Parameter-to-key mapping: orther→work_content1, ywgz2/ywgz3→work_content2/3,
        // wwc→unfinished_work, xxt→need_coordinate_work, today_sales→daily_sale,
        // discount→area_price, custorm→daily_visit_customer.
        JSONObject object = new JSONObject();
        try {
            object.put("work_content1",orther);
            object.put("work_content2",ywgz2);
            object.put("work_content3",ywgz3);
            object.put("unfinished_work",wwc);
            object.put("need_coordinate_work",xxt);
            object.put("remark",remark);
            object.put("daily_sale",today_sales);
            object.put("area_price",discount);
            object.put("daily_visit_customer",custorm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
    private void openGalleryMuti() {
        // The picker allows camera capture, square crop, rotation and preview, and caps a
        // multi-selection at three photos.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);

    }
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            // A new list is created per pick, so photos from an earlier pick are dropped rather
            // than appended.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        private void ysImage(List<PhotoInfo> resultList) {
            for (int i=0;i<resultList.size();i++){
                String photoPath = resultList.get(i).getPhotoPath();
                // Each photo is compressed to a new file, and that returned path is what the grid
                // shows and the request uploads.
                String d = BitMapUtils.zoomBitMapFromPath(getActivity(),photoPath);
                data.add(d);
                LogU.e(TAG,"压缩之后的图片路径"+d);
            }
            // The grid is built once, after all selected photos are compressed.
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }

    };
    /**
     * Rebuilds the grid from scratch: the delete listener removes the path from this shared list
     * and calls this method again, creating a fresh adapter and layout manager.
     */
    private void initRecyclerView(final List<String> data) {
        RiBaoImgAdapter.DeleteListener listener = new RiBaoImgAdapter.DeleteListener() {
            @Override
            public void delete(String path) {
                data.remove(path);
                initRecyclerView(data);
            }
        };
        RiBaoImgAdapter adapter = new RiBaoImgAdapter(getContext(),listener ,R.layout.photo_delete_item, data);
        mRecyclerView.setHasFixedSize(true);
        // Column count equals the image count when it is between one and three, otherwise three;
        // e.g. two photos give two columns, and an empty list gives three, since a span count must
        // be at least one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size()<=3 && data.size()!=0 ? data.size():3));
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * Asks for confirmation before removing an extra work-item row; cancelling leaves the row and
     * its text unchanged.
     */
    protected void showDialog( final LinearLayout linearLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        num--;
                        // The row's id decides which work-item field is cleared, so a hidden row
                        // submits an empty string; any other layout is only hidden.
                        if(linearLayout.getId()==R.id.fg_ribao_layout2){
                            textGZ2.setText("");
                        }else if(linearLayout.getId()==R.id.fg_ribao_layout3){
                            textGZ3.setText("");
                        }
                        linearLayout.setVisibility(View.GONE);

                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
