/*
 * Shows, edits and submits up to seven seal numbers for the order held by the host activity. On
 * start it fetches the order's saved seal numbers and fills the seven input rows: row 1 is always
 * shown, and rows 2 to 7 appear only when they hold a value. The add button reveals the
 * lowest-numbered hidden row, and each row's delete icon clears and hides that row after the user
 * confirms. Submitting checks every visible row for text, lists the values in a confirmation
 * dialog, and then posts them with HMAC-signed headers. The host activity is closed after a 200
 * status.
 */
package com.ixbero.shihua.fragment.index.qianfeng;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.QianFengDetails;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_qianfenghao)
public class QianFengHaoFragment extends BaseFragment {

    /**
     * The host activity, set in init. It provides orderId and the progress dialog that
     * requestYunFei shows and dismisses.
     */
    private QianFenPaiZhaoActivity context;

    @ViewInject(R.id.ac_addcar1_gl)
    private TextView addQianFengHao;
    @ViewInject(R.id.ac_yugujuli1)
    private EditText editText1;
    @ViewInject(R.id.ac_yugujuli2)
    private EditText editText2;
    @ViewInject(R.id.ac_yugujuli3)
    private EditText editText3;
    @ViewInject(R.id.ac_yugujuli4)
    private EditText editText4;
    @ViewInject(R.id.ac_yugujuli5)
    private EditText editText5;
    @ViewInject(R.id.ac_yugujuli6)
    private EditText editText6;
    @ViewInject(R.id.ac_yugujuli7)
    private EditText editText7;
    @ViewInject(R.id.ac_ypjs_chengyunshang_r2)
    private LinearLayout linearLayout2;
    @ViewInject(R.id.ac_ypjs_chengyunshang_r3)
    private LinearLayout linearLayout3;
    @ViewInject(R.id.ac_ypjs_chengyunshang_r4)
    private LinearLayout linearLayout4;
    @ViewInject(R.id.ac_ypjs_chengyunshang_r5)
    private LinearLayout linearLayout5;
    @ViewInject(R.id.ac_ypjs_chengyunshang_r6)
    private LinearLayout linearLayout6;
    @ViewInject(R.id.ac_ypjs_chengyunshang_r7)
    private LinearLayout linearLayout7;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button button;  //确定按钮
    @ViewInject(R.id.text_order_id)
    private TextView textOrderId;//订单id
    @ViewInject(R.id.ac_ypjs_shanchu2)
    private ImageView imageView2;  //删除按钮
    @ViewInject(R.id.ac_ypjs_shanchu3)
    private ImageView imageView3;  //删除按钮
    @ViewInject(R.id.ac_ypjs_shanchu4)
    private ImageView imageView4;  //删除按钮
    @ViewInject(R.id.ac_ypjs_shanchu5)
    private ImageView imageView5;  //删除按钮
    @ViewInject(R.id.ac_ypjs_shanchu6)
    private ImageView imageView6;  //删除按钮
    @ViewInject(R.id.ac_ypjs_shanchu7)
    private ImageView imageView7;  //删除按钮

    /**
     * The row number chosen by the add button. Every click recomputes it from row visibility, and
     * 91 (anything of 8 or more) marks that rows 2 to 7 are all already shown.
     */
    private int num1 = 1;

    /**
     * Inflates the annotated layout and injects the view fields in one step, which init relies on.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * Runs after the views are injected. The cast means the fragment works only inside
     * QianFenPaiZhaoActivity; any other host throws ClassCastException here.
     */
    @Override
    public void init() {
        context = (QianFenPaiZhaoActivity) getActivity();
        // Adding "" turns orderId into a string, so replacceUtil never gets null. A null id would
        // show as the text "null".
        textOrderId.setText(replacceUtil(context.orderId+""));
        initData();
        initListener();
    }

