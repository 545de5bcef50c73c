/*
 * Builds a GTYouAdapter list holding one message with two pictures inside a bare host Activity. It
 * lays out the outer list and then the message's inner picture list, and taps the second picture.
 * The intent the host starts must name ImgChaKanActivity, and that viewer's pager must hold both
 * pictures, not just the tapped one.
 */
package com.ixbero.shihua.activity.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.GTYouAdapter;
import com.ixbero.shihua.bean.Msg1;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 查看照片: a message's picture opens the viewer with every picture of that message. */
@RunWith(RobolectricTestRunner.class)
public class ImgChaKanActivityTest {

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so
     * findViewHolderForAdapterPosition would return null without this. The 1080 by 1920 frame
     * gives the rows room to be laid out.
     */
    static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void tappedPictureOpensAllPicturesOfItsMessage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Msg1 msg = new Msg1();
        msg.setTitle("提油审批");
        msg.setImgs(Arrays.asList("file:///sdcard/a.jpg", "file:///sdcard/b.jpg"));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new GTYouAdapter(host, R.layout.item_tgyou_message, new ArrayList<>(Arrays.asList(msg))));
        host.setContentView(list);
        layOut(list);
        RecyclerView pictures = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ac_use_fk_recycleview);
        // The picture list sits inside the first row and needs its own layout pass before its
        // holders exist.
        layOut(pictures);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ImgChaKanActivity.class.getName(), open.getComponent().getClassName());
        ImgChaKanActivity viewer = Robolectric.buildActivity(ImgChaKanActivity.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.ac_img_chakan_vp);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
