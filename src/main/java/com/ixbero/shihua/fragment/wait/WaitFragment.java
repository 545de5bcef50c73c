/*
 * Shows a fragment with two buttons, each of which opens another activity. xUtils builds the view:
 * @ContentView names the layout, and the x.view().inject call in createView inflates it and fills
 * the @ViewInject button fields. init must therefore run after createView, because until then the
 * fields are still null. init makes the fragment itself the click listener, and onClick chooses
 * the target activity from the clicked view's id.
 */
package com.ixbero.shihua.fragment.wait;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.kecunqianren.QianRenQueRenActivity;
import com.ixbero.shihua.activity.pcenter.setting.SettingActivity;
import com.ixbero.shihua.fragment.helper.BaseFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView (R.layout.fragment_wait)
public class WaitFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject (R.id.fragment_wait_upload)
    private Button mButtonUpload;
    @ViewInject (R.id.fragment_wait_drawingB)
    private Button mButtonDrawing;

    @Override
    public View createView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view ().inject (this, inflater, container);
    }

    @Override
    public void init () {
        mButtonUpload.setOnClickListener (this);
        mButtonDrawing.setOnClickListener (this);
    }

    @Override
    public void onClick (View v) {
        // Ids that match no case drop out of the switch and do nothing.
        switch (v.getId ()) {
            case R.id.fragment_wait_upload:
                startActivity (new Intent (getActivity (), SettingActivity.class));
                break;
            case R.id.fragment_wait_drawingB:
                startActivity (new Intent (getActivity (), QianRenQueRenActivity.class));
                break;
        }
    }
}
