/*
 * Binds unit-name rows with a favourite image that a logged-in user can toggle. A toggle changes
 * only the in-memory item: it flips is_favorite between 0 and 1, then click copies three fields
 * into other fields of the same item.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TestForm1;

import java.util.List;

/**
 * Rows with a unit name and a favourite toggle. When hideFavorite is true the toggle is hidden. The
 * three-argument constructor leaves hideFavorite false.
 */
public class TestAdapter extends SimpleAdapter<TestForm1.DataBean> {

    private boolean hideFavorite;
    public TestAdapter(Context context, int layoutId, List<TestForm1.DataBean> datas) {
        super(context, layoutId, datas);
    }

    public TestAdapter(Context context, int layoutId, List<TestForm1.DataBean> datas,boolean hideFavorite) {
        super(context, layoutId, datas);
        this.hideFavorite = hideFavorite;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TestForm1.DataBean item) {
        final ImageView imageView = holder.getImageView(R.id.item_is_sc);
        holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText(item.getUnit_name());
        // Only is_favorite values 0 and 1 pick an image.
        if (!hideFavorite){
            if (item.getIs_favorite() == 1) {
                imageView.setImageResource(R.mipmap.zhengce_ai);
            } else if (item.getIs_favorite() == 0) {
                imageView.setImageResource(R.mipmap.zhengce_xin);
            }
        }else {
            imageView.setVisibility(View.GONE);
        }

        // Set even when the image is hidden. Without a user from SHApplication, a tap opens
        // LoginActivity and leaves the flag unchanged.
        holder.getImageView(R.id.item_is_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SHApplication.getInstance().getUser_2() == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Example: a row at 0 becomes 1 and gets the zhengce_ai image, and a second
                    // tap returns it to 0. Values other than 0 or 1 change nothing here but still
                    // reach click.
                    if (item.getIs_favorite() == 0) {
                        imageView.setImageResource(R.mipmap.zhengce_ai);
                        item.setIs_favorite(1);
                    } else if (item.getIs_favorite() == 1) {
                        item.setIs_favorite(0);
                        imageView.setImageResource(R.mipmap.zhengce_xin);
                    }
                    click(item);
                }
            }
        });
    }

    /**
     * Runs after every toggle by a logged-in user. It overwrites order_id, job_id and level_id
     * with the customer id, unit code and unit name, then logs those three source values.
     */
    private void click(TestForm1.DataBean item) {
        item.setOrder_id(item.getCustomer_id());
        item.setJob_id(item.getUnit_code());
        item.setLevel_id(item.getUnit_name());
        Log.e("测试数据1======", String.valueOf(item.getCustomer_id()));
        Log.e("测试数据2======", String.valueOf(item.getUnit_code()));
        Log.e("测试数据3======", String.valueOf(item.getUnit_name()));
    }
}
