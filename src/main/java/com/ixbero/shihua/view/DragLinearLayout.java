/*
 * A LinearLayout that floats over a RelativeLayout parent and can be dragged by the finger. It
 * takes every touch from its children and handles the touch itself. On touch-down it records the
 * touch point and finds the topmost child under it. A move of more than 10 pixels on either axis
 * starts a drag that re-lays the view out, clamped to the screen. On release after a drag,
 * startScroll animates the view to the nearer left or right edge. A release without a drag hides
 * the layout if the child under the finger has id close.
 */
package com.ixbero.shihua.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixbero.shihua.R;
import com.ixbero.shihua.utils.ScreenUtils;

public class DragLinearLayout extends LinearLayout
{
    int left;
    int dragLeft;
    int dragTop;
    int dragRight;
    int dragBottom;


    private float downX;//拖拽事件按下的x,y坐标点
    private float downY;

    private int width;
    private int height;

    private int screenWidth;      //屏幕的宽度和高度
    private int screenHeight;

    private boolean isDrag = false; //是否拖拽
    /**
     * True only when the last gesture was neither a drag nor a tap on the close child.
     */
    public boolean isNeedDealClick() { return !isDrag&&!isDone; }
    private Context context;

    public DragLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

    }

    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();

    /**
     * Caches the view's size and the usable screen size on every measure pass; dragging and
     * snapping rely on these values, so they are only right after the first measure. The usable
     * height is the screen height minus the status bar.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context) - getStatusBarHeight();
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns it in pixels.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int sizeOne = getResources().getDimensionPixelSize(resourceId);
        result = sizeOne;
        return result;
    }

    /**
     * 松手后以动画吸附到屏幕左边缘或右边缘
     */
    public void startScroll(final int start, int y)
    {
        int end;
        // The view's centre decides the side: with screenWidth 1080 and width 200, start 500 gives
        // a centre of 600, which is past 540, so end is 880; start 300 gives a centre of 400, so
        // end is 0.
        if (width/2+start > screenWidth/2)
        {
            end =  screenWidth-width;
        }else{
          end = 0;
        }
        Log.d("动画","end:"+end+"&&&screenWidth:"+screenWidth+"&&&width:"+width+"&&&start:"+start);
        final int tempEnd = end;
        // Animates the left edge from its current position to the chosen edge over 100 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end).setDuration(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames before the last call layout() directly. The last frame sets the edge as
                // margins instead and applies them, so the position survives the parent's next
                // layout pass. This requires the parent to be a RelativeLayout.
                if (animation.getAnimatedFraction()==1.f) {
                    left = tempEnd;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                    params.setMargins(left,dragTop,0,0);
                    setLayoutParams(params);
                }else {
                    left = (int)(start + (tempEnd - start) * animation.getAnimatedFraction());
                    layout(left, dragTop, left + width, dragTop + height);
                }

            }
        });
        valueAnimator.start();

    }

  /**
   * Set on each touch-down and set to true only when the close child hides the layout.
   */
  boolean isDone;
  View touchView ;

    /**
     * 根据x，y 来获取当前被拖动控件
     * @param x
     * @param y
     */
    void checkView(float x,float y){
        // Both are reset on every touch-down, so a result from the previous gesture never carries
        // over.
        isDone = false;
        touchView = null;
        //从最上层的子view开始倒序遍历
        for (int i = getChildCount() - 1; i > -1; i--)
        {
            View child = getChildAt(i);
            int childLeft = child.getLeft();//获取各个子view的位置
            int childTop = child.getTop();
            //判断触摸点是否在view的区域内
            if (x > childLeft && x < childLeft + child.getWidth() &&
                    y > childTop && y < childTop + child.getHeight())
            {
                touchView = child;
                return;
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The result of super is ignored; this method always returns true so the rest of the
        // gesture keeps coming here.
        super.onTouchEvent(event);
        if (!isEnabled()) { return false; }
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = event.getX();
                downY = event.getY();
                checkView(downX,downY);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("kid","ACTION_MOVE");
                // getX is relative to the view's current position, so this is the finger's offset
                // from where it first touched inside the view. Adding it to getLeft keeps that
                // point under the finger: with downX 50, getX 70 and getLeft 300, dragLeft becomes
                // 320.
                float curX = event.getX() - downX;
                float curY = event.getY() - downY;
                if (Math.abs(curX) > 10 || Math.abs(curY)>10)
                {
                    Log.e("kid","Drag");
                    isDrag = true;
                    dragLeft = (int) (getLeft() + curX);
                    dragRight = dragLeft + width;
                    dragTop = (int) (getTop() + curY);
                    dragBottom = dragTop + height;

                    // Clamps to the screen by moving the whole box: with screenWidth 1080 and
                    // width 200, dragLeft 950 gives dragRight 1150, so the box is placed at 880 to
                    // 1080.
                    if (dragLeft < 0)
                    {
                        dragLeft = 0;
                        dragRight = dragLeft + width;
                    } else if (dragRight > screenWidth)
                    {
                        dragRight = screenWidth;
                        dragLeft = dragRight - width;
                    }
                    if (dragTop < 0)
                    {
                        dragTop = 0;
                        dragBottom = dragTop + height;
                    } else if (dragBottom > screenHeight)
                    {
                        dragBottom = screenHeight;
                        dragTop = dragBottom - height;
                    }


                    layout(dragLeft, dragTop, dragRight, dragBottom);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel, a drag snaps to an edge, and dragTop from the last move
                // keeps the vertical position.
                if (isDrag)
                {
                    startScroll(dragLeft, dragTop);
                } else {
                    // Only a tap that started on the close child hides the layout; isDone then
                    // makes isNeedDealClick return false.
                    if (touchView!= null && touchView.getId()== R.id.close)
                    {
                        isDone = true;
                        setVisibility(GONE);
                    }
                }
                break;

            default:
                break;

        }

        return true;
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Intercepts every event, so no child receives touches directly; the touched child is
        // found instead by checkView.
        return true;
    }

}