    /**
     * Loads the saved seal numbers for the current order. The form stays as the layout defines it
     * until the response arrives.
     */
    private void initData() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.QFPZDETAILS, parms, new SpotsCallback<QianFengDetails>(getActivity()) {
            @Override
            public void onSuccess(String response, QianFengDetails bean) throws IOException {
                // Overwrites every row's text and visibility, so edits the user made before the
                // response arrives are lost.
                initDetail(bean.getData());
            }
        });
    }

    /**
     * Wires the add button, the six delete icons and the submit button. Row 1 has no delete icon,
     * so it can never be removed.
     */
    private void initListener() {
        //添加铅封号
        addQianFengHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If rows 2 to 7 are all visible, the add is refused. Otherwise the checks run
                // from row 7 down to row 2 and each later match overwrites num1, so the
                // lowest-numbered hidden row wins. For example, with rows 3 and 5 hidden, num1
                // becomes 5 and then 3.
                if (linearLayout7.getVisibility() == View.VISIBLE && linearLayout6.getVisibility() == View.VISIBLE && linearLayout5.getVisibility() == View.VISIBLE
                        && linearLayout4.getVisibility() == View.VISIBLE && linearLayout3.getVisibility() == View.VISIBLE && linearLayout2.getVisibility() == View.VISIBLE) {
                    num1 = 91;
                }
                if (linearLayout7.getVisibility() == View.GONE) {
                    num1 = 7;
                }
                if (linearLayout6.getVisibility() == View.GONE) {
                    num1 = 6;
                }
                if (linearLayout5.getVisibility() == View.GONE) {
                    num1 = 5;
                }
                if (linearLayout4.getVisibility() == View.GONE) {
                    num1 = 4;
                }
                if (linearLayout3.getVisibility() == View.GONE) {
                    num1 = 3;
                }
                if (linearLayout2.getVisibility() == View.GONE) {
                    num1 = 2;
                }
                // Any value below 8 that is not 2 to 7 reveals no row. This happens only when num1
                // still holds 1, meaning no row was found GONE and not all rows were VISIBLE.
                if (num1 < 8) {
                    if (num1 == 2) {
                        // Showing the row's delete icon together with the row lets the user remove
                        // the row just added.
                        linearLayout2.setVisibility(View.VISIBLE);
                        imageView2.setVisibility(View.VISIBLE);
                    } else if (num1 == 3) {
                        linearLayout3.setVisibility(View.VISIBLE);
                        imageView3.setVisibility(View.VISIBLE);
                    } else if (num1 == 4) {
                        linearLayout4.setVisibility(View.VISIBLE);
                        imageView4.setVisibility(View.VISIBLE);
                    } else if (num1 == 5) {
                        linearLayout5.setVisibility(View.VISIBLE);
                        imageView5.setVisibility(View.VISIBLE);
                    } else if (num1 == 6) {
                        linearLayout6.setVisibility(View.VISIBLE);
                        imageView6.setVisibility(View.VISIBLE);
                    } else if (num1 == 7) {
                        linearLayout7.setVisibility(View.VISIBLE);
                        imageView7.setVisibility(View.VISIBLE);
                    } else {
                        num1 = 8;
                    }
                } else {
                    // Reached when num1 is 91 because rows 2 to 7 are all visible.
                    ToastUtils.show(getActivity(), "最多只能添加7条铅封号信息!");
                }
            }
        });

        // Each icon passes its own row to showDialog2, which identifies the row by the view id and
        // decides which EditText to clear.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(linearLayout2);
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(linearLayout3);
            }
        });
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(linearLayout4);
            }
        });
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(linearLayout5);
            }
        });
        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(linearLayout6);
            }
        });
        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(linearLayout7);
            }
        });

        //确定按钮
        button.setOnClickListener(new View.OnClickListener() {
            // Submitting only starts validation. The network call happens later, in the
            // confirmation dialog that request opens.
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    /**
     * Row 1 is filled but never hidden. For rows 2 to 7, an empty or null value hides the row and
     * its delete icon and clears the text, so a hidden row submits "" unless it is shown again. A
     * non-empty value shows the row and its icon.
     */
    private void initDetail(QianFengDetails.DataBean bean) {
        if (TextUtils.isEmpty(bean.getSeal_number())) {
            editText1.setText("");
        } else {
            editText1.setText(bean.getSeal_number());
        }
        if (TextUtils.isEmpty(bean.getSeal_number2())) {
            linearLayout2.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            editText2.setText("");
        } else {
            linearLayout2.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            editText2.setText(bean.getSeal_number2());
        }
        if (TextUtils.isEmpty(bean.getSeal_number3())) {
            linearLayout3.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
            editText3.setText("");
        } else {
            linearLayout3.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            editText3.setText(bean.getSeal_number3());
        }
        if (TextUtils.isEmpty(bean.getSeal_number4())) {
            linearLayout4.setVisibility(View.GONE);
            imageView4.setVisibility(View.GONE);
            editText4.setText("");
        } else {
            linearLayout4.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.VISIBLE);
            editText4.setText(bean.getSeal_number4());
        }
        if (TextUtils.isEmpty(bean.getSeal_number5())) {
            linearLayout5.setVisibility(View.GONE);
            imageView5.setVisibility(View.GONE);
            editText5.setText("");
        } else {
            linearLayout5.setVisibility(View.VISIBLE);
            imageView5.setVisibility(View.VISIBLE);
            editText5.setText(bean.getSeal_number5());
        }
        if (TextUtils.isEmpty(bean.getSeal_number6())) {
            linearLayout6.setVisibility(View.GONE);
            imageView6.setVisibility(View.GONE);
            editText6.setText("");
        } else {
            linearLayout6.setVisibility(View.VISIBLE);
            imageView6.setVisibility(View.VISIBLE);
            editText6.setText(bean.getSeal_number6());
        }
        if (TextUtils.isEmpty(bean.getSeal_number7())) {
            linearLayout7.setVisibility(View.GONE);
            imageView7.setVisibility(View.GONE);
            editText7.setText("");
        } else {
            linearLayout7.setVisibility(View.VISIBLE);
            imageView7.setVisibility(View.VISIBLE);
            editText7.setText(bean.getSeal_number7());
        }
    }

    // 删除弹窗
    protected void showDialog2(final LinearLayout linearLayout) {
        // On confirm, clears the chosen row's text so a hidden row submits an empty value. The row
        // itself is hidden only after its field is handled. Cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The add button recomputes num1 from row visibility on its next click, so this
                // decrement does not choose the next row to reveal.
                num1 = num1 - 1;
                if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang_r2) {
                    editText2.setText("");
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang_r3) {
                    editText3.setText("");
                    // For rows 3 to 7, the previous row's delete icon is shown again so the row
                    // now last in sequence can be removed. Row 2 has no icon before it, so nothing
                    // is re-shown for it.
                    imageView2.setVisibility(View.VISIBLE);
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang_r4) {
                    editText4.setText("");
                    imageView3.setVisibility(View.VISIBLE);
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang_r5) {
                    editText5.setText("");
                    imageView4.setVisibility(View.VISIBLE);
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang_r6) {
                    editText6.setText("");
                    imageView5.setVisibility(View.VISIBLE);
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang_r7) {
                    editText7.setText("");
                    imageView6.setVisibility(View.VISIBLE);
                }
                // Hiding the row lets the add button choose it again, because it looks for rows
                // with GONE visibility.
                linearLayout.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Checks rows in order and stops at the first failure with a toast naming that row. Row 1 must
     * always have text, while rows 2 to 7 are checked only while visible. Text is trimmed first,
     * so a value of only spaces counts as empty.
     */
    private void request() {
        String qianfeng1 = editText1.getText().toString().trim();
        if (TextUtils.isEmpty(qianfeng1)) {
            ToastUtils.show(getActivity(), "请填写1#铅封");
            return;
        }
        // The text is read even when the row is hidden. Hidden rows normally hold "" because
        // initDetail and the delete dialog both clear them.
        String qianfeng2 = editText2.getText().toString().trim();
        if (linearLayout2.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(qianfeng2)) {
                ToastUtils.show(getActivity(), "请填写2#铅封");
                return;
            }
        }
        String qianfeng3 = editText3.getText().toString().trim();
        if (linearLayout3.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(qianfeng3)) {
                ToastUtils.show(getActivity(), "请填写3#铅封");
                return;
            }
        }
        String qianfeng4 = editText4.getText().toString().trim();
        if (linearLayout4.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(qianfeng4)) {
                ToastUtils.show(getActivity(), "请填写4#铅封");
                return;
            }
        }
        String qianfeng5 = editText5.getText().toString().trim();
        if (linearLayout5.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(qianfeng5)) {
                ToastUtils.show(getActivity(), "请填写5#铅封");
                return;
            }
        }
        String qianfeng6 = editText6.getText().toString().trim();
        if (linearLayout6.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(qianfeng6)) {
                ToastUtils.show(getActivity(), "请填写6#铅封");
                return;
            }
        }
        String qianfeng7 = editText7.getText().toString().trim();
        if (linearLayout7.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(qianfeng7)) {
                ToastUtils.show(getActivity(), "请填写7#铅封");
                return;
            }
        }

        // Nothing is sent here. The values pass to a confirmation dialog, which calls
        // requestYunFei only when the user confirms.
        showIDCard(qianfeng1, qianfeng2, qianfeng3, qianfeng4, qianfeng5, qianfeng6, qianfeng7);
    }

    /**
     * Sends all seven seal numbers plus op_type "1" and an empty imgs field for the current order.
     * The host's progress dialog stays up until onFinished runs.
     */
    private void requestYunFei(String url, final String qianfeng1, final String qianfeng2, final String qianfeng3, final String qianfeng4, String qianfeng5,
                               String qianfeng6, String qianfeng7) {
        context.showDialog();
        // This map exists only to compute Content-MD5. It must hold the same keys and values as
        // the body parameters added below, or the digest will not describe the body actually sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", context.orderId);
        map.put("op_type", "1");
        map.put("seal_number", qianfeng1);
        map.put("seal_number2", qianfeng2);
        map.put("seal_number3", qianfeng3);
        map.put("seal_number4", qianfeng4);
        map.put("seal_number5", qianfeng5);
        map.put("seal_number6", qianfeng6);
        map.put("seal_number7", qianfeng7);
        map.put("imgs", "");

        // MD5
        String md5String = MD5Util.getMD5String(JSONUtil.toJSON(map));
        //添加 Date
        String date = CalendarUtils.getGLDate();
        // The signed text is three "name: value" lines joined by newlines: the date, the MD5
        // digest and the bearer token. The headers list in the Proxy-Authorization value names the
        // same three headers in the same order.
        String stringBuilder = "date" + ": " + date + "\n"
                + "content-md5" + ": " + md5String + "\n"
                + "authorization" + ": " + "Bearer" + " " + SHApplication.getInstance().getUser_2().getToken();
        // The returned signature is placed in the signature field of the header built on the next
        // line.
        String hmacStr = HMACTest.stringToSign(stringBuilder);
        // The header value uses the hmac scheme, with a username, the algorithm, the list of
        // signed headers and the signature, each in double quotes.
        String authorization = "hmac" + " " + "username=\"example_user\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + hmacStr + "\"";

        // The Date and Content-MD5 headers reuse the exact strings that were signed. Recomputing
        // either one here would make it differ from what the signature covers.
        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", "Bearer" + " " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", authorization);
        params.addHeader("Content-MD5", md5String);
        params.addHeader("Date", date);
        // The body repeats the map above field for field, including the empty imgs value.
        params.addBodyParameter("order_id", context.orderId);
        params.addBodyParameter("op_type", "1");
        params.addBodyParameter("seal_number", qianfeng1);
        params.addBodyParameter("seal_number2", qianfeng2);
        params.addBodyParameter("seal_number3", qianfeng3);
        params.addBodyParameter("seal_number4", qianfeng4);
        params.addBodyParameter("seal_number5", qianfeng5);
        params.addBodyParameter("seal_number6", qianfeng6);
        params.addBodyParameter("seal_number7", qianfeng7);
        params.addBodyParameter("imgs", "");

        // The response is parsed as a BaseBean and only its status code and message are used.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogU.e(TAG, s);
                BaseBean<Object> bean = JSONUtil.fromJson(s, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // The status code is compared as the string "200". Any other code shows the
                // server's message and leaves the form open for another try.
                if (bean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(getActivity(), bean.getStatus().getMessage());
                    startActivity(new Intent(getActivity(), IndexActivity.class));
                    // Finishing the host activity closes this fragment too, after the index screen
                    // has been started.
                    getActivity().finish();
                } else {
                    ToastUtils.show(getActivity(), bean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network or parse failures are logged and shown as a generic retry message. The
                // user's input stays in place.
                LogU.e(TAG, String.valueOf(throwable));
                ToastUtils.show(getActivity(), "提交失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // Dismisses the progress dialog shown at the start of requestYunFei.
                context.dismissDialog();
            }
        });
    }

    /**
     * Builds a JSON object string from the twelve arguments under snake_case keys, such as
     * customer_id and address_latitude.
     */
    private String toJson(String customerId, String addressId, String buyStoreId1, String guessDistance1, String buyStoreId2, String guessDistance2,
                          String buyStoreId3, String guessDistance3, String transCompanys, String remark, String addressLongitude, String addressLatitude) {
        JSONObject object = new JSONObject();
        try {
            object.put("customer_id", customerId);
            object.put("address_id", addressId);
            object.put("buy_store_id1", buyStoreId1);
            object.put("guess_distance1", guessDistance1);
            object.put("buy_store_id2", buyStoreId2);
            object.put("guess_distance2", guessDistance2);
            object.put("buy_store_id3", buyStoreId3);
            object.put("guess_distance3", guessDistance3);
            object.put("trans_companys", transCompanys);
            object.put("remark", remark);
            object.put("address_longitude", addressLongitude);
            object.put("address_latitude", addressLatitude);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Shows a confirmation dialog that lists the non-empty seal numbers, one per TextView. Empty
     * values hide their TextView, so a form with only rows 1 and 3 filled shows two lines.
     */
    private void showIDCard(final String qianfeng1, final String qianfeng2, final String qianfeng3, final String qianfeng4, final String qianfeng5,
                            final String qianfeng6, final String qianfeng7) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_qianfeng, null);
        builder.setView(loadingView);
        // builder.show() creates and displays the dialog at once. The views are filled after this,
        // and the handle is kept so both buttons can dismiss it.
        final AlertDialog dialog = builder.show();
        TextView textView1 = (TextView) loadingView.findViewById(R.id.textview1); //第1个铅封号
        TextView textView2 = (TextView) loadingView.findViewById(R.id.textview2); //第2个铅封号
        TextView textView3 = (TextView) loadingView.findViewById(R.id.textview3); //第3个铅封号
        TextView textView4 = (TextView) loadingView.findViewById(R.id.textview4); //第4个铅封号
        TextView textView5 = (TextView) loadingView.findViewById(R.id.textview5); //第5个铅封号
        TextView textView6 = (TextView) loadingView.findViewById(R.id.textview6); //第6个铅封号
        TextView textView7 = (TextView) loadingView.findViewById(R.id.textview7); //第7个铅封号
        Button btn_close = (Button) loadingView.findViewById(R.id.fg_shenpi_not_ok); //取消
        Button btn_ok = (Button) loadingView.findViewById(R.id.item_btn_code); //提交


        // Each value is written even though request has already rejected an empty row 1, so all
        // seven fields follow the same show-or-hide rule.
        if (TextUtils.isEmpty(qianfeng1)) {
            textView1.setVisibility(View.GONE);
            textView1.setText("");
        } else {
            textView1.setVisibility(View.VISIBLE);
            textView1.setText("" + qianfeng1);
        }
        if (TextUtils.isEmpty(qianfeng2)) {
            textView2.setVisibility(View.GONE);
            textView2.setText("");
        } else {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText("" + qianfeng2);
        }
        if (TextUtils.isEmpty(qianfeng3)) {
            textView3.setVisibility(View.GONE);
            textView3.setText("");
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText("" + qianfeng3);
        }
        if (TextUtils.isEmpty(qianfeng4)) {
            textView4.setVisibility(View.GONE);
            textView4.setText("");
        } else {
            textView4.setVisibility(View.VISIBLE);
            textView4.setText("" + qianfeng4);
        }
        if (TextUtils.isEmpty(qianfeng5)) {
            textView5.setVisibility(View.GONE);
            textView5.setText("");
        } else {
            textView5.setVisibility(View.VISIBLE);
            textView5.setText("" + qianfeng5);
        }
        if (TextUtils.isEmpty(qianfeng6)) {
            textView6.setVisibility(View.GONE);
            textView6.setText("");
        } else {
            textView6.setVisibility(View.VISIBLE);
            textView6.setText("" + qianfeng6);
        }
        if (TextUtils.isEmpty(qianfeng7)) {
            textView7.setVisibility(View.GONE);
            textView7.setText("");
        } else {
            textView7.setVisibility(View.VISIBLE);
            textView7.setText("" + qianfeng7);
        }

        // 提交铅封号
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request starts, so it cannot be confirmed twice
                // while the progress dialog is showing.
                dialog.dismiss();
                requestYunFei(Contants.API.QFPZV2, qianfeng1, qianfeng2, qianfeng3, qianfeng4, qianfeng5, qianfeng6, qianfeng7);
            }
        });

        // 关闭弹窗
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 换行
     */
    public static String replacceUtil(String str1) {
        // Turns commas into line breaks for display. "12,34" becomes "12" and "34" on two lines.
        // The replacement happens only when the first comma sits past index 0, so ",12,34" is
        // returned unchanged. An empty string returns "", and a null argument throws at isEmpty.
        String strNew;
        if (str1.isEmpty()) {
            strNew = "";
        } else if (str1.indexOf(",") > 0) {
            strNew = str1.replace(",", "\n");
        } else {
            strNew = str1;
        }
        return strNew;
    }

}
