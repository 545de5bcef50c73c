/*
 * A photo picked from storage must appear on the feedback form and be sent as a file in the "imgs"
 * field of the use_fk request. The request count is taken just before submitting, so the body
 * checked is the one this submission added.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** 使用反馈: a photo picked from storage shows on the form and is sent with the feedback. */
@RunWith(RobolectricTestRunner.class)
public class UseFKActivityTest {

    @Test
    public void pickedPhotoShowsAndIsSent() throws Exception {
        GouYouTestSupport.logIn();
        UseFKActivity form = Robolectric.buildActivity(UseFKActivity.class).setup().get();
        form.findViewById(R.id.ac_use_fk_add).performClick();
        // pickPhoto answers the picker the add button opened; the form's list then holds exactly
        // one photo.
        JianDangTestSupport.pickPhoto();
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.ac_use_fk_recycleview)).getAdapter().getItemCount());

        // Counting first makes index before point at this test's request, even if earlier ones
        // were recorded.
        final int before = StandInServer.requests("use_fk").size();
        ((EditText) form.findViewById(R.id.ac_use_fk_content)).setText("加油很方便");
        form.findViewById(R.id.ac_use_tijiao_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("use_fk").size() > before);
        // The imgs value must start as a file entry rather than plain text.
        assertEquals(true, StandInServer.requests("use_fk").get(before).contains("\"imgs\": \"<file "));
    }
}
