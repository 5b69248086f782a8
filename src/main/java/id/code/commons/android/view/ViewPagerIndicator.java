/*
 * Shows one dot view per ViewPager page and marks the current page as selected. setupViewPager
 * attaches a page-change listener that moves the selection, and a data-set observer that rebuilds
 * every dot from the adapter's count. Dot size, margins and background come from XML attributes
 * with small dp defaults. Without a custom background, each dot is an oval that is gray when
 * selected and light gray otherwise. In the layout editor, five sample dots are drawn.
 */
package id.code.commons.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import id.code.commons.android.R;

/**
 * Component Pager indicator.
 */
public class ViewPagerIndicator extends LinearLayout {

	private static final int SELECTED_COLOR = Color.GRAY;
	private static final int NORMAL_COLOR = Color.LTGRAY;

	private ViewPager viewPager;

	/**
	 * Index of the dot that is currently selected, so focus can deselect it without scanning every
	 * dot.
	 */
	private int previous;

	private int itemWidth, itemHeight;
	/**
	 * R.drawable.blank means no custom background and switches buildItems to the generated ovals.
	 */
	private int itemBackground = R.drawable.blank;
	private int marginTop, marginLeft, marginRight, marginBottom;

	/**
	 * Both callbacks rebuild everything from the adapter's current count and the pager's current
	 * page.
	 */
	private DataSetObserver datasetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			buildItems(viewPager.getAdapter().getCount(), viewPager.getCurrentItem());
		}

		@Override
		public void onInvalidated() {
			buildItems(viewPager.getAdapter().getCount(), viewPager.getCurrentItem());
		}
	};

	private ViewPager.OnPageChangeListener onPageChangedListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			focus(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	public ViewPagerIndicator(Context context) {
		super(context);
		init(context, null);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attributes) {
		// Defaults converted from dp to pixels: 7dp dots with 3dp on each side. At a density of 3,
		// that gives 21px dots and 9px margins.
		int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, super.getContext().getResources().getDisplayMetrics());
		int defaultMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, super.getContext().getResources().getDisplayMetrics());

		if (attributes != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attributes, R.styleable.ViewPagerIndicator);

			try {
				this.itemWidth = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemWidth, defaultSize);
				this.itemHeight = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemHeight, defaultSize);
				this.marginTop = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemMarginTop, defaultMargin);
				this.marginLeft = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemMarginLeft, defaultMargin);
				this.marginRight = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemMarginRight, defaultMargin);
				this.marginBottom = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_itemMarginBottom, defaultMargin);
				this.itemBackground = typedArray.getResourceId(R.styleable.ViewPagerIndicator_itemBackground, R.drawable.blank);
			} finally {
				typedArray.recycle();
			}
		} else {
			this.itemWidth = defaultSize;
			this.itemHeight = defaultSize;
			this.marginTop = defaultMargin;
			this.marginLeft = defaultMargin;
			this.marginRight = defaultMargin;
			this.marginBottom = defaultMargin;
		}

		// Sample dots let the layout editor show something without a pager.
		if (super.isInEditMode()) {
			buildItems(5, 0);
		}
	}

	public void setupViewPager(ViewPager viewPager) {
		// Listeners on an earlier pager are removed first so it no longer drives this indicator.
		// An IllegalStateException from unregistering is ignored.
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(onPageChangedListener);

			if (this.viewPager.getAdapter() != null) {
				try {
					this.viewPager.getAdapter().unregisterDataSetObserver(datasetObserver);
				} catch (IllegalStateException ie) {
					// -- Nothing
				}
			}
		}

		this.viewPager = viewPager;
		this.viewPager.addOnPageChangeListener(onPageChangedListener);
		// The new pager must already have an adapter, since it is used at once to register the
		// observer and count pages.
		this.viewPager.getAdapter().registerDataSetObserver(datasetObserver);

		buildItems(viewPager.getAdapter().getCount(), this.viewPager.getCurrentItem());
	}

	/**
	 * Recreates every dot instead of updating in place and resets previous to the current page, so
	 * focus starts from a known state.
	 */
	private void buildItems(int count, int current) {
		previous = current;
		super.removeAllViews();

		for (int index = 0; index < count; index++) {
			LayoutParams params = new LayoutParams(itemWidth, itemHeight);
			View item = new View(super.getContext());

			if (itemBackground == R.drawable.blank) {
				StateListDrawable stateListDrawable = new StateListDrawable();

				// States are matched in order, so the selected entry must come before the empty
				// catch-all set; swapped, every dot would match the catch-all and look unselected.
				stateListDrawable.addState(new int[]{android.R.attr.state_selected}, createShape(SELECTED_COLOR));
				stateListDrawable.addState(new int[]{}, createShape(NORMAL_COLOR));

				item.setSelected(index == current);
				item.setBackground(stateListDrawable);
			} else {
				item.setBackgroundResource(itemBackground);
				item.setSelected(index == current);
			}

			params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
			item.setLayoutParams(params);
			super.addView(item);
		}
	}

	private ShapeDrawable createShape(int color) {
		ShapeDrawable shapeDrawable = new ShapeDrawable();

		shapeDrawable.getPaint().setColor(color);
		shapeDrawable.setShape(new OvalShape());

		return shapeDrawable;
	}

	/**
	 * Selects the dot at position and deselects the one selected before it. Moving from page 1 to
	 * page 3 selects child 3 and clears child 1, while selecting the same page again leaves it
	 * selected. position must index an existing dot.
	 */
	private void focus(int position) {
		View currentFocus = super.getChildAt(position);
		View previousFocus = null;

		if (position != previous && previous >= 0) {
			previousFocus = super.getChildAt(previous);
		}

		currentFocus.setSelected(true);

		if (previousFocus != null) {
			previousFocus.setSelected(false);
		}

		previous = position;
	}
}
