// Stands in for the load-more views of a cube-sdk build (in.srain.cube.views.ptr.loadmore): working
// replacement handing on to cube-sdk 1.0.44's in.srain.cube.views.loadmore.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreContainer extends in.srain.cube.views.loadmore.LoadMoreContainer {
}
