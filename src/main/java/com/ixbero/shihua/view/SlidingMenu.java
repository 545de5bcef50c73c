/*
 * Horizontal scroll view used as a swipe-to-reveal row: on first measure it sizes the content to
 * the screen width and the menu to 80 dp, so scrolling exposes the menu beside the content. On
 * release it snaps open or shut depending on how far it was scrolled, and it reports touch-down
 * and opening through Mylistener.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixbero.shihua.utils.DPUtils;
import com.ixbero.shihua.utils.ScreenUtils;

public class SlidingMenu extends HorizontalScrollView {
    /**屏幕的宽度*/
    private int mScreenWith;
    /**菜单的宽度*/
    private int mMenuWidth;
    /**只对onMeasure进行一次处理*/
    private boolean once=true;
    //监听事件
    public interface Mylistener{
        void open(com.ixbero.shihua.view.SlidingMenu menu);
        void onlick(SlidingMenu menu);

    }
    Mylistener mylistener;
    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreenWith= ScreenUtils.getScreenWidth(context);
        mMenuWidth= DPUtils.dpToPx(80);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(once){
            // Expects one LinearLayout child holding the content first and the menu second; the
            // widths are set once, before the first measure pass uses them.
            LinearLayout menuContent= (LinearLayout) getChildAt(0);//包裹容器
            View content=menuContent.getChildAt(0);//content
            View menu=menuContent.getChildAt(1);//menu
            content.getLayoutParams().width=mScreenWith;
            menu.getLayoutParams().width=mMenuWidth;
            once=false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP://抬起时，根据当前的scrolls偏移量决定打开或关闭
                // Snaps at half the menu width: with a 240 pixel menu, a scroll of 130 opens it
                // and 110 closes it.
                if(Math.abs(getScrollX())>mMenuWidth/2){
                    openMenu();
                }else{
                    closeMenu();
                }
                // Returning without calling super skips the scroll view's own fling handling for
                // this release.
                return true;
            case MotionEvent.ACTION_DOWN:
                if(mylistener!=null)
                mylistener.onlick(this);
                break;
        }
        return super.onTouchEvent(ev);
    }
    public  void openMenu(){
        smoothScrollTo(mMenuWidth,0);
        if(mylistener!=null)
        mylistener.open(SlidingMenu.this);
    }
    public  void closeMenu(){
        // Closing does not notify the listener; only openMenu calls open.
        smoothScrollTo(0,0);

    }

    public void setOnMyListener(Mylistener mylistener) {
        this.mylistener = mylistener;
    }
}
