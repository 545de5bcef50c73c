/*
 * Backs a list of freight coupons that the user can pick from, binding each NewKeYongYouHuiQuan
 * item to a card row. setDatas feeds items in, and getView draws each row. A row is selected from
 * its own sel flag or when its coupon id matches the activity's youhuiquanId field. The "see more"
 * label either opens a scrolling dialog with the coupon text or posts a claim request. After a
 * successful claim, the row's views are updated and the activity's requestYouHuiQuanData is called
 * to reload, so the adapter and its activity share selection and reload state.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.NewSelectYunFeiQuanForLXRActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewSelectYunFeiQuanAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    /**
     * Starts empty and grows only through setDatas; getCount, getItem and getView all index into
     * this list, so valid positions run from 0 to size minus 1.
     */
    private List<NewKeYongYouHuiQuan> mDatas = new ArrayList<>();
    /**
     * One field shared by every row: getView and the claim callback overwrite it with "0" or "1",
     * so it holds whatever the most recently bound or claimed row set.
     */
    private String flag = "0";
    /**
     * Read during each bind for its youhuiquanId, and called back after a successful claim so the
     * list is fetched again.
     */
    private NewSelectYunFeiQuanForLXRActivity newSelectYunFeiQuanForLXRActivity;
    /**
     * Sent as the user id with every claim request made from any row.
     */
    private String customer_id;

    public NewSelectYunFeiQuanAdapter(Context mContext, NewSelectYunFeiQuanForLXRActivity newSelectYunFeiQuanForLXRActivity, String customer_id) {
        this.mContext = mContext;
        this.newSelectYunFeiQuanForLXRActivity = newSelectYunFeiQuanForLXRActivity;
        this.customer_id = customer_id;
    }

    /**
     * Appends to the existing list instead of replacing it, so passing the same list twice shows
     * each coupon twice. The raw List is read back as NewKeYongYouHuiQuan, so its elements must be
     * of that type.
     */
    public void setDatas(List datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A row layout is inflated only when there is no recycled view; the holder is stored as
        // the view's tag so a recycled view hands it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_select_youhuiquan, parent, false);
            mViewHolder = new ViewHolder();
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // The lookups run on every bind, new or recycled, so the holder fields always point at
        // views inside this convertView.
        mViewHolder.layoutBackgrund = ((LinearLayout) convertView.findViewById(R.id.layout_background));
        mViewHolder.checkBox = ((CheckBox) convertView.findViewById(R.id.item_muyouhuiquan_cb));
        mViewHolder.youhuiquanMoney = ((TextView) convertView.findViewById(R.id.item_muyouhuiquan_money));
        mViewHolder.youhuiquanTitle = ((TextView) convertView.findViewById(R.id.item_muyouhuiquan_title));
        mViewHolder.youhuiquanContent = ((TextView) convertView.findViewById(R.id.item_muyouhuiquan_content));
        mViewHolder.youhuiquanDate = ((TextView) convertView.findViewById(R.id.item_muyouhuiquan_date));
        mViewHolder.youhuiquanType = ((TextView) convertView.findViewById(R.id.item_muyouhuiquan_quantype));
        mViewHolder.danwei = ((TextView) convertView.findViewById(R.id.text_danwei));
        mViewHolder.tishi = ((TextView) convertView.findViewById(R.id.text_tishi));
        mViewHolder.seeMore = ((TextView) convertView.findViewById(R.id.textview_see_more));
        mViewHolder.layout = ((LinearLayout) convertView.findViewById(R.id.layout));
        mViewHolder.layoutApi = ((LinearLayout) convertView.findViewById(R.id.layout_api));
        mViewHolder.imageViewGouyouLiJian = ((ImageView) convertView.findViewById(R.id.imageview_gouyou_lijian));
        // 设置选中状态
        if (mDatas.get(position).isSel()) {
            mViewHolder.checkBox.setChecked(true);
        } else {
            mViewHolder.checkBox.setChecked(false);
        }

        // A second source of selection: a row whose coupon_id equals the activity's youhuiquanId
        // is forced checked, and sel is written back to the item. Nothing here clears sel again,
        // and youhuiquanId must be non-null for the equals call.
        if (newSelectYunFeiQuanForLXRActivity.youhuiquanId.equals(mDatas.get(position).getCoupon_id())) {
            mViewHolder.checkBox.setChecked(true);
            mDatas.get(position).setSel(true);
        }


        // Picks the action label from is_receive. "0" shows the claim prompt; any other value, and
        // also null or empty, shows "see more". For example, is_receive null leaves flag at "1"
        // with the see-more text.
        if (!TextUtils.isEmpty(mDatas.get(position).getIs_receive())) {
            if (mDatas.get(position).getIs_receive().equals("0")) {
                flag = "0";
                mViewHolder.seeMore.setText(" 点击领取 ");
            } else {
                flag = "1";
                mViewHolder.seeMore.setText(" 查看更多>> ");
            }
        } else {
            flag = "1";
            mViewHolder.seeMore.setText(" 查看更多>> ");
        }

        // An empty coupon_url selects the text card (layout) and hides the image card (layoutApi);
        // a non-empty url does the reverse and loads the url as the card image.
        if (TextUtils.isEmpty(mDatas.get(position).getCoupon_url())) {
            mViewHolder.layout.setVisibility(View.VISIBLE);
            mViewHolder.layoutApi.setVisibility(View.GONE);
            // 类型: 1：红 2：绿 3：黄 4：蓝 5：墩
            if (mDatas.get(position).getCoupon_type().equals("1")) {
                if (mDatas.get(position).getCas_use().equals("0")) {
                    if (mDatas.get(position).getIs_receive().equals("0")) {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        // INVISIBLE rather than GONE keeps the checkbox's space, so text in an
                        // unusable card lines up with usable ones.
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该运费券还未领取，请先领取运费券后使用");
                    } else {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }
                } else {
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hong_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText("" + mDatas.get(position).getCoupon_amount());
                mViewHolder.danwei.setText("公里");
            } else if (mDatas.get(position).getCoupon_type().equals("2")) {
                if (mDatas.get(position).getCas_use().equals("0")) {
                    if (mDatas.get(position).getIs_receive().equals("0")) {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该运费券还未领取，请先领取运费券后使用");
                    } else {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }
                } else {
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.lv_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText("" + mDatas.get(position).getCoupon_amount());
                mViewHolder.danwei.setText("元/吨");
            } else if (mDatas.get(position).getCoupon_type().equals("3")) {
                if (mDatas.get(position).getCas_use().equals("0")) {
                    if (mDatas.get(position).getIs_receive().equals("0")) {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该运费券还未领取，请先领取运费券后使用");
                    } else {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }
                } else {
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.huang_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText("" + mDatas.get(position).getCoupon_amount());
                mViewHolder.danwei.setText("元");
            } else if (mDatas.get(position).getCoupon_type().equals("4")) {
                if (mDatas.get(position).getCas_use().equals("0")) {
                    if (mDatas.get(position).getIs_receive().equals("0")) {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该运费券还未领取，请先领取运费券后使用");
                    } else {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }
                } else {
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.lan_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText("" + mDatas.get(position).getCoupon_amount());
                mViewHolder.danwei.setText("元");
            } else if (mDatas.get(position).getCoupon_type().equals("5")) {
                if (mDatas.get(position).getCas_use().equals("0")) {
                    if (mDatas.get(position).getIs_receive().equals("0")) {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该运费券还未领取，请先领取运费券后使用");
                    } else {
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }
                } else {
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.dunyouyunfei_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText("" + mDatas.get(position).getCoupon_amount());
                mViewHolder.danwei.setText("元/吨");
            } else {
                mViewHolder.tishi.setVisibility(View.GONE);
                mViewHolder.tishi.setText("");
                mViewHolder.checkBox.setVisibility(View.VISIBLE);
                mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.lan_bottom);
                mViewHolder.youhuiquanMoney.setText(" ");
                mViewHolder.danwei.setText("元");
            }
            // String concatenation turns a null title, type name or content into the text "null"
            // instead of throwing.
            mViewHolder.youhuiquanTitle.setText("" + mDatas.get(position).getTitle());
            mViewHolder.youhuiquanType.setText("" + mDatas.get(position).getCoupon_type_name());
            mViewHolder.youhuiquanContent.setText("" + mDatas.get(position).getContent());
        } else {
            mViewHolder.layout.setVisibility(View.GONE);
            mViewHolder.layoutApi.setVisibility(View.VISIBLE);
            // On the image card, only the checkbox and the hint are adjusted. The checkbox shows
            // only when cas_use is not "0", and the hint is always hidden here.
            Picasso.with(mContext).load(mDatas.get(position).getCoupon_url()).into(mViewHolder.imageViewGouyouLiJian);
            if (mDatas.get(position).getCas_use().equals("0")) {
                if (mDatas.get(position).getIs_receive().equals("0")) {
                    mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                } else {
                    mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                }
            } else {
                mViewHolder.tishi.setVisibility(View.GONE);
                mViewHolder.tishi.setText("");
                mViewHolder.checkBox.setVisibility(View.VISIBLE);
            }
        }


        // Set outside the url branch, so both card styles show the expiry date.
        mViewHolder.youhuiquanDate.setText("有效期截止：" + mDatas.get(position).getExp_date());
        // A final copy so the click listener can reach this bind's seeMore and checkBox views.
        final ViewHolder finalMViewHolder = mViewHolder;
        mViewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item when clicked, not when bound. "1" opens the content dialog, "0"
                // starts a claim, and null or any other value does nothing, even though such rows
                // show the see-more label.
                if ("1".equals(mDatas.get(position).getIs_receive())) {
                    showIDCard(mDatas.get(position).getContent());
                } else if ("0".equals(mDatas.get(position).getIs_receive())) {
                    requestData(mDatas.get(position).getReceive_config_id(), mDatas.get(position).getCoupon_info_id(), customer_id, finalMViewHolder.seeMore, finalMViewHolder.checkBox);
                }
            }
        });
        return convertView;
    }

    /**
     * Builds the dialog from item_dialog_gouyou and shows it right away. The returned dialog is
     * kept final so the layout's button can dismiss it.
     */
    private void showIDCard(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_gouyou, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        TextView textView = (TextView) view.findViewById(R.id.textview);
        Button button = (Button) view.findViewById(R.id.item_btn_code);
        // 滚动
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setText(content);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the claim with three parameters. Only onSuccess is overridden here, so a failed
     * request leaves this adapter and the row unchanged.
     */
    private void requestData(String receive_config_id, String coupon_info_id,
                             String customer_id, final TextView seeMore, final CheckBox checkBox) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("receive_config_id", receive_config_id);// 领取券配置id
        // The server key is coupon_id, but the value sent is the item's coupon_info_id, not its
        // coupon_id.
        params.put("coupon_id", coupon_info_id);// 券id
        params.put("customer_id", customer_id);// 用户id

        OkHttpHelper.getInstance().post(Contants.API.COUPONRECEIVE, params, new SpotsCallback<BaseBean<Object>>(mContext) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseBean) throws IOException {
                // Updates the row's views directly, so the claimed state and checkbox appear
                // before the activity's reload replaces the data.
                flag = "1";
                seeMore.setText(" 查看更多>> ");
                checkBox.setVisibility(View.VISIBLE);
                newSelectYunFeiQuanForLXRActivity.requestYouHuiQuanData();
            }
        });
    }

    /**
     * Caches the row's views; getView refills every field on each bind.
     */
    public class ViewHolder {
        // 运费券
        public LinearLayout layout;
        /**
         * Its background resource encodes both the coupon type and whether the coupon is usable.
         */
        public LinearLayout layoutBackgrund;
        // 运费券左侧复选框
        public CheckBox checkBox;
        // 运费券金额
        public TextView youhuiquanMoney;
        // 运费券标题
        public TextView youhuiquanTitle;
        // 运费券内容
        public TextView youhuiquanContent;
        // 券类型名称
        public TextView youhuiquanType;
        // 运费券有效期
        public TextView youhuiquanDate;
        // 单位
        public TextView danwei;

        /**
         * The hint line, made visible only for text cards that are unusable and not yet claimed.
         */
        public TextView tishi;
        // 查看更多
        public TextView seeMore;
        // Api 运费券
        public LinearLayout layoutApi;
        // Api 运费券图片
        public ImageView imageViewGouyouLiJian;
    }
}
