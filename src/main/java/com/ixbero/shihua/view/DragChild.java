/*
 * An ImageView that registers itself as its own touch listener and passes every touch event to its
 * parent, which must be a DragView1. Alongside that it detects taps itself. ACTION_DOWN records
 * the raw X. On ACTION_UP, if the finger moved less than 6 pixels horizontally, it calls the
 * stored click listener directly. onTouchEvent returns true, so the view keeps receiving the whole
 * gesture.
 */
package com.ixbero.shihua.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class DragChild extends ImageView implements View.OnTouchListener
{
    private int startX;
    private int endX;
    private int lastX;
    private int lastY;
    private int left,top;
    private boolean isMoved = true;
    /**
     * Kept so onTouch can fire the click itself when a touch ends close to where it began.
     */
    View.OnClickListener clickListener;

    public DragChild(Context context)
    {
        super(context);
        init();
    }

    public DragChild(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }


    @Override
    public void setOnClickListener(OnClickListener l)
    {
        clickListener = l;
        super.setOnClickListener(l);
    }

    void init(){
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Consumes every event, so ACTION_MOVE and ACTION_UP keep arriving after ACTION_DOWN.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        ((DragView1)v.getParent()).onTouch((DragView1)v.getParent(),event);
        int rawX;
        switch (event.getAction())
        {

            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                startX = lastX;
                break;

            case MotionEvent.ACTION_UP:
                rawX = (int) event.getRawX();
                endX = rawX;
                // Only horizontal distance is checked: down at raw X 100 and up at 104 counts as a
                // click, however far the finger moved vertically.
                if (Math.abs(startX-rawX)<6&&clickListener!= null) {
                    clickListener.onClick(this);
                }


            default:
                break;
        }
        // Returning false lets the view's own onTouchEvent run next, and that method consumes the
        // event.
        return false;
    }

}
