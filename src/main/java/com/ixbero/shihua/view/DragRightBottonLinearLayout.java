/*
 * A draggable floating panel: it takes every touch from its children, follows the finger once a
 * move passes 10 pixels while staying inside its parent, and on release animates sideways to
 * whichever edge is nearer. A tap that is not a drag is matched to the topmost child under the
 * finger, and if that child has the close id the panel hides itself. Measured sizes and the
 * parent's size are cached in onMeasure and used by both the drag clamping and the snap.
 * isNeedDealClick tells outside code whether the last gesture was a plain tap.
 */
package com.ixbero.shihua.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixbero.shihua.R;

public class DragRightBottonLinearLayout extends RelativeLayout {

	private float downX;
	private float downY;

	private Context context;
	private int height;
	private int width;

	private int parentWidth;
	private int parentHeight;
	/**
	 * Set when a tap on the close child hid the panel; cleared at the start of each gesture by
	 * checkView.
	 */
	boolean isDone;
	private boolean isDrag=false;

	/**
	 * True only for a gesture that neither moved past the drag threshold nor closed the panel.
	 */
	public boolean isNeedDealClick(){
		return !isDrag&&!isDone;
	}
	
	public DragRightBottonLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		// Parent size from its last layout, kept as the bounds for clamping while dragging and for
		// choosing the snap edge.
		View parent=(View) getParent();
		parentWidth=parent.getWidth();
		parentHeight=parent.getHeight();
	}

	public int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform dimension named status_bar_height by name and returns its size in
		// pixels.
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		result = getResources().getDimensionPixelSize(resourceId);
		return result;
	}

	public void startScroll(final int start,final int y) {
		final boolean tempIsLeft;
		final int tempEnd;
		// The panel centre picks the edge: with parentWidth 1080 and width 200, start 500 gives
		// centre 600, past 540, so it slides to 880 on the right; start 300 gives centre 400 and
		// slides to 0.
		int center=start+width/2;
		if (center > parentWidth / 2) {
			tempEnd = parentWidth - width;
			tempIsLeft = false;
		} else {
			tempEnd = 0;
			tempIsLeft = true;
		}
		// 第二步计算右边界,自动贴近于左边界或者右边界
		// 计算属性动画
		ValueAnimator animator = ValueAnimator.ofFloat(start, tempEnd)
				.setDuration(100);
		// 注册监听器
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// 1.获取标点的间歇性数值(0-1)
				float fraction = animation.getAnimatedFraction();
				// 根据标点的间歇值计算当前的位置
				int num1 = (int) (start + (tempEnd - start) * fraction);
				left = num1;
				// Uses the top field left by the last drag step, so only the horizontal position
				// animates.
				layout(left, top, left + width, top + height);
				// On the last frame the position is written into the layout params as right and
				// bottom margins, so it survives later layout passes instead of living only in the
				// layout() call.
				if (animation.getAnimatedFraction() == 1) {
					RelativeLayout.LayoutParams params=(LayoutParams) getLayoutParams();
					params.rightMargin=tempIsLeft?(parentWidth - width):0;
					params.bottomMargin=(parentHeight-y-height);
					setLayoutParams(params);
				}
			}
		});
		animator.start();
	}
	View touchView;
	void checkView(final float x,final float y){
		isDone=false;
		touchView=null;
		int count=getChildCount();
		// Walks children from last to first so the child drawn on top wins; bounds are strict, so
		// a point exactly on an edge matches nothing.
		for (int i = count-1; i > -1; i--) {
			View childView=getChildAt(i);
			int left=childView.getLeft();
			int top=childView.getTop();
			//这就代表着按下的点在这个范围内 1.计算范围
			if (x > left && x < (left + childView.getWidth())&&y>top&&y<top+childView.getHeight()) {
				touchView=childView;
				break;
			}
		}
	}

    int left,top,right,bottom;
    int dragLeft;
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (isEnabled()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isDrag=false;
				// Coordinates are relative to this view, the same space as the children's left and
				// top that checkView compares against.
				downX=event.getX();
				downY=event.getY();
				checkView(downX,downY);
				break;
			case MotionEvent.ACTION_MOVE:
				Log.e("kid", "ACTION_MOVE");
				// Because the panel is laid out under the finger after each drag step, getX stays
				// near downX and the delta is the step since the last layout, added to the current
				// left and top.
				float deltaX = event.getX() - downX;
				float deltaY = event.getY() - downY;
				// 移动超过10像素才视为拖动
				if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
					Log.e("kid", "Drag");
					isDrag = true;
					dragLeft = (int) (getLeft() + deltaX);
					right = dragLeft + width;

					top = (int) (getTop() + deltaY);
					bottom = top + height;
					// Clamp to the parent: with width 200 and parentWidth 1080, a left of 950
					// gives right 1150, so right becomes 1080 and left 880; the vertical axis is
					// clamped the same way.
					if (dragLeft < 0) {
						dragLeft = 0;
						right = dragLeft + width;
					} else if (right > parentWidth) {
						right = parentWidth;
						dragLeft = right - width;
					}

					if (top < 0) {
						top = 0;
						bottom = top + height;
					} else if (bottom > parentHeight) {
						bottom = parentHeight;						
						top = bottom - height;
					}
					layout(dragLeft, top, right, bottom);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (isDrag) {
					startScroll(dragLeft,top);
				} else {
					// No drag: a tap on the close child hides the panel and marks the gesture
					// done; cancel is handled exactly like up.
					if (touchView!=null&&touchView.getId()==R.id.close) {
						isDone=true;
						setVisibility(View.GONE);
						return true;
					}
			    }
				break;
			case MotionEvent.ACTION_UP:
				if (isDrag) {
					startScroll(dragLeft,top);
				} else {
					if (touchView!=null&&touchView.getId()==R.id.close) {
						isDone=true;
						setVisibility(View.GONE);
						return true;
					}
			    }
				break;
			}
			// return true把事件拦截了，不往下传播
			return true;
		} else {
			return false;
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Claims every touch so children never receive it; taps on children are resolved by
		// checkView instead.
		return true;
	}
}
