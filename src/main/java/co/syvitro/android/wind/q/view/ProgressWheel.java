/*
 * Draws a stroked 300-degree arc and spins it endlessly with a linear rotate animation of the
 * whole view. The constructor converts its dp defaults to pixels, then lets styled attributes
 * override them. onMeasure sizes the view from radius and padding. onSizeChanged computes
 * arcBounds and rebuilds barPaint, and onDraw starts the spin on the first visible draw.
 * WheelSavedState writes the settings to a Parcel so they survive state save and restore.
 */
package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.res.AttrIds;

/**
 * Progress wheel that draws a spinning arc.
 */
public class ProgressWheel extends View {

	// Sizes (with defaults)
	public int radius = 28;
	public float strokeWidth = 3.5f;

	// Padding (with defaults)
	public boolean fillBounds = false;

	// Colors (with defaults)
	public boolean useGradient = false;
	public int barColor = 0xFFFFFFFF;
	public int gradientStartColor 		= 0xFFFFFFFF;
	public int gradientEndColor 		= 0xFFFFFFFF;

	// Paints
	public Paint barPaint = new Paint();

	// Rectangles
	public RectF arcBounds = new RectF();

	public RotateAnimation spinAnimation;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by fixed index into the AttrIds.rangeIds array, so those indices
		// depend on that array's order; the array is recycled once all reads are done.
		final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.rangeIds);

		DisplayMetrics metrics = getContext().getResources()
				.getDisplayMetrics();

		// Defaults become pixels before the attribute lookups, because getDimension returns
		// pixels; for example, radius 28 dp at density 2 becomes 56 px unless the layout supplies
		// a value.
		strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				strokeWidth, metrics);
		radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				radius, metrics);

		radius = (int) a.getDimension(3, radius);
		fillBounds = a.getBoolean(4, false);
		strokeWidth = (int) a.getDimension(2, strokeWidth);
		barColor = a.getColor(0, barColor);
		useGradient = a.getBoolean(5, false);
		gradientStartColor 		= a.getColor(7, gradientStartColor);
		gradientEndColor 		= a.getColor(6, gradientEndColor);

		a.recycle();

	}


	public final void startSpinning() {

		// The pivot is half the current width and height; onDraw calls this only after layout, so
		// the pivot is the view centre.
		spinAnimation =  new RotateAnimation(0,360,getWidth()/2,getHeight()/2);
		spinAnimation.setRepeatMode(Animation.RESTART);
		spinAnimation.setRepeatCount(Animation.INFINITE);
		// One full turn every 1000 ms, and the linear interpolator keeps the speed constant
		// through each turn.
		spinAnimation.setDuration(1000);
		spinAnimation.setRepeatCount(Animation.INFINITE);
		spinAnimation.setFillAfter(true);
		spinAnimation.setInterpolator(new LinearInterpolator());
		startAnimation(spinAnimation);

	}



	public final void updatePaint() {

		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(strokeWidth);
		barPaint.setStrokeCap(Paint.Cap.ROUND);

		// With a gradient the shader takes over the colour, sweeping from the start colour at 0
		// degrees to the end colour at 360 degrees around the view centre.
		if (useGradient) {
			int colors[] = { gradientStartColor, gradientEndColor };
			Shader shader = new SweepGradient(getWidth() / 2, getHeight() / 2,
					colors, new float[] { 0, 1 });
			barPaint.setShader(shader);
		} else {
			barPaint.setColor(barColor);
		}

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(getVisibility()==VISIBLE){
			final Paint barPaint = this.barPaint;
			// spinAnimation is null only before the first visible draw, so the animation is
			// created once rather than on every frame.
			if(spinAnimation==null){
				startSpinning();
			}
			// The arc runs 300 degrees clockwise from 0, leaving a 60-degree gap that turns with
			// the view.
			canvas.drawArc(arcBounds, 0, 300, false, barPaint);
		}
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The wanted size uses the radius plus padding, not a diameter; for example, radius 56
		// with 8 px padding on each side gives 72.
		int viewWidth 	= radius	+ getPaddingLeft() + getPaddingRight();
		int viewHeight 	= radius	+ getPaddingTop() + getPaddingBottom();

		int widthMode 	= MeasureSpec.getMode(widthMeasureSpec);
		int widthSize 	= MeasureSpec.getSize(widthMeasureSpec);

		int heightMode 	= MeasureSpec.getMode(heightMeasureSpec);
		int heightSize 	= MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		//Measure Width
		if(widthMode == MeasureSpec.EXACTLY){
			//Must be this size
			width = widthSize;
		}else if (widthMode == MeasureSpec.AT_MOST){
			//Can't be bigger than...
			width = Math.min(viewWidth, widthSize);
		}else{
			//Be whatever you want
			width = viewWidth;
		}

		//Measure Height
		if (heightMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.EXACTLY){
			//Must be this size
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST){
			//Can't be bigger than...
			height = Math.min(viewHeight, heightSize);
		} else {
			//Be whatever you want
			height = viewHeight;
		}

		setMeasuredDimension(width, height);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// A state this class did not save goes to super unchanged and leaves the fields as they
		// are.
		if(!(state instanceof WheelSavedState)){
			super.onRestoreInstanceState(state);
			return;
		}
		WheelSavedState ss = (WheelSavedState)state;
		super.onRestoreInstanceState(ss.getSuperState());

		this.strokeWidth = ss.strokeWidth;
		this.barColor = ss.barColor;
		this.radius = ss.radius;
		this.fillBounds = ss.fillBounds;
		this.useGradient = ss.useGradient;
		this.gradientStartColor = ss.gradientStartColor;
		this.gradientEndColor = ss.gradientEndColor;
		// This reapplies the restored width and colours to the paint; arcBounds is recomputed only
		// by onSizeChanged.
		updatePaint();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();

		WheelSavedState ss = new WheelSavedState(superState);


		ss.strokeWidth = this.strokeWidth;

		ss.barColor = this.barColor;
		ss.radius = this.radius;
		ss.fillBounds = this.fillBounds;
		ss.useGradient = this.useGradient;
		ss.gradientStartColor = this.gradientStartColor;
		ss.gradientEndColor = this.gradientEndColor;

		return ss;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		int pLeft 	= getPaddingLeft();
		int pTop 	= getPaddingTop();
		int pRight 	= getPaddingRight();
		int pBottom 	= getPaddingBottom();

		if(!fillBounds){
			int availableWidth 	= w - pLeft - pRight;
			// The diameter is the least of the free width, the free height and twice the radius
			// minus twice the stroke. For example, with w=h=100, no padding, radius 56 and stroke
			// 7, this gives min(100, 100, 98) = 98, an offset of 1, and bounds from 8 to 92 on
			// both axes.
			int circleDiameter 	= Math.min(Math.min(availableWidth, h - pBottom - pTop),
					radius * 2 - (int) strokeWidth * 2);
			int xOffset 		= (availableWidth - circleDiameter)/2+pLeft;
			int yOffset 		= (h - pTop - pBottom - circleDiameter)/2+pTop;
			arcBounds = new RectF(xOffset + strokeWidth,
					yOffset + strokeWidth,
					xOffset + circleDiameter - strokeWidth,
					yOffset + circleDiameter - strokeWidth);
		}else{
			// In fill mode the arc spans the padded area inset by the stroke, so a non-square view
			// gives an oval.
			arcBounds = new RectF(pLeft + strokeWidth,
					pTop + strokeWidth,
					w - pRight - strokeWidth,
					h - pBottom - strokeWidth);

		}
		// The sweep gradient uses the view size, so the paint is rebuilt on every size change.
		updatePaint();
		this.invalidate();
	}

	/**
	 * Carries the wheel's settings alongside the parent view state through a Parcel.
	 */
	public static class WheelSavedState extends BaseSavedState {

		public boolean isSpinning;

		public float sweepAngle;
		public float strokeWidth;
		public int barColor;
		public int radius;
		public boolean fillBounds;
		public boolean useGradient;
		public int gradientStartColor;
		public int gradientEndColor;
		public WheelSavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// Fields are written in the exact order the Parcel constructor reads them, with
			// booleans stored as single bytes, so both sides must change together.
			out.writeByte((byte) (isSpinning 		? 1 : 0));
			out.writeFloat(sweepAngle);
			out.writeFloat(strokeWidth);
			out.writeInt(barColor);
			out.writeInt(radius);
			out.writeByte((byte) (fillBounds 		? 1 : 0));
			out.writeByte((byte) (useGradient 		? 1 : 0));
			out.writeInt(gradientStartColor);
			out.writeInt(gradientEndColor);
		}

		/**
		 * The Parcelable framework uses this creator to rebuild instances from a Parcel.
		 */
		public static final Parcelable.Creator<WheelSavedState> CREATOR 
		= new Parcelable.Creator<WheelSavedState>() {
			public WheelSavedState createFromParcel(Parcel in) {
				return new WheelSavedState(in);
			}

			public WheelSavedState[] newArray(int size) {
				return new WheelSavedState[size];
			}
		};

		/**
		 * super(in) reads the parent state first, before this class's fields in write order.
		 */
		private WheelSavedState(Parcel in) {
			super(in);
			isSpinning = in.readByte() != 0;
			sweepAngle = in.readFloat();
			strokeWidth = in.readFloat();
			barColor = in.readInt();
			radius = in.readInt();
			fillBounds = in.readByte() != 0;
			useGradient = in.readByte() != 0;
			gradientStartColor = in.readInt();
			gradientEndColor = in.readInt();
		}
	}
}
