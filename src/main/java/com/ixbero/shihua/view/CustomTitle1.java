/*
 * A title bar that inflates custom_title1 and keeps references to its background, title, left and
 * right containers and their icons. Setters recolour it and change the title. Setting an icon also
 * makes that side visible, and getBack and getRightButton return the containers so callers can
 * attach click handlers. Unlike CustomTitle, it has no notice view.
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

public class CustomTitle1 extends LinearLayout {

	private RelativeLayout left,right,bgColor;
	private TextView title_text;
	private View view;
	private ImageView leftRes,rightbuttonres;
	
    /**
     * Built only from XML; init fills all fields here, so the setters can be called right after
     * inflation.
     */
    public CustomTitle1(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
    	init(context);
    }
    
    private void init(Context context){
    	view = View.inflate(context, R.layout.custom_title1, this);
    	bgColor = (RelativeLayout)view.findViewById(R.id.rl);
    	title_text = (TextView)view.findViewById(R.id.detail_tittle);
    	left = (RelativeLayout)view.findViewById(R.id.rl_back);
    	right = (RelativeLayout)view.findViewById(R.id.rl_right);
    	leftRes = (ImageView)view.findViewById(R.id.back);
    	rightbuttonres = (ImageView)view.findViewById(R.id.rightbuttonres);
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
    
    /**
     * Callers attach the back action to this container; the view adds none itself.
     */
    public RelativeLayout getBack(){
    	return left;
    }
    
    public RelativeLayout getRightButton(){
    	return right;
    }
    
	/**
	 * Setting the icon also reveals the right container.
	 */
	public void setRightButtonBgRes(int resId){
		rightbuttonres.setImageResource(resId);
		right.setVisibility(View.VISIBLE);
	}
	       
	/**
	 * Setting the back icon also reveals the left container.
	 */
	public void setLeftButtonBgRes(int resId){
		leftRes.setImageResource(resId);
		left.setVisibility(View.VISIBLE);
	}
}
