// Stands in for the load-more views of a cube-sdk build (in.srain.cube.views.ptr.loadmore): working
// replacement handing on to cube-sdk 1.0.44's in.srain.cube.views.loadmore.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wraps the GridViewWithHeaderAndFooter inflated inside it; the footer shows the state and calls the handler at the end
 * of the list (or on a tap when auto load is off) until loadMoreFinish(empty, hasMore=false).
 */
public class LoadMoreGridViewContainer extends in.srain.cube.views.loadmore.LoadMoreGridViewContainer
        implements LoadMoreContainer {

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void useDefaultFooter() {
        useDefaultHeader();
    }

    public void setLoadMoreHandler(final LoadMoreHandler handler) {
        setLoadMoreHandler(new in.srain.cube.views.loadmore.LoadMoreHandler() {
            @Override
            public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer container) {
                handler.onLoadMore(LoadMoreGridViewContainer.this);
            }
        });
    }
}
