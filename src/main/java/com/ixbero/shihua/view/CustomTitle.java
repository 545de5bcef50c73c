/*
 * A title bar that inflates custom_title and keeps references to its background, title text, left
 * and right containers, their icons and a notice view. Setters change colours, title text and
 * icons. Setting an icon also makes that side's container visible, and the containers are returned
 * so callers can attach their own click handlers. setNotice shows the notice view and gives it a
 * click listener.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;

public class CustomTitle extends LinearLayout {

	private RelativeLayout left,right,bgColor;
	private TextView title_text;
	private View view,cycl_notice;
	private ImageView leftRes,rightbuttonres;
	
    /**
     * The only constructor takes an AttributeSet, so the view is built from layout XML; init runs
     * here, so every setter can rely on the fields being filled.
     */
    public CustomTitle(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
    	init(context);
    }
    
    private void init(Context context){
    	view = View.inflate(context, R.layout.custom_title, this);
    	bgColor = (RelativeLayout)view.findViewById(R.id.rl);
    	title_text = (TextView)view.findViewById(R.id.detail_tittle);
    	left = (RelativeLayout)view.findViewById(R.id.rl_back);
    	right = (RelativeLayout)view.findViewById(R.id.rl_right);
    	leftRes = (ImageView)view.findViewById(R.id.back);
    	rightbuttonres = (ImageView)view.findViewById(R.id.rightbuttonres);
		cycl_notice = view.findViewById(R.id.cycl_notice);
    }

	/**
	 * Makes the notice view visible and routes its clicks to the given listener.
	 */
	public void setNotice(OnClickListener listener){
		cycl_notice.setVisibility(VISIBLE);
		cycl_notice.setOnClickListener(listener);
	}
    public void setBgColor(int color){
    	bgColor.setBackgroundColor(color);
    }
   
    public void setTitleColor(int color){
    	title_text.setTextColor(color);
    }
    
    public void setTitle(String title){
    	title_text.setText(title);
    }
    
    public RelativeLayout getBack(){
    	return left;
    }
    
    public RelativeLayout getRightButton(){
    	return right;
    }
    
	/**
	 * Setting the icon also makes the right container visible, so this call both configures and
	 * reveals that button.
	 */
	public void setRightButtonBgRes(int resId){
		rightbuttonres.setImageResource(resId);
		right.setVisibility(View.VISIBLE);
	}
	       
	/**
	 * Sets the back icon and makes the left container visible.
	 */
	public void setLeftButtonBgRes(int resId){
		leftRes.setImageResource(resId);
		left.setVisibility(View.VISIBLE);
	}
}
