/*
 * Lists coupons for a contact in a ListView. Each coupon is drawn either as a text card, coloured
 * by its type and whether it can be used, or as a remote image. The user can claim an unclaimed
 * coupon or read its full text. getView fills each row from mDatas, which setDatas appends to. The
 * checked state comes from each item's sel flag and from the activity's youhuiquanId. Tapping a
 * row's link either opens a dialog through showIDCard or posts a claim through requestData; on
 * success, requestData updates that row and asks the activity to reload its coupons.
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
import com.ixbero.shihua.activity.pcenter.NewSelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter keeps its own list of coupon references. It holds the activity so rows can read the
 * preselected coupon id and trigger a reload after a claim.
 */
public class NewSelectYHQListAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<NewKeYongYouHuiQuan> mDatas = new ArrayList<>();
    private String flag="0";
    private NewSelectYouHuiQuanForLXRActivity newSelectYouHuiQuanForLXRActivity ;
    /**
     * customer_id is sent with every claim request made from any row.
     */
    private String customer_id;
    public NewSelectYHQListAdapter(Context mContext, NewSelectYouHuiQuanForLXRActivity newSelectYouHuiQuanForLXRActivity , String customer_id) {
        this.mContext = mContext;
        this.newSelectYouHuiQuanForLXRActivity = newSelectYouHuiQuanForLXRActivity;
        this.customer_id = customer_id;
    }

    /**
     * Each call appends to the existing items instead of replacing them, then redraws the list.
     * Calling it twice with the same list shows each coupon twice. The raw List is copied in
     * unchecked, so an element of another type fails only when a row reads it.
     */
    public void setDatas(List datas) {
        this.mDatas.addAll(datas);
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
        // A recycled row carries its ViewHolder in the view tag. A new row gets an empty holder
        // that is filled below.
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_select_youhuiquan, parent, false);
            mViewHolder = new ViewHolder();
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Child views are looked up again on every bind, whether the row is new or recycled. The
        // holder only carries references within this call and into the click listener.
        mViewHolder.layoutBackgrund= (LinearLayout) convertView.findViewById(R.id.layout_background);
        mViewHolder.checkBox= (CheckBox) convertView.findViewById(R.id.item_muyouhuiquan_cb);
        mViewHolder.youhuiquanMoney = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_money);
        mViewHolder.youhuiquanTitle = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_title);
        mViewHolder.youhuiquanContent = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_content);
        mViewHolder.youhuiquanDate = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_date);
        mViewHolder.youhuiquanType = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_quantype);
        mViewHolder.danwei = (TextView) convertView.findViewById(R.id.text_danwei);
        mViewHolder.tishi = (TextView) convertView.findViewById(R.id.text_tishi);
        mViewHolder.seeMore = (TextView) convertView.findViewById(R.id.textview_see_more);
        mViewHolder.layout= (LinearLayout) convertView.findViewById(R.id.layout);
        mViewHolder.layoutApi= (LinearLayout) convertView.findViewById(R.id.layout_api);
        mViewHolder.imageViewGouyouLiJian= (ImageView) convertView.findViewById(R.id.imageview_gouyou_lijian);

        // The checkbox first mirrors the item's sel flag. Because rows are recycled, both branches
        // are needed to clear a check left over from another coupon.
        if (mDatas.get(position).isSel()) {
            mViewHolder.checkBox.setChecked(true);
        } else {
            mViewHolder.checkBox.setChecked(false);
        }
        // A coupon whose id matches the activity's youhuiquanId is forced to checked, and its sel
        // flag is set so later binds also keep it checked through isSel.
        if(newSelectYouHuiQuanForLXRActivity.youhuiquanId.equals(mDatas.get(position).getCoupon_id())){
            mViewHolder.checkBox.setChecked(true);
            mDatas.get(position).setSel(true);
        }
        // An is_receive of "0" means the coupon is not yet claimed, and the link offers to claim
        // it. Any other value, empty included, shows the see-more label.
        if (!TextUtils.isEmpty(mDatas.get(position).getIs_receive()) && mDatas.get(position).getIs_receive().equals("0")) {
            flag ="0";
            mViewHolder.seeMore.setText(" 点击领取 ");
        } else {
            flag ="1";
            mViewHolder.seeMore.setText(" 查看更多>> ");
        }
        // With no coupon_url the text card is shown and the image layout hidden. With a url the
        // image layout replaces the text card.
        if (TextUtils.isEmpty(mDatas.get(position).getCoupon_url())) {
            mViewHolder.layout.setVisibility(View.VISIBLE);
            mViewHolder.layoutApi.setVisibility(View.GONE);
            // Types 1 to 5 share one pattern. A cas_use of "0" greys the card and hides the
            // checkbox so the coupon cannot be picked, and adds the claim hint only when
            // is_receive is also "0". Any other cas_use uses the type's own background and shows
            // the checkbox. For example, type "3" with cas_use "1" gets huang_bottom, a visible
            // checkbox, and the amount followed by 元.
            if (mDatas.get(position).getCoupon_type().equals("1")) {//里程
                if(mDatas.get(position).getCas_use().equals("0")){//是否可用
                    if(mDatas.get(position).getIs_receive().equals("0")){//判断优惠券是否已经领取
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该优惠券还未领取，请先领取优惠券后使用");
                    }else{
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }

                }else{
                    // The hint is hidden and cleared here too, because a recycled row may still
                    // show it from another coupon.
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hong_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText(mDatas.get(position).getCoupon_amount() + "");
                // Type 1 amounts are distances, shown in kilometres.
                mViewHolder.danwei.setText("公里");
            } else if (mDatas.get(position).getCoupon_type().equals("2")) {
                if(mDatas.get(position).getCas_use().equals("0")){//是否可用
                    if(mDatas.get(position).getIs_receive().equals("0")){//判断优惠券是否已经领取
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该优惠券还未领取，请先领取优惠券后使用");
                    }else{
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }

                }else{
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.lv_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText(mDatas.get(position).getCoupon_amount() + "");
                // Type 2, like type 5, uses a per-tonne unit.
                mViewHolder.danwei.setText("元/吨");
            } else if (mDatas.get(position).getCoupon_type().equals("3")) {//人民币
                if(mDatas.get(position).getCas_use().equals("0")){//是否可用
                    if(mDatas.get(position).getIs_receive().equals("0")){//判断优惠券是否已经领取
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该优惠券还未领取，请先领取优惠券后使用");
                    }else{
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }

                }else{
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.huang_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText(mDatas.get(position).getCoupon_amount() + "");
                mViewHolder.danwei.setText("元");
            } else if (mDatas.get(position).getCoupon_type().equals("4")) {
                if(mDatas.get(position).getCas_use().equals("0")){//是否可用
                    if(mDatas.get(position).getIs_receive().equals("0")){//判断优惠券是否已经领取
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该优惠券还未领取，请先领取优惠券后使用");
                    }else{
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }

                }else{
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.lan_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText(mDatas.get(position).getCoupon_amount() + "");
                mViewHolder.danwei.setText("元");
            } else if (mDatas.get(position).getCoupon_type().equals("5")) {//顿油运费
                if(mDatas.get(position).getCas_use().equals("0")){//是否可用
                    if(mDatas.get(position).getIs_receive().equals("0")){//判断优惠券是否已经领取
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.VISIBLE);
                        mViewHolder.tishi.setText("该优惠券还未领取，请先领取优惠券后使用");
                    }else{
                        mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.hui_bottom);
                        mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                        mViewHolder.tishi.setVisibility(View.GONE);
                        mViewHolder.tishi.setText("");
                    }

                }else{
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                    mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.dunyouyunfei_bottom);
                    mViewHolder.checkBox.setVisibility(View.VISIBLE);
                }
                mViewHolder.youhuiquanMoney.setText(mDatas.get(position).getCoupon_amount() + "");
                mViewHolder.danwei.setText("元/吨");
            }  else{
                mViewHolder.tishi.setVisibility(View.GONE);
                mViewHolder.tishi.setText("");
                mViewHolder.checkBox.setVisibility(View.VISIBLE);
                mViewHolder.layoutBackgrund.setBackgroundResource(R.mipmap.lan_bottom);
                mViewHolder.youhuiquanMoney.setText(" ");
                mViewHolder.danwei.setText("元");
            }
            // Appending "" turns a null field into the text "null" instead of passing null to
            // setText.
            mViewHolder.youhuiquanTitle.setText(mDatas.get(position).getTitle() + "");
            mViewHolder.youhuiquanType.setText(mDatas.get(position).getCoupon_type_name() + "");
            mViewHolder.youhuiquanContent.setText(mDatas.get(position).getContent() + "");
        } else{
            mViewHolder.layout.setVisibility(View.GONE);
            mViewHolder.layoutApi.setVisibility(View.VISIBLE);
            // Picasso fetches the coupon image from coupon_url into the row's image view.
            Picasso.with(mContext).load(mDatas.get(position).getCoupon_url()).into(mViewHolder.imageViewGouyouLiJian);
            // In image mode, an unusable coupon only hides its checkbox; no hint is shown whether
            // or not it was claimed.
            if(mDatas.get(position).getCas_use().equals("0")){//是否可用
                if(mDatas.get(position).getIs_receive().equals("0")){//判断优惠券是否已经领取
                    mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                }else{
                    mViewHolder.checkBox.setVisibility(View.INVISIBLE);
                    mViewHolder.tishi.setVisibility(View.GONE);
                    mViewHolder.tishi.setText("");
                }
            }else{
                mViewHolder.tishi.setVisibility(View.GONE);
                mViewHolder.tishi.setText("");
                mViewHolder.checkBox.setVisibility(View.VISIBLE);
            }
        }


        mViewHolder.youhuiquanDate.setText("有效期截止：" + mDatas.get(position).getExp_date() + "");

        // A final copy is needed so the anonymous listener can reach this row's views.
        final ViewHolder finalMViewHolder1 = mViewHolder;
        // A new listener is set on each bind, replacing the one left by the row's previous coupon.
        // It reads mDatas at the position captured during this bind.
        mViewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_receive of "1" opens the full content text in a dialog, and "0" sends a
                // claim. Any other value does nothing.
                if("1".equals(mDatas.get(position).getIs_receive())){
                    showIDCard( mDatas.get(position).getContent());
                }else if("0".equals(mDatas.get(position).getIs_receive())){
                    // This row's link and checkbox are passed so the success callback can update
                    // them directly.
                    requestData( mDatas.get(position).getReceive_config_id(),  mDatas.get(position).getCoupon_info_id() ,customer_id, finalMViewHolder1.seeMore, finalMViewHolder1.checkBox);

                    LogU.e("打印参数coupon_id=" , mDatas.get(position).getCoupon_info_id()+"");
                }
            }
        });



        return convertView;
    }
    // 显示优惠券详细内容提示框
    private void showIDCard(String fanKuiId) {
        // Shows the given text in a dialog with a close button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_gouyou,
                null);
        builder.setView(view);
        // builder.show() both creates and displays the dialog, and returns the instance the close
        // button needs to dismiss it.
        final AlertDialog dialog = builder.show();

        TextView textViewText = (TextView) view.findViewById(R.id.textview);
        Button btnCode = (Button) view.findViewById(R.id.item_btn_code);
        // Scrolling lets long coupon text fit inside the dialog's text view.
        textViewText.setMovementMethod(ScrollingMovementMethod.getInstance());
        textViewText.setText(fanKuiId);
        btnCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts receive_config_id, coupon_id and customer_id to the claim endpoint. Only the success
     * path is handled here: the row switches to the see-more label, its checkbox appears, and the
     * activity is asked to reload its coupon data.
     */
    private void requestData(final String receive_config_id, final String coupon_id,final String customer_id, final TextView seeMore, final CheckBox checkBox) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("receive_config_id", receive_config_id);
        map.put("coupon_id", coupon_id);
        map.put("customer_id", customer_id);


        OkHttpHelper.getInstance().post(Contants.API.COUPONRECEIVE,
                map, new SpotsCallback<BaseBean<Object>>(mContext) {

                    @Override
                    public void onSuccess(String tag, final BaseBean<Object> baseBean) throws IOException {
                        flag="1";
                        seeMore.setText(" 查看更多>> ");
                        checkBox.setVisibility(View.VISIBLE);
                        newSelectYouHuiQuanForLXRActivity.requestYouHuiQuanData();
                    }
                });

    }


    /**
     * A holder for one row's child views, stored as the row's tag. Its fields are reassigned on
     * every bind.
     */
    public class ViewHolder {
        public LinearLayout layoutBackgrund;
        public CheckBox checkBox;
        public TextView youhuiquanMoney;
        public TextView youhuiquanTitle;
        public TextView youhuiquanContent;
        public TextView youhuiquanDate;
        public TextView youhuiquanType;//优惠券类型
        public TextView danwei;//单位
        public TextView tishi;//提示
        public TextView seeMore;//查看更多
        /**
         * layout is the text card and layoutApi the image card; getView shows exactly one of them
         * per row.
         */
        public LinearLayout layout;
        public LinearLayout layoutApi;
        public ImageView imageViewGouyouLiJian;

    }
}
