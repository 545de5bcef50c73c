/*
 * Shows an approval form where the reviewer types an opinion and presses OK, disagree or revoke,
 * then posts that decision to the approve endpoint. init casts the host activity to read the
 * action flags, the job name and the order and approval ids, so the fragment works only inside
 * that activity. Each button handler checks the opinion text, wraps it as JSON and calls request
 * with action code 1, 2 or 3. On success it asks the app-wide list fragment and examine activity
 * to reload, shows the server's message and closes the host activity.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.YikuDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_yiku_shenpi)
public class YikuShenheFragment extends BaseFragment{

    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;

    /**
     * Host activity, set in init; every id sent by request and the loaded form come from it.
     */
    private YikuDaiBanShenHeActivity context;
    /**
     * Copied from the host; initView decodes it per button through isShow with indices 0, 1 and 2.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields, which
        // init relies on.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        context = (YikuDaiBanShenHeActivity) getActivity();
        // initData must run first, because initView reads the action it copies.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // an empty opinion defaults to the button's label
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    textYijian.setText(mButtonOk.getText().toString());
                }

                // Reads the field again so the label substituted above, if any, is what gets sent,
                // with code 1.
                request(toJson(textYijian.getText().toString().trim()),1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike OK, an empty reason gets no default: a toast is shown and no request is
                // made.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    ToastUtils.show(getActivity(),"请填写不同意的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()),2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    ToastUtils.show(getActivity(),"请填写撤销订单的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()),3);
            }
        });
    }

    private void initView() {
        // A button whose isShow check fails is set to GONE, so it takes no space in the layout.
        mButtonOk.setVisibility(isShow(action,0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action,1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action,2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
    }

    private void request(String jsonStr, int i) {

        HashMap<String,Object> hashMap = new HashMap<String, Object>();
        // order_type 3 and form_id 1 are fixed for this form; data carries the JSON built by
        // toJson.
        hashMap.put("order_type",3);
        hashMap.put("form_id",1);
        hashMap.put("order_id", context.orderId);
        hashMap.put("job_id", context.jobId);
        hashMap.put("approve_id", context.approveId);
        hashMap.put("level_id", context.levelId);
        hashMap.put("action",i);
        hashMap.put("data",jsonStr);

        okHttpHelper.post(Contants.API.APPROVE, hashMap, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve result) throws IOException {
                refresh();
                ToastUtils.show(context,result.getStatus().getMessage());
                // The fragment can be detached by the time the response arrives, so finish is
                // called only if an activity is still attached.
                if(getActivity()!=null) {
                    getActivity().finish();
                }
            }
        });
    }

    private String toJson(String trim) {
        // Builds a one-key object, e.g. "Agreed" becomes {"content":"Agreed"}; a JSONException is
        // only logged and the object is returned as it stands.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content",trim);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void refresh() {
        // Each of the two app-wide screens is reloaded only when its reference is set.
        if(SHApplication.getInstance().mYikuFragment!=null) {
            SHApplication.getInstance().mYikuFragment.refresh();
        }
        if(SHApplication.getInstance().mToExamineActivity!=null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }

}
