/*
 * Extends the Google Maps support fragment by laying a transparent, full-size FrameLayout over the
 * map view. The overlay's touch dispatch calls an optional listener on each press and each
 * release, then dispatches the event as usual. A listener set through setListener therefore hears
 * when the user starts and stops touching the map.
 */
package id.code.commons.android.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class ScrollableMapFragment extends SupportMapFragment {

	private OnTouchListener touchListener;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
							 Bundle savedInstanceState) {
		View mapView = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
		TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
		int color = ContextCompat.getColor(getContext(), android.R.color.transparent);

		frameLayout.setBackgroundColor(color);
		((ViewGroup) mapView).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		return mapView;
	}

	public class TouchableWrapper extends FrameLayout {

		public TouchableWrapper(Context context) {
			super(context);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			if (touchListener != null) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						touchListener.onTouch();
						break;
					}

					case MotionEvent.ACTION_UP: {
						touchListener.onTouch();
						break;
					}
				}
			}

			return super.dispatchTouchEvent(event);
		}
	}

	public void setListener(OnTouchListener listener) {
		this.touchListener = listener;
	}

	public interface OnTouchListener {
		void onTouch();
	}
}
