package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Custom image view that measures itself as a square.
 */
public class SquareImageView extends AppCompatImageView {
    public int maxWidth, maxHeight;

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// The spec with the smaller size is passed for both axes so super measures a square.
    	int viewWidth = MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec)? heightMeasureSpec : widthMeasureSpec;
        super.onMeasure(viewWidth, viewWidth);
        
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // If either axis is EXACTLY, the square from super.onMeasure is kept.
        if(widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY){
        	//Never mind we have a defined size
        } else {
        	if(widthMode == MeasureSpec.AT_MOST){
        		viewWidth = Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth);
        	} else {
        		// maxWidth and maxHeight stay 0 until their setters are called, which leaves
        		// UNSPECIFIED axes with zero space.
        		viewWidth = maxWidth;
        	}
        	int viewHeight = heightMode == MeasureSpec.AT_MOST? Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight) : maxHeight;
        	
        	//Ok lets calculate a new size based on the maximum constraints
        	int intrinsicWidth = getBackground().getIntrinsicWidth();
        	// A background drawable is required here. For example, 100x50 gives a ratio of 2.0, so
        	// a width of 80 maps to a height of 40.
        	int intrinsicHeight = getBackground().getIntrinsicHeight();
        	float intrinsicRatio = (float) intrinsicWidth / (float) intrinsicHeight;
        	
        	int bestWidth = Math.min(Math.max(intrinsicWidth, getSuggestedMinimumWidth()), viewWidth);
        	
        	int bestHeight = (int) (bestWidth / intrinsicRatio);
        	
        	//Ok lets check that the height isn't bigger than the maximum am allowed
        	
        	bestHeight = Math.min(Math.max(bestHeight, getSuggestedMinimumHeight()), viewHeight);
        	
        	bestWidth = (int) (bestHeight * intrinsicRatio);
        	
        	if(bestWidth > viewWidth){
        		//The width is too big because the height to width ratio would make it so
        		bestWidth = viewWidth;
        		bestHeight = (int) (bestWidth / intrinsicRatio);
        	}
        	
        	// The smaller side becomes the side of the square.
        	if(bestWidth > bestHeight){
        		viewWidth = bestHeight;
        	} else {
        		viewWidth = bestWidth;
        	}
        	setMeasuredDimension(viewWidth, viewWidth);
        }
    }
    
    @Override
    public void setMaxHeight(int maxHeight) {
    	super.setMaxHeight(maxHeight);
    	// A copy is kept because onMeasure reads these fields directly.
    	this.maxHeight = maxHeight;
    }
    
    @Override
    public void setMaxWidth(int maxWidth) {
    	super.setMaxWidth(maxWidth);
    	this.maxWidth = maxWidth;
    }
}
