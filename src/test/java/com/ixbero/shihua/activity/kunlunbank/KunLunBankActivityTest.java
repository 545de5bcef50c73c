/*
 * Builds KunLunBankActivity with a url extra that holds a whole JSON reply rather than an address,
 * and checks that its WebView loads the address in the reply's data field.
 */
package com.ixbero.shihua.activity.kunlunbank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixbero.shihua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 昆仑银行: the finance reply handed over as "url" opens the bank page it names. */
@RunWith(RobolectricTestRunner.class)
public class KunLunBankActivityTest {

    @Test
    public void financeReplyOpensItsBankPage() {
        Intent open = new Intent().putExtra("url", "{\"status\":{\"code\":\"200\",\"message\":\"成功\",\"new_token\":\"\"},\"data\":\"https://bank.example/h5/pay?order=T1\"}");
        KunLunBankActivity bank = Robolectric.buildActivity(KunLunBankActivity.class, open).setup().get();
        WebView page = bank.findViewById(R.id.ac_kunlun_bank_webview);
        // Only the data string is loaded; the status block with code 200 travels along but is not
        // what the page opens.
        assertEquals("https://bank.example/h5/pay?order=T1", shadowOf(page).getLastLoadedUrl());
    }
}
