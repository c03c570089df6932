// Stand-in for SpeechRecognitionView (com.github.zagum, not served): a row of coloured bars that shows a
// running speech recognition. It becomes the recognizer's listener: it hands every callback on to the
// listener set with setRecognitionListener and makes the bars follow the speech level (onRmsChanged).
// play() starts the bars' idle motion, stop() halts it.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View {
    private static final int BARS = 5;
    /** The speech level (dB) at which the bars reach their full height. */
    private static final float FULL_RMS_DB = 10f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int[] colors = {0xFF3C8CE7, 0xFF00C6B8, 0xFFFFB300, 0xFFEF5350, 0xFF7E57C2};
    private int[] maxHeights = {60, 76, 58, 80, 55};
    private float level;
    private boolean playing;
    private long startTime;
    private RecognitionListener recognitionListener;

    private final RecognitionListener forwarder = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {
            if (recognitionListener != null) recognitionListener.onReadyForSpeech(params);
        }

        @Override
        public void onBeginningOfSpeech() {
            if (recognitionListener != null) recognitionListener.onBeginningOfSpeech();
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            level = Math.max(0f, Math.min(1f, rmsdB / FULL_RMS_DB));
            invalidate();
            if (recognitionListener != null) recognitionListener.onRmsChanged(rmsdB);
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            if (recognitionListener != null) recognitionListener.onBufferReceived(buffer);
        }

        @Override
        public void onEndOfSpeech() {
            level = 0f;
            invalidate();
            if (recognitionListener != null) recognitionListener.onEndOfSpeech();
        }

        @Override
        public void onError(int error) {
            if (recognitionListener != null) recognitionListener.onError(error);
        }

        @Override
        public void onResults(Bundle results) {
            if (recognitionListener != null) recognitionListener.onResults(results);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            if (recognitionListener != null) recognitionListener.onPartialResults(partialResults);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            if (recognitionListener != null) recognitionListener.onEvent(eventType, params);
        }
    };

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
        invalidate();
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        this.maxHeights = heights.clone();
        requestLayout();
        invalidate();
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        if (recognizer != null) {
            recognizer.setRecognitionListener(forwarder);
        }
    }

    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    public void play() {
        playing = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stop() {
        playing = false;
        level = 0f;
        invalidate();
    }

    /**
     * Bars here are a fixed 6 dp wide, with gaps of the same width; the library lets the caller
     * set these sizes with setCircleRadiusInDp and setSpacingInDp, which this stub lacks.
     */
    private float barWidth() {
        return 6 * density;
    }

    private float tallest() {
        int max = 0;
        for (int h : maxHeights) max = Math.max(max, h);
        return max * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + BARS * barWidth() + (BARS - 1) * barWidth());
        int height = (int) (getPaddingTop() + getPaddingBottom() + tallest());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bar = barWidth();
        float total = BARS * bar + (BARS - 1) * bar;
        float left = (getWidth() - total) / 2f;
        float centerY = getHeight() / 2f;
        float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
        for (int i = 0; i < BARS; i++) {
            float max = maxHeights[i % maxHeights.length] * density;
            // At rest each bar is a dot; the speech level raises it, and while playing it also sways a
            // little on its own so the view shows it is listening.
            float fraction = level;
            if (playing) {
                fraction = Math.max(fraction, 0.15f + 0.1f * (float) Math.sin(time * 6 + i));
            }
            float height = Math.max(bar, max * fraction);
            float x = left + i * 2 * bar;
            rect.set(x, centerY - height / 2, x + bar, centerY + height / 2);
            paint.setColor(colors[i % colors.length]);
            canvas.drawRoundRect(rect, bar / 2, bar / 2, paint);
        }
        if (playing) {
            postInvalidateOnAnimation();
        }
    }
}
