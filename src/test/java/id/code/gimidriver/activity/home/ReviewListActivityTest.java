/*
 * Checks the full review list reached from the home tab. It covers paging in steps of ten, a
 * refresh that returns to the first page, and a review surviving a Parcel round trip with its
 * service list. `openReviews` logs in, waits for the home tab's show-all link, and builds the list
 * screen from the intent that link starts.
 */
package id.code.gimidriver.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.model.ReviewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReviewListActivityTest extends JobTest {

    /** Logs in and opens all reviews from the home tab's review card. */
    private static ReviewListActivity openReviews() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        View home = fragment(main, HomeTabFragment.class).getView();
        // The home tab loads asynchronously, so the test waits for the link to be visible before
        // clicking it.
        waitUntil(() -> home.findViewById(R.id.viewReviewShowAll).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.viewReviewShowAll).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ReviewListActivity.class, next).setup().get();
    }

    @Test
    public void allReviewsPageByTenUntilAShortPage() {
        ReviewListActivity activity = openReviews();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // A load counts as finished only when the row count matches and the refresh spinner has
        // stopped. The first page holds ten rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && !swipe.isRefreshing());
        assertEquals("Ramah dan cekatan", text(list.getLayoutManager().findViewByPosition(0), R.id.textReview));

        // a full page lets the end of the list load page 2, whose 2 rows end the paging
        list.scrollToPosition(9);
        // Scrolling to index 9, the last row of the full first page, loads page 2: 10 + 2 = 12
        // rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 12 && !swipe.isRefreshing());
        list.scrollToPosition(11);
        // Once the list can no longer scroll down, the count must still be 12 with no refresh
        // running, which shows that the short page ended the paging.
        waitUntil(() -> !list.canScrollVertically(1));
        assertFalse(swipe.isRefreshing());
        assertEquals(12, list.getAdapter().getItemCount());

        // pull to refresh, from the top of the list, starts again from page 1
        list.scrollToPosition(0);
        // `onRefresh` is called directly, as the swipe gesture would call it. The list must drop
        // back to the first page's ten rows rather than keep all 12.
        activity.onRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && !swipe.isRefreshing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReviewHandedOnInAParcelKeepsItsServices() {
        RecyclerView list = openReviews().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The adapter's item list gives the model object itself, not just what its row displays.
        ReviewModel review = ((RecyclerViewAdapter<?, ReviewModel>) list.getAdapter()).getItems().get(0);
        Parcel parcel = Parcel.obtain();
        review.writeToParcel(parcel, 0);
        // The read position is reset to the start; otherwise `createFromParcel` would begin
        // reading at the end of the written data.
        parcel.setDataPosition(0);
        ReviewModel copy = ReviewModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The first review has one service driver, and the copy must carry it with the same
        // service name.
        assertEquals(1, copy.getServiceDrivers().size());
        assertEquals(review.getServiceDrivers().get(0).getServiceName(), copy.getServiceDrivers().get(0).getServiceName());
    }
}
