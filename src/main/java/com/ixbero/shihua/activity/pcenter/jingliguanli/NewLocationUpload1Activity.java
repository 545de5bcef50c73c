/*
 * Collects a field-visit report and uploads it, with any photos taken, as one multipart request.
 * initData reads the address and coordinates from the launching intent. It also starts a handler
 * that writes the current hour and minute into the time field every minute, and fetches the
 * customer-type options, the visit-type options and the visit-customer list. Three pick dialogs
 * map a tapped position back to the ids held in kehuxingzhiId, baifangfangshiId and customerId,
 * and the camera callback appends compressed photo paths to data. On submit, checkForm validates
 * the form, toJson packs the fields, and request posts them with the photos, then refreshes the
 * record list and closes on a "200" status.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BfCustomer;
import com.ixbero.shihua.bean.NewWaiQinBaiFangForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewLocationUpload1Activity extends BaseActivity
{

    /**
     * Request code handed to GalleryFinal.openCamera; the result callback does not look at the
     * code it gets back.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    @ViewInject(R.id.ac_location_upload1_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_location_upload1_add)
    private ImageView mImageAdd;


    @ViewInject(R.id.ac_location_upload1_recycleview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_location_upload1_tijiao)
    private Button mButton;

    @ViewInject(R.id.ac_customer_name_et)
    private EditText editKHMC;

    @ViewInject(R.id.ac_location_upload1_zhuyao)
    private EditText editZhuYao;

    @ViewInject(R.id.ac_location_upload1_jieguo)
    private EditText editJieGuo;

    @ViewInject(R.id.ac_location_upload1_beizhu)
    private EditText editBeiZhu;

    //地址
    @ViewInject(R.id.ac_location_upload1_location)
    private TextView textAddress;

    //时间
    @ViewInject(R.id.ac_location_upload1_time)
    private TextView textTime;

    //姓名
    @ViewInject(R.id.ac_location_upload1_name)
    private EditText editName;

    @ViewInject(R.id.ac_location_upload1_ltd)
    private TextView textLtd;

    @ViewInject(R.id.ac_location_upload1_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_location_upload1_select1)
    private TextView selectKeHu;

    /**
     * Paths of the compressed photos for this visit; each path is sent as an "imgs" file part on
     * submit.
     */
    private List<String> data;
    /**
     * Item id of the chosen customer type; it stays null until the type dialog is used, and
     * checkForm refuses to submit while it is empty.
     */
    private String kehuxingzhiId;
    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutSelectKHXZ;

    @ViewInject(R.id.ac_qyxz_tv)
    private TextView textSelectKHXZ;

    /**
     * Option lists filled by the form request; they start empty, so a dialog opened before the
     * response arrives lists no items.
     */
    private List<NewWaiQinBaiFangForm.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();
    private List<NewWaiQinBaiFangForm.DataBean.VisitTypeListBean> visitTypeListBeanList = new ArrayList<>();

    /**
     * Item id of the chosen visit type, set only by the visit-type dialog and required by
     * checkForm.
     */
    private String baifangfangshiId;
    @ViewInject(R.id.layout_bffs_rl)
    private RelativeLayout layoutSelectBFFS;

    @ViewInject(R.id.ac_bffs_tv)
    private TextView textSelectBFFS;
    @ViewInject(R.id.show_text)
    private TextView textShow;

    @ViewInject(R.id.show_text1)
    private TextView textShow1;

    /**
     * Drives the once-a-minute clock refresh; its pending messages are cleared in onDestroy.
     */
    private MyHandler mHandler;
    private static final String TAG = "NewLocationUpload1Activity";
    private static final int MSG_UPDATE_CURRENT_TIME = 1;

    /**
     * Html.fromHtml renders the font tag, so the keywords show in red in the two hint labels.
     */
    private String string = "填写时请包含关键字：<font color='#ff0000'>对接、了解、协调、服务、价格、配送，</font>以免影响您的考核评分。";
    private String string1 = "填写时请包含关键字：<font color='#ff0000'>了解、实现、得到、协调、解决、获得、需要、进一步，</font>以免影响您的考核评分。";

    /**
     * Longitude and latitude exactly as the launching intent gives them, sent unchanged in the
     * report.
     */
    private String jingdu;
    private String weidu;
    /**
     * Visit customers from the customer-list request; khDatasToArray and showCustomerList index it
     * by the same position.
     */
    private List<BfCustomer> data1 = new ArrayList<>();
    /**
     * Set only by picking from the customer dialog; a name typed by hand leaves it null, and
     * checkForm then sends an empty string.
     */
    private String customerId;


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback()
    {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList)
        {
            // When three or more paths are already held, the toast shows and a new empty list
            // replaces the old one, so the new capture starts a fresh set. For example, with 3
            // paths held, one more photo leaves only that photo, while with 2 held the list grows
            // to 3.
            if (data.size() > 2)
            {
                ToastUtils.show(NewLocationUpload1Activity.this, "最多只能添加3张拍照图片！");
                data = new ArrayList<>();
            }
            ysImage(resultList);

        }

        // Compresses each returned photo, appends the compressed path to data in order, then
        // rebuilds the grid once for the whole batch.
        private void ysImage(List<PhotoInfo> resultList)
        {
            for (int i = 0; i < resultList.size(); i++)
            {
                PhotoInfo photoInfo = resultList.get(i);
                String photoPath = photoInfo.getPhotoPath();//获取图片地址
                //压缩图片
                photoPath = BitMapUtils.zoomBitMapFromPath(NewLocationUpload1Activity.this, photoPath);
                // The path stored is the one returned by the compression helper, so that file is
                // what gets uploaded.
                data.add(photoPath);
                LogU.e(TAG, "压缩之后的图片路径" + photoPath);
            }
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg)
        {
            // Shows the library's error text as it is and leaves data unchanged.
            Toast.makeText(NewLocationUpload1Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_new_location_upload1);
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        mCustomTitle.setTitle("外勤拜访");

        // Created here so that the camera callback and the submit step find a list.
        data = new ArrayList<>();


    }

    @Override
    protected void initData()
    {
        // The address is only displayed, while longitude and latitude are kept for the upload.
        String address = getIntent().getExtras().getString("location");
        jingdu = getIntent().getExtras().getString("longitude");
        weidu = getIntent().getExtras().getString("latitude");
        textAddress.setText(address);

        textShow.setText(Html.fromHtml(string));
        textShow1.setText(Html.fromHtml(string1));

        // Starts the clock before the network calls so the time field is filled straight away.
        initHandler();

        requestData();


        requestData1();
    }

    /**
     * Loads the customer-type and visit-type lists and sends user_type only when a user is stored
     * in the application; on success both lists are replaced wholesale.
     */
    private void requestData()
    {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
        {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.JLGLWQBFFORM, params, new SpotsCallback<NewWaiQinBaiFangForm>(this)
        {
            @Override
            public void onSuccess(String url, NewWaiQinBaiFangForm info) throws IOException
            {

                // The dialog arrays are built from whatever these fields hold at click time, so
                // options that arrive late still show up.
                customerTypeListBeanList = info.getData().getCustomer_type_list();
                visitTypeListBeanList = info.getData().getVisit_type_list();
            }
        });

    }

    //请求拜访客户
    private void requestData1()
    {
        // Loads the customers that can be visited into data1, sending the same optional user_type.
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
        {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.BFCUSTOMERLIST, params, new SpotsCallback<BaseBean<BfCustomer>>(this)
        {

            @Override
            public void onSuccess(String url, BaseBean<BfCustomer> baseBean) throws IOException
            {
                data1 = baseBean.getData();
            }
        });


    }

    private void initHandler()
    {
        mHandler = new MyHandler(this);
        // A zero delay shows the time at once; MyHandler then posts the next update a minute
        // later.
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_CURRENT_TIME, 0);
    }


    @Override
    protected void initListener()
    {
        mImageAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //添加拍照2
                openGalleryMuti();
            }
        });

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        textSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {


            }
        });
        // Picking a customer fills the name field and records its id; the name field can also be
        // typed into directly.
        selectKeHu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCustomerList(khDatasToArray());

            }
        });

        layoutSelectKHXZ.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        layoutSelectBFFS.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showOilStoreList1(oilStoreListBeanListDataToArray1());
            }
        });


        //调接口，上传数据
        mButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Every check and the upload run from here; nothing is sent unless each required
                // choice and field is present.
                checkForm();


            }
        });
    }

    /**
     * Checks in this order: customer type, visit type, customer name, purpose, result. The first
     * empty one shows a toast and stops the submit. The remark is optional and may be sent empty.
     */
    private void checkForm()
    {
        if (TextUtils.isEmpty(kehuxingzhiId))
        {
            ToastUtils.show(NewLocationUpload1Activity.this, "请选择客户类型");
            return;
        }
        if (TextUtils.isEmpty(baifangfangshiId))
        {
            ToastUtils.show(NewLocationUpload1Activity.this, "请选择拜访方式");
            return;
        }

        // The text is trimmed, so a field holding only spaces counts as empty.
        String kehumingcheng = editKHMC.getText().toString().trim();
        if (TextUtils.isEmpty(kehumingcheng))
        {
            ToastUtils.show(NewLocationUpload1Activity.this, "请填写客户名称");
            return;
        }

        String baifangmudi = editZhuYao.getText().toString().trim();
        if (TextUtils.isEmpty(baifangmudi))
        {
            ToastUtils.show(NewLocationUpload1Activity.this, "请填写拜访目的");
            return;
        }

        String bafanjg = editJieGuo.getText().toString().trim();
        if (TextUtils.isEmpty(bafanjg))
        {
            ToastUtils.show(NewLocationUpload1Activity.this, "请填写拜访结果");
            return;
        }

        // The time sent is the HH:mm text currently shown, and the address is the label's text;
        // purpose and result are re-read and trimmed just as in the checks above.
        String model = toJson(textTime.getText().toString().trim()
                , textAddress.getText().toString().trim(), kehumingcheng, customerId == null ? "" : customerId
                , editZhuYao.getText().toString().trim(), editJieGuo.getText().toString().trim(), editBeiZhu.getText().toString().trim()
                , jingdu, weidu, kehuxingzhiId, baifangfangshiId);

        // The first argument is the upload URL, the second the JSON form and the third the photo
        // paths.
        request(Contants.API.BFCUSTOMER, model, data);


    }

    /**
     * Posts model1 as the "data" field and each path in data as an "imgs" file to the URL in
     * model, with the stored user's token as a Bearer header. The loading dialog is dismissed on
     * success as well as by the error, cancel and finish callbacks.
     */
    private void request(String model, String model1, List<String> data)
    {
        showDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("data", model1);

        String json = JSONUtil.toJSON(params);

        String md5String = MD5Util.getMD5String(json);

        String sign = "date: " + CalendarUtils.getGLDate() + "\n" +
                "content-md5: " + md5String + "\n" +
                "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        //HMAC对数据签名
        HMACTest.stringToSign(sign);

        RequestParams params2 = new RequestParams(model);
        // Multipart is needed because the photos go as file parts alongside the text fields.
        params2.setMultipart(true);
        // 添加header
        params2.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        // 添加body参数
        params2.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        // This is the JSON string built by toJson; user_type goes beside it as its own field.
        params2.addBodyParameter("data", model1);
        LogU.e(TAG, "data" + model1);

        //上传文件
        if (data != null)
        {
            for (int i = 0; i < data.size(); i++)
            {
                // Each photo goes under the same "imgs" name, one part per file, in the order the
                // photos were taken.
                params2.addBodyParameter("imgs", new File(data.get(i)));
            }
        }

        x.http().post(params2, new org.xutils.common.Callback.CommonCallback<String>()
        {

            @Override
            public void onSuccess(String result)
            {
                dismissDialog();
                LogU.e(TAG, result);

                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>()
                {
                }.getType());
                // Only the status code "200" counts as success; any other code shows the server's
                // message and leaves the form open for another try.
                if (baseBean.getStatus().getCode().equals("200"))
                {

                    ToastUtils.show(NewLocationUpload1Activity.this, baseBean.getStatus().getMessage());
                    // The records fragment is held on the application object, so the refresh is
                    // skipped when it is absent.
                    if (SHApplication.getInstance().mNewUploadJiLuFragment != null)
                    {
                        // 刷新记录
                        SHApplication.getInstance().mNewUploadJiLuFragment.refresh();
                    }
                    finish();
                }
                else
                {
                    ToastUtils.show(NewLocationUpload1Activity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                dismissDialog();
                // A network or server failure shows a fixed retry message, and the form and photos
                // stay as they are.
                ToastUtils.show(NewLocationUpload1Activity.this, "上传失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex)
            {
                dismissDialog();
            }

            @Override
            public void onFinished()
            {
                // Runs after success, error or cancel, so the dialog is dismissed however the
                // request ends.
                dismissDialog();
            }
        });
    }

    /**
     * Opens the camera, not the picker, with square cropping, rotation and preview enabled; the
     * result goes to mOnHanlderResultCallback.
     */
    private void openGalleryMuti()
    {
        //拍照
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.setEnableCamera(true);
        builder.setEnableCrop(true);
        builder.setEnableRotate(true);
        builder.setCropSquare(true);
        builder.setEnablePreview(true);
        // Caps a multi-select at three, in line with the three-photo limit the callback keeps.
        builder.setMutiSelectMaxSize(3);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openCamera(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);

    }


    /**
     * Builds a new adapter over the list each time and gives the grid one column per photo, so the
     * photos sit in a single row; for example, 3 paths give a 3-column grid.
     */
    private void initRecyclerView(List<String> data)
    {
        ImgAdapter imgAdapter = new ImgAdapter(NewLocationUpload1Activity.this, R.layout.item_use_fk, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerView.setAdapter(imgAdapter);
    }


    /**
     * Each update-time message refreshes the clock and queues the next one a minute later, so the
     * loop runs until onDestroy clears the queue.
     */
    private static class MyHandler extends Handler
    {
        private NewLocationUpload1Activity activity;

        public MyHandler(NewLocationUpload1Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Other message codes are ignored and not re-posted.
            if (msg.what == MSG_UPDATE_CURRENT_TIME)
            {
                LogU.e(TAG, "调用啦");
                activity.updateCurrentTime();
                this.sendEmptyMessageDelayed(MSG_UPDATE_CURRENT_TIME, 60 * 1000);//发送一条更新时间的数据
            }
        }
    }

    /**
     * 更新当前时间
     */
    public void updateCurrentTime()
    {
        //更新时间当前时间
        long currentTime = System.currentTimeMillis();
        // Formats in 24-hour time in the device's default time zone, for example 14:05; this text
        // is later sent as position_date.
        String date = new SimpleDateFormat("HH:mm").format(new Date(currentTime));
        textTime.setText(date);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A null token removes every pending message, which ends the one-minute loop so it stops
        // touching this activity's views.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Packs the form into a flat JSON object using the server's field names. With org.json, a null
     * value such as a missing longitude removes that key instead of writing null. A JSONException
     * is only logged, and the fields put before it are still returned.
     */
    private String toJson(String time, String address, String visiter, String customerId, String matter, String result, String remark, String lon, String lat, String customerType, String visitType)
    {

        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("position_date", time);
            jsonObject.put("address", address);
            jsonObject.put("visiter", visiter);
            jsonObject.put("customer_id", customerId);
            jsonObject.put("matter", matter);
            jsonObject.put("result", result);
            jsonObject.put("remark", remark);
            jsonObject.put("longitude", lon);
            jsonObject.put("latitude", lat);
            jsonObject.put("customer_type", customerType);
            jsonObject.put("visit_type", visitType);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }


    /**
     * Item names in list order, so dialog position i maps back to customerTypeListBeanList.get(i).
     */
    private String[] oilStoreListBeanListDataToArray()
    {
        int size = customerTypeListBeanList.size();
        String[] dataS = new String[size];
        for (int i = 0; i < size; i++)
        {
            dataS[i] = customerTypeListBeanList.get(i).getItem_name();
        }
        return dataS;
    }

    /**
     * The tapped position selects the bean; its name is shown, and its id is stored in
     * kehuxingzhiId for the upload.
     */
    private void showOilStoreList(final String[] data)
    {
        new AlertDialog.Builder(this)
                .setTitle("选择客户类型")
                .setItems(data, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        NewWaiQinBaiFangForm.DataBean.CustomerTypeListBean dataBean = customerTypeListBeanList.get(which);
                        textSelectKHXZ.setText(dataBean.getItem_name());
                        //这里的id
                        kehuxingzhiId = dataBean.getItem_id();

                    }
                }).show();
    }

    private String[] oilStoreListBeanListDataToArray1()
    {
        int size = visitTypeListBeanList.size();
        String[] dataS = new String[size];
        for (int i = 0; i < size; i++)
        {
            dataS[i] = visitTypeListBeanList.get(i).getItem_name();
        }
        return dataS;
    }

    /**
     * Same pattern for visit types, storing the tapped item's id in baifangfangshiId.
     */
    private void showOilStoreList1(final String[] data)
    {
        new AlertDialog.Builder(this)
                .setTitle("选择拜访方式")
                .setItems(data, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        NewWaiQinBaiFangForm.DataBean.VisitTypeListBean dataBean = visitTypeListBeanList.get(which);
                        textSelectBFFS.setText(dataBean.getItem_name());
                        //这里的id
                        baifangfangshiId = dataBean.getItem_id();


                    }
                }).show();
    }


    /**
     * The name array and data1 share positions, so the tapped index gives both the name put in the
     * field and the customer id.
     */
    private void showCustomerList(final String[] kehu)
    {
        new AlertDialog.Builder(this)
                .setTitle("选择客户名称")
                .setItems(kehu, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        editKHMC.setText(kehu[which]);
                        //这里的id
                        customerId = data1.get(which).getCustomer_id();

                    }
                }).show();
    }

    /**
     * Customer names in data1 order; the array is empty until the customer request succeeds.
     */
    private String[] khDatasToArray()
    {
        int size = data1.size();
        String[] dataS = new String[size];
        for (int i = 0; i < size; i++)
        {
            dataS[i] = data1.get(i).getCustomer_name();
        }
        return dataS;
    }

}
