/*
 * Map fragment that lays a transparent, full-size frame over the map view to watch touches going
 * down and up. Each such event calls the registered listener and then passes on through normal
 * dispatch. No listener is set by default, so setListener must be called before the map is first
 * touched.
 */
package id.code.gimidriver.component.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {

    /**
     * On Touch Listener to track touch up and down on map.
     */
    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The parent view from the superclass is cast to ViewGroup so the wrapper can be added as
        // its last, topmost child.
        View layout = super.onCreateView(inflater, parent, savedInstanceState);
        TouchableWrapper frameLayout = new TouchableWrapper(this.getContext());
        // Transparent so the map stays visible beneath the overlay.
        frameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * Set On Touch Listener
     */
    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    /**
     * On Touch Listener
     */
    public interface OnTouchListener {
        void onTouch();
    }

    /**
     * Touch Layout on a View
     */
    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN and ACTION_UP reach the listener; moves and cancels do not, and the
            // single onTouch callback cannot tell down from up.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.onTouch();
                    break;
            }
            // The empty frame normally does not consume the event, so touch dispatch moves on to
            // the map beneath and the gesture still works.
            return super.dispatchTouchEvent(event);
        }
    }
}
