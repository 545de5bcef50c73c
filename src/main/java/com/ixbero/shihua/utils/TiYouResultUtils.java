/*
 * Shows the server's status message, then picks the next screen from the result. If the status
 * flags expired storage, it opens a web page for the order. Otherwise it opens the success screen.
 * Either way the current activity is finished, so Back does not return to it.
 */
package com.ixbero.shihua.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.activity.pcenter.tiyou.NewTiYouOKActivity;
import com.ixbero.shihua.bean.TiYouResult;
import com.ixbero.shihua.http.Contants;

public class TiYouResultUtils {

    public TiYouResultUtils() {
    }

    public static void dealResult(Activity activity, TiYouResult response)  {

        ToastUtils.show(activity, response.getStatus().getMessage());
        // Only the exact string "1" selects the expired-storage path. Null, empty or any other
        // value falls through to the success screen.
        if (!TextUtils.isEmpty(response.getStatus().getIs_storage_exp()) &&
                response.getStatus().getIs_storage_exp().equals("1")) {
            //库存超期
            String orderId = response.getStatus().getOrder_id();
            if (TextUtils.isEmpty(orderId)) {
                ToastUtils.show(activity, "超期单号不能为空");
                // Returning here skips startActivity and finish, so the user stays on the current
                // screen after the error toast.
                return;
            }

            Intent intent = new Intent(activity, NewWebViewActivity4.class);
            // The page address is the base URL constant with the order id appended directly, with
            // no separator added here.
            intent.putExtra("newweburl4", Contants.KECUN_URL + orderId);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, NewTiYouOKActivity.class));
            activity.finish();
        }
    }

}
