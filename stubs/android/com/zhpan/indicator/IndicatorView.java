// Stand-in for the zhpan view-pager indicator library's IndicatorView (the library is not served): round dots, the current page in the selected colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private float sliderWidth;
    private float sliderHeight;
    private float sliderGap;
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        sliderWidth = 8 * density;
        sliderGap = 8 * density;
    }

    public IndicatorView setSliderColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    /**
     * The style is never read in this stub, so every style draws round dots, while the library's
     * IndicatorView also draws dash and rounded-rectangle sliders.
     */
    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    /**
     * This is empty in this stub, so the dot moves only on onPageSelected; in the library, slide
     * modes other than normal move it during the drag.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = sliderHeight > 0 ? sliderHeight : sliderWidth;
        int width = (int) (pageSize * sliderWidth + Math.max(0, pageSize - 1) * sliderGap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = (sliderHeight > 0 ? Math.min(sliderWidth, sliderHeight) : sliderWidth) / 2;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? selectedColor : normalColor);
            canvas.drawCircle(radius + i * (sliderWidth + sliderGap), getHeight() / 2f, radius, paint);
        }
    }
}
